/*
 * Single-pane activity that only supplies SettingsUnsubscribeFragment as its content.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.SettingsUnsubscribeFragment;

/**
 * Shows SettingsUnsubscribeFragment; the intent's extras are its arguments.
 */
public class SettingsUnsubscribeActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new SettingsUnsubscribeFragment();
    }

    /**
     * The override is empty because this screen needs no initialisation of its own.
     */
    @Override
    protected void init() {
    }
}
