/*
 * Hosts SettingsAboutFragment as its single pane and does nothing else.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.SettingsAboutFragment;

/**
 * Shows SettingsAboutFragment; the intent's extras are its arguments.
 */
public class SettingsAboutActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new SettingsAboutFragment();
    }

    /**
     * Left empty because this screen keeps no state and needs no initialisation.
     */
    @Override
    protected void init() {
    }
}
