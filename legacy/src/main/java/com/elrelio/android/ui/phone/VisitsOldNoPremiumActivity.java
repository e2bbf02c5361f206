/*
 * Single-pane activity that supplies a fresh VisitsOldListNoPremiumFragment as its pane.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.VisitsOldListNoPremiumFragment;

/**
 * Shows VisitsOldListNoPremiumFragment; the intent's extras are its arguments.
 */
public class VisitsOldNoPremiumActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new VisitsOldListNoPremiumFragment();
    }

    /**
     * Left empty: this screen needs no setup beyond building its pane.
     */
    @Override
    protected void init() {
    }
}
