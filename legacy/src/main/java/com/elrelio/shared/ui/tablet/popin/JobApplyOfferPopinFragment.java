/*
 * Hosts a JobApplyOfferFragment in the popin. Validation always passes, so each tap on the
 * positive button calls the inner fragment's applyJob.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.JobApplyOfferFragment;

public class JobApplyOfferPopinFragment extends BasePopinDialogFragment<JobApplyOfferFragment> {

    public JobApplyOfferPopinFragment() {
        super();
    }

    public JobApplyOfferPopinFragment(final JobApplyOfferFragment fragment) {
        super(fragment);
    }

    @Override
    public void send() {
        fragment.applyJob();
    }

    @Override
    public boolean allFieldIsValidate() {
        return true;
    }

}
