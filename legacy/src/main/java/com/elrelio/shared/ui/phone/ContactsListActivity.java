/*
 * Single-pane activity that shows a new MyContactsListFragment as its only pane and keeps the
 * instance in a field. init and onPostCreate add no behaviour beyond the base class.
 */
package com.elrelio.shared.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.shared.ui.fragment.MyContactsListFragment;

public class ContactsListActivity extends BaseSinglePaneActivity {

    private MyContactsListFragment fragment;

    @Override
    protected void init() {

    }

    @Override
    protected Fragment onCreatePane() {
        fragment = new MyContactsListFragment();
        return fragment;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

}
