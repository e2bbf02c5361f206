/*
 * Single-pane activity whose only pane is a new JobAdvancedSearchFormFragment, held in a field.
 * The onCreate and onPostCreate overrides only call through to the base class, and init is empty.
 */
package com.elrelio.shared.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.shared.ui.fragment.JobAdvancedSearchFormFragment;

public class JobAdvancedSearchFormActivity extends BaseSinglePaneActivity {

    private JobAdvancedSearchFormFragment advancedSearchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {

    }

    @Override
    protected Fragment onCreatePane() {
        advancedSearchFragment = new JobAdvancedSearchFormFragment();
        return advancedSearchFragment;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

}
