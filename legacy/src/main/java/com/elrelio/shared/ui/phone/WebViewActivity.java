/*
 * Picks the web view pane from the launching intent: the connected variant when the connection
 * flag is set, otherwise the plain web view fragment.
 */
package com.elrelio.shared.ui.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.shared.ui.fragment.WebViewConnectedFragment;
import com.elrelio.shared.ui.fragment.WebViewFragment;

public class WebViewActivity extends BaseSinglePaneActivity
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment onCreatePane()
    {
        // A missing extra reads as false, so callers that omit it get the plain WebViewFragment.
        final boolean isConnected = getIntent().getBooleanExtra("is_elrelio_connected", false);

        if(isConnected)
        {
            return new WebViewConnectedFragment();
        }
        else
        {
            return new WebViewFragment();
        }
    }

    @Override
    protected void init()
    {
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
    }
}
