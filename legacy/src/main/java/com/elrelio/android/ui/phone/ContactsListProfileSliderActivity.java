/*
 * Single-pane activity hosting the contacts profile slider fragment, created fresh in
 * onCreatePane, with an empty init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.slider.ContactsListProfileSliderFragment;

public class ContactsListProfileSliderActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new ContactsListProfileSliderFragment();
    }

    @Override
    protected void init() {

    }

}
