package com.norvinex.adUnitJAR.sdkimpl;

import com.norvinex.adUnitJAR.sdk.AFAdSDK;

/**
 * Hands out the one instance of the SDK.
 */
public final class AFSDKFactory {

	private static AFAdSDK adSDK;

	private AFSDKFactory() {
	}

	/**
	 * @return the SDK, created on the first call with a {@link DefaultAFAdSDKDelegate} as its
	 * events delegate
	 */
	public static synchronized AFAdSDK getAFAdSDK() {
		if (adSDK == null) {
			adSDK = new DefaultAFAdSDK();
			adSDK.setEventsDelegate(new DefaultAFAdSDKDelegate());
		}
		return adSDK;
	}
}
