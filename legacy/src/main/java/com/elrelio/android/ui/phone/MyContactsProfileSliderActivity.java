/*
 * Hosts the my-contacts profile slider by returning a new MyContactsProfileSliderFragment from
 * onCreatePane on each call, with no extra setup in init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.slider.MyContactsProfileSliderFragment;

/**
 * Activity My Contacts Profile Slider Activity
 */
public class MyContactsProfileSliderActivity extends BaseSinglePaneActivity {
    @Override
    protected Fragment onCreatePane() {
        return new MyContactsProfileSliderFragment();
    }

    @Override
    protected void init() {
    }

}
