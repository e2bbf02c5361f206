/*
 * Single-pane activity that supplies RecentContactsListFragment and adds no logic.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.RecentContactsListFragment;

/**
 * Shows RecentContactsListFragment; the intent's extras are its arguments.
 */
public class RecentContactsListActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // A new fragment is built on each call, with no arguments attached here.
        return new RecentContactsListFragment();
    }

    @Override
    protected void init() {
    }
}
