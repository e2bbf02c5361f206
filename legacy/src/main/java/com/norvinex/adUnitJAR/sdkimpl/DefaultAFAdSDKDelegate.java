/*
 * Logs SDK lifecycle events for initialization, ad unit setup, ad loading, ad availability, and
 * modal display or dismissal. The pre-display, pre-dismiss and display-failure callbacks do
 * nothing. The displayed and dismissed handlers read the modal-displaying flag from the SDK
 * instance that AFSDKFactory returns, so the logged value is whatever that flag holds when the
 * event arrives.
 */
package com.norvinex.adUnitJAR.sdkimpl;

import android.util.Log;

import com.norvinex.adUnitJAR.sdk.AFAdSDK;
import com.norvinex.adUnitJAR.sdk.AFAdSDKEventsDelegate;

public class DefaultAFAdSDKDelegate implements AFAdSDKEventsDelegate {

	private static String CLASS_TAG = "DefaultAFAdSDKDelegate";
	
	@Override
	public void onEngageSDKInitialized() {
		Log.d(CLASS_TAG, "SDK initialized");

	}

	@Override
	public void onAdUnitInitialized() {
		Log.d(CLASS_TAG, "ad unit initialized");
	}

	@Override
	public void onAdsLoaded() {
		Log.d(CLASS_TAG, "ads loaded");

	}

	@Override
	public void onModalAdPreDisplay() {

	}

	@Override
	public void onModalAdDisplayed() {
        Log.d(CLASS_TAG, "adSdk.isModalAdDisplayingNowset to "
                + AFSDKFactory.getAFAdSDK().isModalAdDisplayingNow());

	}

	@Override
	public void onModalAdPreDismiss() {
	}

	@Override
	public void onModalAdDismissed() {
        Log.d(CLASS_TAG, "adSdk.isModalAdDisplayingNowset to "
                + AFSDKFactory.getAFAdSDK().isModalAdDisplayingNow());
	}

	@Override
	public void onModalAdAvailable() {
        Log.i(CLASS_TAG,
                "At least one modal ad is available following your request");

	}

	@Override
	public void onInStreamAdAvailable() {
        Log.i(CLASS_TAG,
                "At least one in-stream ad is available following your request");

	}

	@Override
	public void onModalAdFailedToDisplay(AFAdSDK.AFAdSDKError errCode) {
	}

}
