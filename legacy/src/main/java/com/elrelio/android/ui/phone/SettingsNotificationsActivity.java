/*
 * Single-pane activity that shows SettingsNotificationsFragment and holds no logic.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.SettingsNotificationsFragment;

/**
 * Shows SettingsNotificationsFragment; the intent's extras are its arguments.
 */
public class SettingsNotificationsActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new SettingsNotificationsFragment();
    }

    /**
     * This override is empty, so the activity adds no setup beyond supplying its pane.
     */
    @Override
    protected void init() {
    }
}
