/*
 * Hosts FindContactsInformationsFragment_ in the content frame managed by BaseSinglePaneActivity.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.FindContactsInformationsFragment_;

/**
 * Shows FindContactsInformationsFragment; the intent's extras are its arguments.
 */
public class FindContactsInformationsActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new FindContactsInformationsFragment_();
    }

    /**
     * Empty because this screen needs no work between setting the layout and adding its fragment.
     */
    @Override
    protected void init() {
    }
}
