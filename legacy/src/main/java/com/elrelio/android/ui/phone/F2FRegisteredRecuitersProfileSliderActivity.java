/*
 * Single-pane activity hosting the F2F recuiters profile slider fragment, created in onCreatePane,
 * with an empty init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.slider.F2FRecuitersProfileSliderFragment;

public class F2FRegisteredRecuitersProfileSliderActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new F2FRecuitersProfileSliderFragment();
    }

    @Override
    protected void init() {

    }

}
