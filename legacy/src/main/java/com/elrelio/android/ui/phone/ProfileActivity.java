package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ProfileFragment;

/**
 * Shows ProfileFragment; the intent's extras are its arguments.
 */
public class ProfileActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new ProfileFragment();
    }

    @Override
    protected void init() {
    }
}
