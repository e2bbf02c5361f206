/*
 * Single-pane activity whose pane is a new JobSearchSaveFragment, kept in a field; init does
 * nothing extra.
 */
package com.elrelio.shared.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.shared.ui.fragment.JobSearchSaveFragment;

public class JobSearchSaveActivity extends BaseSinglePaneActivity {

    private JobSearchSaveFragment fragment;

    @Override
    protected void init() {

    }

    @Override
    protected Fragment onCreatePane() {
        fragment = new JobSearchSaveFragment();
        return fragment;
    }

}
