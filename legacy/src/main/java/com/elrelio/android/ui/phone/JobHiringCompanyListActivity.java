/*
 * Single-pane activity hosting a new JobHiringCompanyListFragment created in onCreatePane, with no
 * setup in init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.JobHiringCompanyListFragment;

public class JobHiringCompanyListActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new JobHiringCompanyListFragment();
    }

    @Override
    protected void init() {

    }
}
