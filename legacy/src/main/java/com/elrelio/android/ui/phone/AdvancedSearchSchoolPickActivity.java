/*
 * Shows AdvancedSearchSchoolPickFragment as the one pane of BaseSinglePaneActivity, with no setup
 * of its own.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.AdvancedSearchSchoolPickFragment;

/**
 * Shows AdvancedSearchSchoolPickFragment; the intent's extras are its arguments.
 */
public class AdvancedSearchSchoolPickActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new AdvancedSearchSchoolPickFragment();
    }

    /**
     * Left empty, since this screen touches none of its views before the pane is added.
     */
    @Override
    protected void init() {
    }
}
