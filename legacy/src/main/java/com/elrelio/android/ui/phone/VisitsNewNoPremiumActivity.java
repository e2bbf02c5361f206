/*
 * Single-pane activity that shows VisitsNewNoPremiumFragment and adds no logic of its own.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.VisitsNewNoPremiumFragment;

/**
 * Shows VisitsNewNoPremiumFragment; the intent's extras are its arguments.
 */
public class VisitsNewNoPremiumActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Each call builds a fresh fragment, and no arguments are attached to it here.
        return new VisitsNewNoPremiumFragment();
    }

    @Override
    protected void init() {
    }
}
