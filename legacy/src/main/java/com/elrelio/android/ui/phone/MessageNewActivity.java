package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.MessageNewFragment;

/**
 * Shows MessageNewFragment; the intent's extras are its arguments.
 */
public class MessageNewActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new MessageNewFragment();
    }

    @Override
    protected void init() {
    }
}
