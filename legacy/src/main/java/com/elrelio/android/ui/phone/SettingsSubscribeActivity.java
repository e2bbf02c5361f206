/*
 * Hosts SettingsSubscribeFragment as its single pane and adds nothing else.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.SettingsSubscribeFragment;

/**
 * Shows SettingsSubscribeFragment; the intent's extras are its arguments.
 */
public class SettingsSubscribeActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Each call creates a new fragment, with no arguments passed from here.
        return new SettingsSubscribeFragment();
    }

    @Override
    protected void init() {
    }
}
