/*
 * Shows CompanySearchResultFragment as the single pane and keeps the instance it creates in a
 * field, reassigned each time onCreatePane runs.
 */
package com.elrelio.shared.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.shared.ui.fragment.CompanySearchResultFragment;

public class QuickSearchCompanyResultActivity extends BaseSinglePaneActivity {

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
