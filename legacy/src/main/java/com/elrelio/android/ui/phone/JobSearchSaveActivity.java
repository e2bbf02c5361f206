/*
 * Single-pane activity hosting the job search save form. onCreatePane creates the form and keeps
 * it in a field.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.JobSearchSaveFragment;

public class JobSearchSaveActivity extends BaseSinglePaneActivity {

    /**
     * Assigned in onCreatePane.
     */
    private JobSearchSaveFragment mFragment;

    @Override
    protected Fragment onCreatePane() {
        mFragment = new JobSearchSaveFragment();
        return mFragment;
    }

    @Override
    protected void init() {
    }
}
