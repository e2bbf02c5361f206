/*
 * Hosts NewsSmartListFragment as its single pane and does nothing else.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.NewsSmartListFragment;

/**
 * Shows NewsSmartListFragment; the intent's extras are its arguments.
 */
public class NewsSmartListActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // A new instance is returned on every call, so no fragment is shared between calls.
        return new NewsSmartListFragment();
    }

    @Override
    protected void init() {
    }
}
