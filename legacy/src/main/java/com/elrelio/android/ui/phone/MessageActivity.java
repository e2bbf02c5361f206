/*
 * Single-pane activity showing a new MessageFragment created in onCreatePane, with no setup in
 * init.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.MessageFragment;

public class MessageActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new MessageFragment();
    }

    @Override
    protected void init() {
    }
}
