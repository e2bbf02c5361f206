/*
 * Hosts the advanced search form in a single pane and keeps a reference to the form so that back
 * presses reach it first. The form's onBackPressed decides whether the activity's default back
 * handling runs.
 */
package com.elrelio.android.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.AdvancedSearchFormFragment;

public class AdvancedSearchFormActivity extends BaseSinglePaneActivity {

    /**
     * Assigned in onCreatePane and null before that.
     */
    private AdvancedSearchFormFragment mAdvancedSearchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment onCreatePane() {
        mAdvancedSearchFragment = new AdvancedSearchFormFragment();
        return mAdvancedSearchFragment;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // A true result means the form consumed the press, and only false lets the activity handle
        // it. While the field is still null, the press is ignored.
        if ((mAdvancedSearchFragment != null) && (!mAdvancedSearchFragment.onBackPressed())) {
            super.onBackPressed();
        }
    }
}
