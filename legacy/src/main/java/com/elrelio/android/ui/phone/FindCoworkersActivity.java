/*
 * Shows a FindCoworkersFragment as the single pane; the base activity creates it once and finds it
 * again by tag after a restore.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.FindCoworkersFragment;

/**
 * Shows FindCoworkersFragment; the intent's extras are its arguments.
 */
public class FindCoworkersActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new FindCoworkersFragment();
    }

    @Override
    protected void init() {
    }
}
