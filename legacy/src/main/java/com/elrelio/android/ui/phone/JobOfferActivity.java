package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.JobOfferFragment;

/**
 * Shows JobOfferFragment; the intent's "extra_job_offer_bean" is the offer.
 */
public class JobOfferActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new JobOfferFragment();
    }

    @Override
    protected void init() {
    }
}
