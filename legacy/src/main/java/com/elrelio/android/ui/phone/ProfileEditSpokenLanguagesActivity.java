/*
 * Single-pane activity that exists only to supply ProfileEditSpokenLanguagesFragment as its pane.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ProfileEditSpokenLanguagesFragment;

/**
 * Shows ProfileEditSpokenLanguagesFragment; the intent's extras are its arguments.
 */
public class ProfileEditSpokenLanguagesActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Each call creates a new fragment, and nothing is set on it before it is returned.
        return new ProfileEditSpokenLanguagesFragment();
    }

    @Override
    protected void init() {
    }
}
