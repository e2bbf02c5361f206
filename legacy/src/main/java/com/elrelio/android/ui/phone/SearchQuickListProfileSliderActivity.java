/*
 * Hosts the quick-search profile slider: onCreatePane returns a new
 * SearchQuickProfileSliderFragment on each call, and init performs no setup.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.slider.SearchQuickProfileSliderFragment;

/**
 * Activity QuickSearch Profile Slider Activity
 */
public class SearchQuickListProfileSliderActivity extends BaseSinglePaneActivity {
    @Override
    protected Fragment onCreatePane() {
        return new SearchQuickProfileSliderFragment();
    }

    @Override
    protected void init() {
    }

}
