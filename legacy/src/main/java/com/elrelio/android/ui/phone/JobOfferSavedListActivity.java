/*
 * Single-pane activity hosting a new JobOfferSavedListFragment created in onCreatePane, with no
 * setup in init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.JobOfferSavedListFragment;

public class JobOfferSavedListActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new JobOfferSavedListFragment();
    }

    @Override
    protected void init() {

    }
}
