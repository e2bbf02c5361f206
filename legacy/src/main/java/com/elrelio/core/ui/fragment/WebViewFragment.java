/*
 * Shows a web page in a WebView with a progress bar and a retry view. The arguments carry the URL,
 * the title and whether zoom controls are shown. They are read in onActivityCreated, which then
 * loads the page unless a subclass defers it. Each load first checks connectivity and sends the
 * app version as a header. Load errors swap the WebView for the error view, and the retry button
 * reloads. Subclasses can change the URL and react to page starts and to JSON sent from page
 * scripts through the "Android" object.
 */
package com.elrelio.core.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrelio.core.R;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ConnectionManager;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.HashMap;
import java.util.Map;

public class WebViewFragment extends Fragment implements View.OnClickListener {

    public final static String TAG = "tag_WebViewFragment";

    /**
     * The two-argument newInstance does not set ENABLE_ZOOM_BUTTONS, and onActivityCreated then
     * defaults zoom controls to on.
     */
    public static final String URL_EXTRA_KEY = "url_extra_key";
    public static final String TITLE_EXTRA_KEY = "title_extra_key";
    public static final String ENABLE_ZOOM_BUTTONS = "ENABLE_ZOOM_BUTTONS";

    /**
     * Sent only with the loads made by loadWebUrl, not with links followed inside the page.
     */
    private static final String HEADER_MOBILE_VERSION = "x-elrelio-mobile-version";
    /**
     * Page scripts reach JavaScriptInterface as window.Android, for example
     * Android.getObject(json).
     */
    private static final String JS_INTERFACE_NAME = "Android";

    public static final String IS_ELRELIO_CONNECTED = "is_elrelio_connected";

    /**
     * These fields are protected so subclasses can read the URL and title and drive the WebView
     * directly.
     */
    protected String url;
    protected String title;
    protected Context context;
    protected WebView webview;
    protected CustomActionBarView customActionBarView;

    private View errorLayout;
    private Button retryButton;
    private ProgressBar loadingProgressBar;


