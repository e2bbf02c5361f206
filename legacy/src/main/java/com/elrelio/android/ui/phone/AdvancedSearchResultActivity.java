/*
 * Shows the advanced search results in a single pane. onCreatePane builds a new result fragment,
 * keeps it in mFragment, and init does no setup.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.AdvancedSearchResultFragment;

public class AdvancedSearchResultActivity extends BaseSinglePaneActivity {

    /**
     * Assigned only in onCreatePane.
     */
    private AdvancedSearchResultFragment mFragment;

    @Override
    protected Fragment onCreatePane() {
        mFragment = new AdvancedSearchResultFragment();
        return mFragment;
    }

    @Override
    protected void init() {

    }
}
