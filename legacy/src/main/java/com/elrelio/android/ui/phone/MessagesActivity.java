package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.MessagesFragment;

/**
 * Shows MessagesFragment; the intent's extras are its arguments.
 */
public class MessagesActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new MessagesFragment();
    }

    @Override
    protected void init() {
    }
}
