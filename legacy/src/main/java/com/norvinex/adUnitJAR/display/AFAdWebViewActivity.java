/*
 * Shows an HTML ad full-screen in a WebView on a transparent, untitled activity, and reports each
 * step of its life to the SDK events delegate. onCreate takes the delegate and the HTML from the
 * intent; every onResume builds a fresh WebView, fires pre-display and loads the HTML. The page's
 * script calls a bridge whose methods post messages to the handler, which maps each action to the
 * same callbacks the native side uses. Page navigation is caught by the WebViewClient, and
 * dismissal or any display error ends in finish(), which tears the WebView down.
 */
package com.norvinex.adUnitJAR.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norvinex.adUnitJAR.sdk.AFAdSDK;
import com.norvinex.adUnitJAR.sdk.AFAdSDKEventsDelegate;
import com.norvinex.adUnitJAR.sdkimpl.AFSDKFactory;
import com.norvinex.adUnitJAR.utils.AFAdSDKMsgs;
import com.norvinex.adUnitJAR.utils.AFNetwork;
import com.norvinex.adUnitJAR.utils.AFUtils;

import java.io.IOException;

public class AFAdWebViewActivity extends Activity {

	private static final String CLASS_TAG = "AFAdWebViewActivity";

	/**
	 * The margin is taken from both sides of each dimension, so with 1 a 1080 px width becomes
	 * 1080 - 1080*1*2/100 = 1080 - 21 = 1059 (integer division).
	 */
	private final static int WEBVIEW_HEIGHT_MARGIN_PERCENT = 1;
	private final static int WEBVIEW_WIDTH_MARGIN_PERCENT = 1;
	
	/**
	 * Replaced on every resume, so it always points at the view that is currently the content
	 * view.
	 */
	private WebView mWebView;
	private AFAdSDKEventsDelegate adEventsDelegate = null;
	/**
	 * Read once in onCreate, then loaded again into each new WebView that setUp builds.
	 */
	private String cachedHtml;
	private String adAppTitle, adAppPrice, adAppScreenShotURL;
	
	/**
	 * Built as the activity is created, so it runs on the main thread; bridge calls arrive on
	 * another thread and reach the activity only through this handler. A null, empty or unknown
	 * action is ignored.
	 */
	final Handler handler = new Handler(){
    	@Override
    	   public void handleMessage(Message msg) {
    		String actionStr = msg.getData().getString("action");
    		if (actionStr!=null && actionStr.length()!=0) {
    			if (actionStr.equals("adPreDisplay")) {
    				AFAdWebViewActivity.this.onAdPreDisplay();
    			} else if (actionStr.equals("adDisplayed")) {
    				AFAdWebViewActivity.this.onAdDisplayed();
    			} else if (actionStr.equals("adPreDismiss")) {
    				AFAdWebViewActivity.this.onAdPreDismiss();
    			} else if (actionStr.equals("adDismissed")) {
    				AFAdWebViewActivity.this.onAdDismissed();
    			}
    		}
           }
	};

	/**
	 * The layout size comes from the screen size less the margins, and the WebView becomes the
	 * activity's whole content view.
	 */
	private void createLayoutAttachWebView(Context context, WebView webView){
        int width, height;

        width = AFUtils.getScreenDims(this, true);
        height = AFUtils.getScreenDims(this, false);
        // Leave a margin on both sides of each dimension
        width = width - width*WEBVIEW_WIDTH_MARGIN_PERCENT*2/100;
        height = height - height*WEBVIEW_HEIGHT_MARGIN_PERCENT*2/100;

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, height, 1);

        setContentView(mWebView, llp);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added; setContentView only
        // happens later, in onResume.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
        adEventsDelegate = AFSDKFactory.getAFAdSDK().getEventsDelegate();

