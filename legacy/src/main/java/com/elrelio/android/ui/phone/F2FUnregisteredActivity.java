/*
 * Shows F2FUnregisteredFragment_ as the only pane of BaseSinglePaneActivity.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.F2FUnregisteredFragment_;

/**
 * Shows F2FUnregisteredFragment; the intent's extras are its arguments.
 */
public class F2FUnregisteredActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Not called after a restore, when the base activity looks up the kept fragment by its
        // tag.
        return new F2FUnregisteredFragment_();
    }

    @Override
    protected void init() {
    }
}
