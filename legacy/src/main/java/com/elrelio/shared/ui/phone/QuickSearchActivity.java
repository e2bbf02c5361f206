/*
 * Shows QuickSearchFragment as the only pane of a single-pane screen, with no setup in init.
 */
package com.elrelio.shared.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.shared.ui.fragment.QuickSearchFragment;

public class QuickSearchActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new QuickSearchFragment();
    }

    @Override
    protected void init() {
    }
}
