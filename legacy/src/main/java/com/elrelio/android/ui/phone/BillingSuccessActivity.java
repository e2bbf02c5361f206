/*
 * Shows a BillingSuccessFragment as the single pane, which the base activity adds on first
 * creation.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.BillingSuccessFragment;

/**
 * Shows BillingSuccessFragment; the intent's extras are its arguments.
 */
public class BillingSuccessActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // A new instance is made here because a restore reuses the fragment found by its tag
        // instead.
        return new BillingSuccessFragment();
    }

    @Override
    protected void init() {
    }
}
