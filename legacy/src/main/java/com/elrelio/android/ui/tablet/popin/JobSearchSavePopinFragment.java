/*
 * Hosts a job-search-save fragment in a popin. The positive action forwards to its send(), and
 * validation always reports true, leaving any input checks to the wrapped fragment.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.JobSearchSaveFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class JobSearchSavePopinFragment extends BasePopinDialogFragment<JobSearchSaveFragment> {

    public JobSearchSavePopinFragment() {
        super();
    }

    /**
     * Stores the fragment that send() calls; ValidFragment lint is suppressed because the
     * constructor has a parameter.
     */
    @SuppressLint("ValidFragment")
    public JobSearchSavePopinFragment(JobSearchSaveFragment jobSearchSaveFragment) {
        super();
        this.fragment = jobSearchSaveFragment;
    }

    @Override
    public void send() {
        this.fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        return true;
    }

}
