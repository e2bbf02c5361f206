package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.FindByEmailFragment;

/**
 * Shows FindByEmailFragment; the intent's extras are its arguments.
 */
public class FindByEmailActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new FindByEmailFragment();
    }

    @Override
    protected void init() {
    }
}
