/*
 * Hosts FindSchoolFriendsFragment in the single pane of BaseSinglePaneActivity.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.FindSchoolFriendsFragment;

/**
 * Shows FindSchoolFriendsFragment; the intent's extras are its arguments.
 */
public class FindSchoolFriendsActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new FindSchoolFriendsFragment();
    }

    /**
     * Left empty, as this screen needs no toolbar or view setup before its fragment is added.
     */
    @Override
    protected void init() {
    }
}
