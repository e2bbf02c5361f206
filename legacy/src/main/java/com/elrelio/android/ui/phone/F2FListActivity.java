/*
 * Single-pane activity that supplies no pane fragment of its own (onCreatePane returns null) and
 * does no setup in init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

public class F2FListActivity extends BaseSinglePaneActivity{

    @Override
    protected Fragment onCreatePane() {
        return null;
    }

    @Override
    protected void init() {
    }

}
