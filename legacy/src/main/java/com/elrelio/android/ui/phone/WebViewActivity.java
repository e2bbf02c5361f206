/*
 * Shows web content in a single pane whose fragment type depends on the launching intent.
 */
package com.elrelio.android.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.WebViewConnectedFragment;
import com.elrelio.core.ui.fragment.WebViewFragment;

public class WebViewActivity extends BaseSinglePaneActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment onCreatePane() {
        // The extra defaults to false, so an intent without it gets the plain WebViewFragment,
        // while true selects WebViewConnectedFragment. The choice is read each time a pane is
        // created.
        boolean elrelioConnected = getIntent().getBooleanExtra("is_elrelio_connected", false);
        if (elrelioConnected) {
            return new WebViewConnectedFragment();
        }
        else {
            return new WebViewFragment();
        }
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

}
