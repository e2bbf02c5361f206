/*
 * Hosts a JobSearchSaveFragment in the popin. Validation is always true, so every positive-button
 * tap forwards to the inner fragment's send and no toast is ever shown.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.JobSearchSaveFragment;

public class JobSearchSavePopinFragment extends BasePopinDialogFragment<JobSearchSaveFragment> {

    public JobSearchSavePopinFragment() {
        super();
    }

    public JobSearchSavePopinFragment(final JobSearchSaveFragment fragment) {
        super(fragment);
    }

    @Override
    public void send() {
        fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        return true;
    }
}
