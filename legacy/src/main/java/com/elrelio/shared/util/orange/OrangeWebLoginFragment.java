package com.elrelio.shared.util.orange;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.orange.OrangeSettingsManager;
import com.elrelio.orange.OrangeUtils;

/**
 * Orange's login page in a dialog, for members whose Orange id the mobile network can't give.
 * Orange sends the browser back to OrangeUtils.REDIRECT_URI once the member has logged in; the
 * Orange id (ise2) that the redirect carries is kept, and the association screen opens, as it does
 * whenever that id is known.
 */
public class OrangeWebLoginFragment extends DialogFragment {

    public static OrangeWebLoginFragment newInstance() {
        return new OrangeWebLoginFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());

        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(OrangeUtils.REDIRECT_URI)) {
                    onLoggedIn(Uri.parse(url).getQueryParameter("ise2"));
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(OrangeUtils.getWifiAuthURL(getActivity()));
        dialog.setContentView(webView);

        EventLogger.onPageEvent(getActivity(), OrangeUtils.ORANGE_WEB_LOGIN_PAGE);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        EventLogger.onActionEvent(getActivity(), OrangeUtils.ORANGE_WEB_LOGIN_CANCELED);
    }

    private void onLoggedIn(String ise2) {
        FragmentActivity activity = getActivity();
        if (activity != null && ise2 != null) {
            OrangeSettingsManager.getInstance(activity).setIse2(ise2);
            activity.startActivity(new Intent(activity, OrangeAssociationActivity.class));
        }
        dismissAllowingStateLoss();
    }
}
