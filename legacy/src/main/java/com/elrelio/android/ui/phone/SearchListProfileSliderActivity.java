/*
 * Hosts the search-list profile slider by returning a new SearchProfileSliderFragment from
 * onCreatePane; init performs no setup.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.slider.SearchProfileSliderFragment;

/**
 * Activity Search Profile Slider Activity
 */
public class SearchListProfileSliderActivity extends BaseSinglePaneActivity {
    @Override
    protected Fragment onCreatePane() {
        return new SearchProfileSliderFragment();
    }

    @Override
    protected void init() {
    }

}
