/*
 * Single-pane activity that only supplies NewsContactPlusFragment as its pane.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.NewsContactPlusFragment;

/**
 * Shows NewsContactPlusFragment; the intent's extras are its arguments.
 */
public class NewsContactPlusActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new NewsContactPlusFragment();
    }

    /**
     * Empty override, because the activity keeps no state and needs no extra initialisation.
     */
    @Override
    protected void init() {
    }
}
