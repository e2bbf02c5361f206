/*
 * Single-pane activity that hosts a new F2FGetOnTopFragment_ created in onCreatePane, with no
 * setup in init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.F2FGetOnTopFragment_;

public class F2FGetOnTopActivity extends BaseSinglePaneActivity {


    @Override
    protected Fragment onCreatePane() {
        return new F2FGetOnTopFragment_();
    }

    @Override
    protected void init() {


    }
}
