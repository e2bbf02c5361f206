/*
 * Wraps ProfileContactsFragment in a single-pane activity and adds no logic of its own.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ProfileContactsFragment;

/**
 * Shows ProfileContactsFragment; the intent's extras are its arguments.
 */
public class ProfileContactsActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // The fragment is returned without any arguments set on it here.
        return new ProfileContactsFragment();
    }

    @Override
    protected void init() {
    }
}
