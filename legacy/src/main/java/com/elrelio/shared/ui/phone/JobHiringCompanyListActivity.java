/*
 * Single-pane activity that shows a new JobHiringCompanyListFragment as its pane and needs no
 * extra setup.
 */
package com.elrelio.shared.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.shared.ui.fragment.JobHiringCompanyListFragment;

public class JobHiringCompanyListActivity extends BaseSinglePaneActivity {

    @Override
    protected void init() {

    }

    @Override
    protected Fragment onCreatePane() {
        return new JobHiringCompanyListFragment();
    }

}
