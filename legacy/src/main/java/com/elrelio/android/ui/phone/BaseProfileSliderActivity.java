/*
 * Single-pane activity whose pane is a plain BaseProfileSliderFragment, with no setup in init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.slider.BaseProfileSliderFragment;

public class BaseProfileSliderActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new BaseProfileSliderFragment();
    }

    @Override
    protected void init() {
    }

}
