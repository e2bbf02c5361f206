/*
 * Single-pane activity whose pane is a new advanced search result fragment, also kept in a field;
 * init does nothing.
 */
package com.elrelio.shared.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.shared.ui.fragment.AdvancedSearchResultFragment;

public class AdvancedSearchResultActivity extends BaseSinglePaneActivity {

    private AdvancedSearchResultFragment fragment;

    @Override
    protected void init() {

    }

    @Override
    protected Fragment onCreatePane() {
        fragment = new AdvancedSearchResultFragment();
        return fragment;
    }

}
