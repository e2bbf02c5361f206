/*
 * Shows a web page in a WebView, taking its URL from the host activity's intent or, failing that,
 * from the fragment arguments, and switches between the page, a progress bar and a retry view.
 * onCreateView builds the views and the web clients, and onActivityCreated then resolves the url
 * and loads it unless loadUrlDirectly returns false. loadWebUrl needs webview and errorLayout, so
 * it works only after onCreateView. Load errors and a missing connection show the retry view, and
 * its button loads the URL again. Subclasses can react to page starts and to strings the page
 * sends through the JavaScript bridge.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.ui.view.CustomActionBarView;
import com.elrelio.shared.util.ConnectionManager;
import com.elrelio.shared.util.Constants;
import com.elrelio.shared.util.Log;

public class WebViewFragment extends Fragment implements View.OnClickListener {

    protected CustomActionBarView customActionBarView;
    protected String                url;
    protected WebView               webview;
    protected Context               context;
    private ProgressBar             loadingProgressBar;
    private Button                  retryButton;
    private View                    errorLayout;

    public final static String IS_ELRELIO_CONNECTED = "is_elrelio_connected";
    private static final String JS_INTERFACE_NAME  = "Android";
    public final static String URL_EXTRA_KEY       = "url_extra_key";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // customActionBarView is set in onCreateView, which runs before this, so it is hidden
        // whenever the layout contains that view.
        if (customActionBarView != null) {
            customActionBarView.setVisibility(View.GONE);
        }

        url = getActivity().getIntent().getStringExtra(URL_EXTRA_KEY);
        // The intent extra wins over the argument. When the intent has no URL, getArguments() must
        // not be null here.
        if ( null == url ) {
            url = getArguments().getString(URL_EXTRA_KEY);
        }
        
        if (loadUrlDirectly()) {
            loadWebUrl();
        }

    }

    /**
     * Returning false skips the automatic load in onActivityCreated, so loading waits for a call
     * to loadWebUrl.
     */
    protected boolean loadUrlDirectly() {
        return true;
    }

    public void onResume() {
        super.onResume();
        if (url != null) {
            // Only these four environment URLs get a title. Any other url leaves the action bar
            // title as it was.
            if (url.equals(Constants.getEnvironment(context).PRESENTATION_URL)) {
                ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings_presentation));
            } else if (url.equals(Constants.getEnvironment(context).CGU_URL)) {
                ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings_general_conditions));
            } else if (url.equals(Constants.getEnvironment(context).PRIVACY_URL)) {
                ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings_confidentiality));
            } else if (url.equals(Constants.getEnvironment(context).SCU_URL)) {
                ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings_special_conditions));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_webview, null, false);
        // The view is inflated without a parent, so fill-parent layout params are set on it here.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        errorLayout = root.findViewById(R.id.retry_view);
        ((TextView)errorLayout.findViewById(R.id.retryTextview)).setText(R.string.error_connection_server);

        retryButton = (Button) root.findViewById(R.id.retryButton);
        retryButton.setOnClickListener(this);

        loadingProgressBar = (ProgressBar) root.findViewById(R.id.webview_loading_bar);
        webview = (WebView) root.findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);
        // Page scripts see this object as a global named Android, and a call to getObject with a
        // string reaches onGetJsonFromJS.
        webview.addJavascriptInterface(new JavaScriptInterface(), JS_INTERFACE_NAME);
        webview.clearCache(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setDomStorageEnabled(true);
        // The default user agent is kept, with a suffix appended.
        webview.getSettings().setUserAgentString( webview.getSettings().getUserAgentString() + " Elrelio for Android");

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is shown on every progress update and hidden at 100. For example, 40
                // shows the bar at 40, and 100 hides it.
                loadingProgressBar.setVisibility(View.VISIBLE);
                loadingProgressBar.setProgress(progress);
                if (progress == 100) {
                    loadingProgressBar.setVisibility(View.GONE);
                }
            }
        });
        
        webview.setWebViewClient(new WebViewClient() {
        	// hasError carries the state of onReceivedError over to the next onPageStarted of this
        	// client.
        	boolean hasError = false;
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("ELRELIO", "onPageStarted : " + url, context);

                WebViewFragment.this.onPageStarted(view,url);
                // After an error, the next page start leaves the retry view showing and only
                // clears the flag. The start after that shows the page again.
                if (!hasError) {
                    webview.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
                hasError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("ELRELIO", "onPageFinished : " + url, context);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
                Log.d("ELRELIO", "onReceivedError : " + errorCode, context);

                // getNetworkType is used only as a connectivity check. When it throws
                // NoInternetConnectionException, the no-connection message replaces the
                // server-error one.
                try {
                    ConnectionManager.getInstance(context).getNetworkType();
                    ((TextView)errorLayout.findViewById(R.id.retryTextview)).setText(R.string.error_connection_server);
                } catch (NoInternetConnectionException nice) {
                    ((TextView)errorLayout.findViewById(R.id.retryTextview)).setText(R.string.error_no_connection);
                }

                webview.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                hasError = true;
            }
        });
        customActionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);

        return root;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, so any other view sharing this listener is ignored.
        if (v.getId() == retryButton.getId()) {
            webview.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            loadWebUrl();
        }
    }

    protected void loadWebUrl() {
        try {
            // The connectivity check comes first. Without a connection nothing is loaded, and the
            // retry view appears with the no-connection text.
            ConnectionManager.getInstance(context).getNetworkType();
            webview.loadUrl(getUrl());
        } catch (NoInternetConnectionException nice) {
            ((TextView)errorLayout.findViewById(R.id.retryTextview)).setText(R.string.error_no_connection);

            webview.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * loadWebUrl loads getUrl() rather than url, so a subclass can override this to load a
     * different address.
     */
    protected String getUrl() {
        return url;
    }

    /**
     * Empty hook, called from the web client on each page start before the visibility update.
     */
    protected void onPageStarted(WebView view, String url) {
        
    }

    /**
     * Empty hook for strings the page passes to getObject.
     */
    protected void onGetJsonFromJS(String s) {

    }

    public WebView getWebview() {
        return webview;
    }

    private class JavaScriptInterface {

        /**
         * The annotation makes this method callable from page scripts. WebView runs such calls on
         * its own background thread, not the main thread.
         */
        @JavascriptInterface
        public void getObject(String s) {
            onGetJsonFromJS(s);            
        }

    }
}
