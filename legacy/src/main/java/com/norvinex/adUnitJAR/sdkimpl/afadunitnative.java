package com.norvinex.adUnitJAR.sdkimpl;

/**
 * Bridge to the native code of an application that embeds the SDK through JNI. The SDK only
 * calls it after that code has called {@link DefaultAFAdSDK#extEnableJNIFeatures()}, so the
 * native library is then loaded.
 */
public class afadunitnative {

	/**
	 * Reports an SDK event to the native code (1 ads loaded, 2 initialized, 3 engagement
	 * initialized, 4 modal loaded, 5 modal failed to load, 6 modal request reset, 7 modal failed
	 * to display, 10 to 13 modal display and dismissal steps).
	 */
	public static native void onSdkEvent(int nSdkEvent);
}
