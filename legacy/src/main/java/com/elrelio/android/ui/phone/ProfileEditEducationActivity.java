/*
 * Single-pane activity whose only content is ProfileEditEducationFragment, with no added
 * behaviour.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ProfileEditEducationFragment;

/**
 * Shows ProfileEditEducationFragment; the intent's extras are its arguments.
 */
public class ProfileEditEducationActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Builds a new fragment on each call, with no arguments set here.
        return new ProfileEditEducationFragment();
    }

    @Override
    protected void init() {
    }
}
