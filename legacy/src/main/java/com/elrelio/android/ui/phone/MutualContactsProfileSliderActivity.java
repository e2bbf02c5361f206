/*
 * Hosts the mutual-contacts profile slider: onCreatePane returns a new
 * MutualContactsProfileSliderFragment on each call, and init does no extra setup.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.slider.MutualContactsProfileSliderFragment;

/**
 * Activity Mutual Contacts Profile Slider Activity
 */
public class MutualContactsProfileSliderActivity extends BaseSinglePaneActivity {
    @Override
    protected Fragment onCreatePane() {
        return new MutualContactsProfileSliderFragment();
    }

    @Override
    protected void init() {
    }

}
