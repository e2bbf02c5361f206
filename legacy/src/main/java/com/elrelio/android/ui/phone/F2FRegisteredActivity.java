/*
 * Single-pane activity showing a new F2FRegisteredFragment built in onCreatePane, with no setup in
 * init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.F2FRegisteredFragment;

public class F2FRegisteredActivity extends BaseSinglePaneActivity{

    @Override
    protected Fragment onCreatePane() {
        return new F2FRegisteredFragment();
    }

    @Override
    protected void init() {

    }
}
