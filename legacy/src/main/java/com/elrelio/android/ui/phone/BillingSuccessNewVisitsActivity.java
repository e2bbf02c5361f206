/*
 * Hosts BillingSuccessNewVisitsFragment in the content frame of BaseSinglePaneActivity.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.BillingSuccessNewVisitsFragment;

/**
 * Shows BillingSuccessNewVisitsFragment; the intent's extras are its arguments.
 */
public class BillingSuccessNewVisitsActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new BillingSuccessNewVisitsFragment();
    }

    /**
     * Left empty, as this screen needs no toolbar or view setup before its fragment appears.
     */
    @Override
    protected void init() {
    }
}
