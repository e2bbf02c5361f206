/*
 * Single-pane activity showing a new JobPeopleHelpListFragment. onOptionsItemSelected returns
 * false for every item without calling the base, so the activity consumes no menu item itself.
 */
package com.elrelio.shared.ui.phone;

import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.elrelio.shared.ui.fragment.JobPeopleHelpListFragment;

public class JobPeopleHelpListActivity extends BaseSinglePaneActivity {

    @Override
    protected void init() {

    }

    @Override
    protected Fragment onCreatePane() {
        return new JobPeopleHelpListFragment();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
