package com.elrelio.android.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;

import com.elrelio.core.data.ContentManager;
import com.elrelio.core.ui.fragment.WebViewFragment;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

/**
 * A web view for the site's pages that need the member signed in: before loading, a one-time
 * security token is asked of the server ("me/securityToken"), and the page is opened with it as
 * its "securityToken" query parameter. Without a token the page is opened as it is.
 */
public class WebViewConnectedFragment extends WebViewFragment {

    private String securityToken;

    @Override
    protected boolean loadUrlDirectly() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new SecurityTokenTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected String getUrl() {
        if (url == null || StringUtils.isEmpty(securityToken)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "securityToken=" + securityToken;
    }

    private class SecurityTokenTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            try {
                return ContentManager.getInstance(context).getSecurityToken(new Bundle());
            } catch (Exception e) {
                VLog.e(TAG, "no security token: " + e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(String token) {
            if (isAdded()) {
                securityToken = token;
                loadWebUrl();
            }
        }
    }
}
