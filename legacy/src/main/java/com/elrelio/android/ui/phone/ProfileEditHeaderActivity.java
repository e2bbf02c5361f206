/*
 * Single-pane activity that only supplies ProfileEditHeaderFragment as its content.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ProfileEditHeaderFragment;

/**
 * Shows ProfileEditHeaderFragment; the intent's extras are its arguments.
 */
public class ProfileEditHeaderActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new ProfileEditHeaderFragment();
    }

    /**
     * This override is empty, so the activity does no initialisation of its own.
     */
    @Override
    protected void init() {
    }
}
