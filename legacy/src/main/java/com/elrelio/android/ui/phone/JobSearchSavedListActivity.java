/*
 * Single-pane activity hosting a new JobSearchSavedListFragment created in onCreatePane, with no
 * setup in init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.JobSearchSavedListFragment;

public class JobSearchSavedListActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new JobSearchSavedListFragment();
    }

    @Override
    protected void init() {

    }
}
