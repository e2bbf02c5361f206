/*
 * Hosts MessageFragment in a single pane and keeps a reference to it, so the back key can be
 * routed to the fragment instead of closing the screen.
 */
package com.elrelio.shared.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.elrelio.shared.ui.fragment.MessageFragment;

public class MessageActivity extends BaseSinglePaneActivity {

    private MessageFragment messageFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment onCreatePane() {
        messageFragment = new MessageFragment();
        return messageFragment;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean res;

        // Back is always consumed, even while messageFragment is still null; only closeMessage
        // reacts to it, and super.onKeyDown is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (messageFragment != null) {
                messageFragment.closeMessage();
            }
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }

        return res;
    }

}
