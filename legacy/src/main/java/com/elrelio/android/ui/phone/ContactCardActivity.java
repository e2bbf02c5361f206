package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ContactCardFragment;

/**
 * Shows ContactCardFragment; the intent's extras are its arguments.
 */
public class ContactCardActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new ContactCardFragment();
    }

    @Override
    protected void init() {
    }
}
