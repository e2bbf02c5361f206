/*
 * Single-pane activity whose whole content is the advanced job search form fragment.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.JobAdvancedSearchFormFragment;

/**
 * Shows JobAdvancedSearchFormFragment; the intent's extras are its arguments.
 */
public class JobAdvancedSearchFormActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Each call builds a fresh fragment, and no arguments are attached to it here.
        return new JobAdvancedSearchFormFragment();
    }

    @Override
    protected void init() {
    }
}
