/*
 * Hosts the PYMK profile slider: onCreatePane returns a new PYMKProfileSliderFragment on each
 * call, and init adds no setup.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.slider.PYMKProfileSliderFragment;

/**
 * Activity PYMKContacts Profile Slider Activity
 */
public class PYMKProfileSliderActivity extends BaseSinglePaneActivity {
    @Override
    protected Fragment onCreatePane() {
        return new PYMKProfileSliderFragment();
    }

    @Override
    protected void init() {
    }

}
