/*
 * Single-pane activity that shows ProfileEditCareerFragment and does no work of its own.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ProfileEditCareerFragment;

/**
 * Shows ProfileEditCareerFragment; the intent's extras are its arguments.
 */
public class ProfileEditCareerActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new ProfileEditCareerFragment();
    }

    /**
     * Left empty because this screen needs no setup beyond supplying its pane.
     */
    @Override
    protected void init() {
    }
}
