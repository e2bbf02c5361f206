/*
 * Single-pane host for JobApplyOfferFragment, with no setup of its own.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.JobApplyOfferFragment;

/**
 * Shows JobApplyOfferFragment; the intent's extras are its arguments.
 */
public class JobApplyOfferActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Returns a new instance on each call, and sets no arguments on it here.
        return new JobApplyOfferFragment();
    }

    @Override
    protected void init() {
    }
}
