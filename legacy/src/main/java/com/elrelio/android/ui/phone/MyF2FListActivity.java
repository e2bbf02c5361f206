/*
 * Shows an F2FListFragment as its single pane, built anew by each onCreatePane call, and init is
 * empty.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.F2FListFragment;

public class MyF2FListActivity extends BaseSinglePaneActivity {
    @Override
    protected Fragment onCreatePane() {
        return new F2FListFragment();
    }

    @Override
    protected void init() {
    }
}
