/*
 * Single-pane activity hosting the F2F candidates profile slider fragment, created in
 * onCreatePane, with an empty init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.slider.F2FCandidatesProfileSliderFragment;

public class F2FRegisteredCandidatesProfileSliderActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new F2FCandidatesProfileSliderFragment();
    }

    @Override
    protected void init() {

    }

}
