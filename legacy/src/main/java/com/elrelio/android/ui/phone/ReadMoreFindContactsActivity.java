/*
 * Single-pane activity whose content is an instance of ReadMoreFindContactsFragment_.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ReadMoreFindContactsFragment_;

/**
 * Shows ReadMoreFindContactsFragment; the intent's extras are its arguments.
 */
public class ReadMoreFindContactsActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // The instance created is ReadMoreFindContactsFragment_, the underscore-suffixed class,
        // and no arguments are set on it here.
        return new ReadMoreFindContactsFragment_();
    }

    @Override
    protected void init() {
    }
}
