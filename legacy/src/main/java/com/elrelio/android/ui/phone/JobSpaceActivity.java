package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.CareerSpaceFragment;

/**
 * Shows CareerSpaceFragment; the intent's extras are its arguments.
 */
public class JobSpaceActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new CareerSpaceFragment();
    }

    @Override
    protected void init() {
    }
}
