/*
 * Hosts ProfileNewsFeedFragment as its single pane, with no behaviour of its own.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ProfileNewsFeedFragment;

/**
 * Shows ProfileNewsFeedFragment; the intent's extras are its arguments.
 */
public class ProfileNewsFeedActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new ProfileNewsFeedFragment();
    }

    /**
     * The override is empty, so no setup runs in this class.
     */
    @Override
    protected void init() {
    }
}