    public static WebViewFragment newInstance(String url, String title, boolean enableZoomButtons) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_EXTRA_KEY, url);
        bundle.putBoolean(ENABLE_ZOOM_BUTTONS, enableZoomButtons);
        bundle.putString(TITLE_EXTRA_KEY, title);

        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    public static WebViewFragment newInstance(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_EXTRA_KEY, url);
        bundle.putString(TITLE_EXTRA_KEY, title);


        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // onCreateView has already run at this point, so the view lookup is done; the custom bar
        // is always hidden here.
        if (customActionBarView != null) customActionBarView.setVisibility(View.GONE);

        if (getArguments() != null) {
            url = getArguments().getString(URL_EXTRA_KEY);
            title = getArguments().getString(TITLE_EXTRA_KEY);
            // Requires onCreateView to have set webview. A missing flag means zoom controls are
            // on.
            webview.getSettings().setBuiltInZoomControls(getArguments().getBoolean(ENABLE_ZOOM_BUTTONS, true));
        }

        // Subclasses that return false from loadUrlDirectly must call loadWebUrl themselves.
        if (loadUrlDirectly()) {
            loadWebUrl();
        }
    }

    protected boolean loadUrlDirectly() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each of the four known environment URLs gets its fixed title. Any other URL uses the
        // title argument, or the app name when that is empty. A null URL leaves the title
        // unchanged.
        if (url != null) {
            if (url.equals(Constants.getEnvironment(context).PRESENTATION_URL)) {
                ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings_presentation));
            } else if (url.equals(Constants.getEnvironment(context).CGU_URL)) {
                ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings_general_conditions));
            } else if (url.equals(Constants.getEnvironment(context).PRIVACY_URL)) {
                ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings_confidentiality));
            } else if (url.equals(Constants.getEnvironment(context).SCU_URL)) {
                ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings_special_conditions));
            } else if (!StringUtils.isEmpty(title)) {
                ActionBarManager.getInstance(context).setTitle(title);
            } else {
                ActionBarManager.getInstance(context).setTitle(context.getString(R.string.app_name));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so match-parent params are set explicitly.
        View root = inflater.inflate(R.layout.fragment_webview, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        errorLayout = root.findViewById(R.id.retry_view);
        ((TextView) errorLayout.findViewById(R.id.retryTextview)).setText(R.string.error_connection_server);

        retryButton = (Button) root.findViewById(R.id.retryButton);
        retryButton.setOnClickListener(this);

        loadingProgressBar = (ProgressBar) root.findViewById(R.id.webview_loading_bar);

        webview = (WebView) root.findViewById(R.id.webView);
        // JavaScript must be on for the page to call the "Android" interface.
        webview.getSettings().setJavaScriptEnabled(true);

        webview.addJavascriptInterface(new JavaScriptInterface(), JS_INTERFACE_NAME);

        // The disk cache is cleared each time the view is built. LOAD_CACHE_ELSE_NETWORK then
        // reuses only what this view fetched since that point.
        webview.clearCache(true);
        webview.getSettings().setSupportZoom(true);

        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setDomStorageEnabled(true);

        // The suffix lets the server tell this app apart from a plain browser.
        webview.getSettings().setUserAgentString(webview.getSettings().getUserAgentString()+" Elrelio for Android");

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is shown on every progress step and hidden once progress reaches 100.
                loadingProgressBar.setVisibility(View.VISIBLE);
                loadingProgressBar.setProgress(progress);

                if (progress == 100)
                    loadingProgressBar.setVisibility(View.GONE);

            }
        });

        webview.setWebViewClient(new WebViewClient() {
            // Set by onReceivedError. The next onPageStarted leaves the error view in place and
            // clears the flag, so only a later start shows the WebView again.
            boolean hasError = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                VLog.d("ELRELIO", "onPageStarted : " + url);

                // This subclass hook runs on every page start, before the visibility change.
                WebViewFragment.this.onPageStarted(view, url);

                if (!hasError) {
                    webview.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }

                hasError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                VLog.d("ELRELIO", "onPageFinished : " + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                VLog.d("ELRELIO", "onReceivedError : " + errorCode);
                try {
                    // The network type is used only as a connectivity test; when it throws, the
                    // message shown is "no connection" instead of the server error.
                    ConnectionManager.getInstance(context).getNetworkType();
                    ((TextView) errorLayout.findViewById(R.id.retryTextview)).setText(R.string.error_connection_server);
                } catch (NoInternetConnectionException e) {
                    ((TextView) errorLayout.findViewById(R.id.retryTextview)).setText(R.string.error_no_connection);
                }
                webview.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                hasError = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean consumed = false;
                if (url != null && url.startsWith("elrelio://")) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    );
                    consumed = true;
                }
                return consumed;
            }
        });

        customActionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);

        return root;
    }

    @Override
    public void onClick(View view) {

        // The retry button is the only view this fragment listens to.
        if (view.getId() == retryButton.getId()) {
            webview.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);

            loadWebUrl();
        }
    }

    protected void loadWebUrl() {
        try {
            // Used only as a connectivity test; with no connection nothing is loaded and the error
            // view is shown.
            ConnectionManager.getInstance(context).getNetworkType();

            final Map<String, String> headers = new HashMap<>(1);
            headers.put(HEADER_MOBILE_VERSION, SessionManager.getInstance(context).getAppVersionName());
            // getUrl is used instead of the field, so a subclass can load a different address
            // while the url field still picks the title.
            webview.loadUrl(getUrl(), headers);

        } catch (NoInternetConnectionException e) {
            ((TextView) errorLayout.findViewById(R.id.retryTextview)).setText(R.string.error_no_connection);
            webview.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    protected String getUrl() {
        return url;
    }


    /**
     * Empty hook that subclasses override; it is called from the WebViewClient on each page start.
     */
    protected void onPageStarted(WebView view, String url) { /* empty */}

    /**
     * Receives the string a page passes to Android.getObject. It runs on the WebView's JavaScript
     * bridge thread, not the UI thread, so overrides must post any view work.
     */
    protected void onGetJsonFromJS(String jsonString) { /* empty */}


    /**
     * A non-static inner class, so calls from page scripts reach this fragment's onGetJsonFromJS.
     */
    private class JavaScriptInterface {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void getObject(String jsonObject) {
            onGetJsonFromJS(jsonObject);
        }

    }

    public WebView getWebview() {
        return webview;
    }
}
