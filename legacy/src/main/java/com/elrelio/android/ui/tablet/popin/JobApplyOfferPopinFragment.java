/*
 * Wraps a job-offer application fragment in a popin. The positive action calls its applyJob(), and
 * validation is fixed at true, so the popin applies no field checks of its own.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.JobApplyOfferFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class JobApplyOfferPopinFragment extends BasePopinDialogFragment<JobApplyOfferFragment> {

    public JobApplyOfferPopinFragment() {
        super();
    }

    /**
     * Keeps the given fragment for send(); ValidFragment lint is suppressed for the argument
     * constructor.
     */
    @SuppressLint("ValidFragment")
    public JobApplyOfferPopinFragment(JobApplyOfferFragment jobApplyOfferFragment) {
        super();
        this.fragment = jobApplyOfferFragment;
    }

    @Override
    public void send() {
        this.fragment.applyJob();
    }

    @Override
    public boolean allFieldIsValidate() {
        return true;
    }

}
