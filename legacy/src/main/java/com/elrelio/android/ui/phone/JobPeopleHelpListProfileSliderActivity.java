/*
 * Single-pane activity hosting the job people-help profile slider fragment, created in
 * onCreatePane, with an empty init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.slider.JobPeopleHelpListProfileSliderFragment;

public class JobPeopleHelpListProfileSliderActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new JobPeopleHelpListProfileSliderFragment();
    }

    @Override
    protected void init() {

    }
}
