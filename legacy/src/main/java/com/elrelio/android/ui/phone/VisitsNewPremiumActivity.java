/*
 * Single-pane activity that supplies a fresh VisitsNewListPremiumFragment as its pane.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.VisitsNewListPremiumFragment;

/**
 * Shows VisitsNewListPremiumFragment; the intent's extras are its arguments.
 */
public class VisitsNewPremiumActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new VisitsNewListPremiumFragment();
    }

    /**
     * Left empty: this screen needs no setup beyond its pane.
     */
    @Override
    protected void init() {
    }
}
