/*
 * Single-pane activity whose only content is SettingsAdvancedFragment, with no setup of its own.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.SettingsAdvancedFragment;

/**
 * Shows SettingsAdvancedFragment; the intent's extras are its arguments.
 */
public class SettingsAdvancedActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Returns a fresh fragment per call and sets no arguments on it here.
        return new SettingsAdvancedFragment();
    }

    @Override
    protected void init() {
    }
}
