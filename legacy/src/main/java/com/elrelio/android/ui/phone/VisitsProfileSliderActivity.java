package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.slider.VisitsProfileSliderFragment;

/**
 * Activity Visits Contacts Profile Slider Activity
 */
public class VisitsProfileSliderActivity extends BaseSinglePaneActivity {
    /**
     * The pane is a new fragment on every call.
     */
    @Override
    protected Fragment onCreatePane() {
        return new VisitsProfileSliderFragment();
    }

    @Override
    protected void init() {
    }

}