        this.cachedHtml = getIntent().getStringExtra("htmlStr");
	}
	
	/**
	 * The new view is attached before the old one is destroyed, so the content view never holds a
	 * destroyed WebView. Pre-display fires before loading, and onPageFinished later reports
	 * displayed.
	 */
	private void setUp() {
        WebView oldWebView = mWebView;
        setUpWebView();
        createLayoutAttachWebView(this, mWebView);
        if (oldWebView != null) {
            oldWebView.destroy();
        }
        onAdPreDisplay();
        mWebView.loadDataWithBaseURL("", cachedHtml, "text/html", "UTF-8", null);
	}
	
	
	private void configWebViewSettings(WebSettings settings){
		settings.setJavaScriptEnabled(true);
		settings.setLoadsImagesAutomatically(true);
	}
	
	
	private void setUpWebView() {
		mWebView = new WebView(this);
		configWebViewSettings(mWebView.getSettings());
		mWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setScrollbarFadingEnabled(false);
		// The page script reaches the bridge under this name and uses it to drive the lifecycle
		// callbacks.
		mWebView.addJavascriptInterface(new JavaScriptInterface(handler), "JS2AndroidCallHandler");
		
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Log.e(CLASS_TAG, "onReceivedError");
				AFAdSDK.AFAdSDKError err = null;
				if (AFNetwork.checkInternetConnection(view.getContext())) {
					try {
						AFNetwork.HttpReturnInfo rri = AFNetwork.getRequest(failingUrl);
						if (rri.getHttpErrorCode()!=200) {
							Toast toast = Toast.makeText(AFAdWebViewActivity.this, AFAdSDKMsgs.AFSDKMsgNoURLReachability.getTitle()+": "+failingUrl + ": " +
									AFAdSDKMsgs.AFSDKMsgNoURLReachability.getDescription(), Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
					}
					catch (IOException e) {
						Log.d(CLASS_TAG, AFAdSDKMsgs.AFSDKMsgIOExceptionDuringInternetConnect.getDescription());
						err = AFAdSDK.AFAdSDKError.AFSDKErrorCodeInternetNotReachable;
					}
				} else {
					Toast toast = Toast.makeText(AFAdWebViewActivity.this, AFAdSDKMsgs.AFSDKMsgNoInternetConnection.getTitle()+failingUrl + ": " +
							AFAdSDKMsgs.AFSDKMsgNoInternetConnection.getDescription(), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					err = AFAdSDK.AFAdSDKError.AFSDKErrorCodeInternetNotReachable;
				}
				onAdDisplayError(err);
			}
			
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.d(CLASS_TAG, "URL clicked is: " + url);
				if (url.startsWith("market://")) {
					AFAdWebViewActivity.this.onAdDisplayUserClickedToGoToStore(url);
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				} else if (url.startsWith("http://www.adsdk.example")) {
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				} else if (url.startsWith("about://blank")) {
					Log.d(CLASS_TAG, "Close via shouldOverrideUrlLoading");
					AFAdWebViewActivity.this.onAdPreDismissFromAndroid();
					AFAdWebViewActivity.this.onAdDismissedFromAndroid("caller is shouldOverrideUrlLoading");
				} else {
					Log.d(CLASS_TAG, "Something's wrong. Execution should not come here!!");
					AFAdWebViewActivity.this.onAdDisplayError(AFAdSDK.AFAdSDKError.AFSDKErrorCodeAdDisplayBadURLError.replaceInDescription(url));
					return false;
				}
				return true;
		    }

			@Override
			public void onPageFinished(WebView view, String url) {
				// finish() loads about:blank, which can also end in onPageFinished; this check
				// stops that load from being reported as the ad being displayed.
				if (!AFAdWebViewActivity.this.isFinishing())
					AFAdWebViewActivity.this.onAdDisplayed();
			}
		});
	}

	/**
	 * The failure is reported first, then finish() releases the WebView and closes the activity.
	 */
	private void onAdDisplayError(AFAdSDK.AFAdSDKError errorCode)
    {
        adEventsDelegate.onModalAdFailedToDisplay(errorCode);
        finish();
    }
	
	private void onAdPreDisplay() {
		adEventsDelegate.onModalAdPreDisplay();
	}
	
	
	private void onAdDisplayed() {
		adEventsDelegate.onModalAdDisplayed();
	}

	private void onAdPreDismiss() {
		adEventsDelegate.onModalAdPreDismiss();
	}

	/**
	 * Dismissal always ends the activity, whether the script or the native close link started it.
	 */
	private void onAdDismissed() {
		adEventsDelegate.onModalAdDismissed();
		finish();
	}

	private void onAdPreDismissFromAndroid() {
		onAdPreDismiss();
	}

	private void onAdDismissedFromAndroid(String callerStr) {
		onAdDismissed();
	}

	private void onAdDisplayUserClickedToGoToStore(String storeURLStr) {
		Log.i(CLASS_TAG, "onAdDisplayUserClickedToGoToStore:" + storeURLStr);
	}

	/**
	 * Bridge methods run on a WebView thread, not the main thread, so each one only posts a
	 * Message for the handler.
	 */
	public final class JavaScriptInterface {
		private Handler mHandler;

    	JavaScriptInterface(Handler handler){
    		mHandler = handler;
    	}

    	@JavascriptInterface
    	public void getContentWidth(String widthStr) {return;}

    	@JavascriptInterface
    	private void sendMsgToHandler(Message msg, String actionStr){
       		Bundle ab = new Bundle();
       		ab.putString("action", actionStr);
       		msg.setData(ab);
       		mHandler.sendMessage(msg);
    	}
    	
    	@JavascriptInterface
    	public void adPreDisplay() {
       		Message msg = mHandler.obtainMessage();
       		sendMsgToHandler(msg, "adPreDisplay");
    	}

    	@JavascriptInterface
    	public void adDisplayed() {
       		Message msg = mHandler.obtainMessage();
       		sendMsgToHandler(msg, "adDisplayed");
    	}

    	@JavascriptInterface
    	public void adPreDismiss() {
       		Message msg = mHandler.obtainMessage();
       		sendMsgToHandler(msg, "adPreDismiss");
    	}

    	@JavascriptInterface
    	public void adDismissed() {
       		Message msg = mHandler.obtainMessage();
       		sendMsgToHandler(msg, "adDismissed");
    	}

	}

	/**
	 * JavaScript is switched off first so the page cannot call the bridge during teardown. The
	 * view itself is not destroyed here; the next setUp destroys it.
	 */
	private void releaseWebViewResources(){
		if (mWebView != null){
			mWebView.getSettings().setJavaScriptEnabled(false);
			mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.removeAllViews();
            mWebView.clearHistory();
         }	
	}
	
	@Override
    public void finish()
    {
        Log.d(CLASS_TAG, "Activity finish() called");
        
        releaseWebViewResources();
        super.finish();
    }
	
    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }


    /**
     * Runs on every resume, so coming back to the activity rebuilds the WebView, reloads the ad
     * and fires pre-display again.
     */
    @Override
    protected void onResume()
    {
    	setUp();
        super.onResume();
    }
    

    @Override
    protected void onDestroy() {
        Log.e(CLASS_TAG, "AFAdWebViewActivity activity is being destroyed");
        super.onDestroy();
    }



}
