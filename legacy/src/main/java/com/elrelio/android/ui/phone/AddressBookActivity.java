/*
 * A single-pane screen whose content pane is a new FindFromAddressBookFragment, and whose init
 * adds no setup of its own.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.FindFromAddressBookFragment;

/**
 * Shows FindFromAddressBookFragment; the intent's extras are its arguments.
 */
public class AddressBookActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new FindFromAddressBookFragment();
    }

    @Override
    protected void init() {
    }
}
