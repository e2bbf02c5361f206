/*
 * Single-pane activity hosting the job people-help list fragment, with an options handler that
 * handles no menu items itself.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.elrelio.android.ui.fragment.JobPeopleHelpListFragment;

public class JobPeopleHelpListActivity extends BaseSinglePaneActivity {


    @Override
    protected Fragment onCreatePane() {
        return new JobPeopleHelpListFragment();
    }

    @Override
    protected void init() {

    }

    /**
     * Returns false for every item without calling super, so the base class handling is skipped.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
