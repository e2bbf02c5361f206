/*
 * Single-pane activity showing the user's contacts list. onCreatePane creates the list fragment
 * and keeps it in a field, and the init and onPostCreate overrides add nothing.
 */
package com.elrelio.android.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.MyContactsListFragment;

public class ContactsListActivity extends BaseSinglePaneActivity {

    /**
     * Set each time onCreatePane runs.
     */
    private MyContactsListFragment mFragment;

    @Override
    protected Fragment onCreatePane() {
        mFragment = new MyContactsListFragment();
        return mFragment;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
}
