package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.PendingRequestDetailsFragment;

/**
 * Shows PendingRequestDetailsFragment; the intent's "extra_user_bean" is the request's sender.
 */
public class PendingRequestDetailsActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new PendingRequestDetailsFragment();
    }

    @Override
    protected void init() {
    }
}
