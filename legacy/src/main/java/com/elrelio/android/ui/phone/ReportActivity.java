package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.core.ui.fragment.ReportFragment;

/**
 * Shows ReportFragment; the intent's extras are its arguments.
 */
public class ReportActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new ReportFragment();
    }

    @Override
    protected void init() {
    }
}
