package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.SettingsFragment;

/**
 * Shows SettingsFragment; the intent's extras are its arguments.
 */
public class SettingsActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new SettingsFragment();
    }

    @Override
    protected void init() {
    }
}
