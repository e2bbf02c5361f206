/*
 * Hosts ProfileEditInterestsFragment as its single pane and contains no other logic.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ProfileEditInterestsFragment;

/**
 * Shows ProfileEditInterestsFragment; the intent's extras are its arguments.
 */
public class ProfileEditInterestsActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Returns a fresh fragment every time, with no arguments attached here.
        return new ProfileEditInterestsFragment();
    }

    @Override
    protected void init() {
    }
}
