package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.AddFragment;

/**
 * Shows AddFragment; the intent's extras are its arguments.
 */
public class AddActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new AddFragment();
    }

    @Override
    protected void init() {
    }
}
