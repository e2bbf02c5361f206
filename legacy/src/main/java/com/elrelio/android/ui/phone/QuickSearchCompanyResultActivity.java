/*
 * Shows company search results in a single CompanySearchResultFragment pane.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.CompanySearchResultFragment;

/**
 * Company search result activity.
 *
 */
public class QuickSearchCompanyResultActivity extends BaseSinglePaneActivity {

    /**
     * Holds the fragment made by the latest onCreatePane call; nothing else in this class reads
     * it.
     */
    private CompanySearchResultFragment fragment;

    @Override
    protected Fragment onCreatePane() {
        fragment = new CompanySearchResultFragment();
        return fragment;
    }

    @Override
    protected void init() {
    }

}
