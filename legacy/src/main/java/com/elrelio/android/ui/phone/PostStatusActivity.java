package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.PostStatusFragment;

/**
 * Shows PostStatusFragment; the intent's extras are its arguments.
 */
public class PostStatusActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new PostStatusFragment();
    }

    @Override
    protected void init() {
    }
}
