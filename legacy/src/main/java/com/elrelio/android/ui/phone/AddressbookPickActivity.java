/*
 * Puts an AddressbookPickFragment in the single pane that BaseSinglePaneActivity manages.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.AddressbookPickFragment;

/**
 * Shows AddressbookPickFragment; the intent's extras are its arguments.
 */
public class AddressbookPickActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // This is called only on a fresh start; after a restore, the kept fragment is reused.
        return new AddressbookPickFragment();
    }

    @Override
    protected void init() {
    }
}
