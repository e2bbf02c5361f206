/*
 * Single-pane activity that supplies ProfileEditEducationCreateSchoolFragment as its pane and adds
 * no setup.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ProfileEditEducationCreateSchoolFragment;

/**
 * Shows ProfileEditEducationCreateSchoolFragment; the intent's extras are its arguments.
 */
public class ProfileEditEducationCreateSchoolActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Each call yields a fresh fragment instance, and nothing is passed into it from this
        // class.
        return new ProfileEditEducationCreateSchoolFragment();
    }

    @Override
    protected void init() {
    }
}
