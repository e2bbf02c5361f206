package com.norvinex.adUnitJAR.sdkimpl;

/**
 * End of an ad unit download, whatever its outcome.
 */
public interface AFAdSDKDownloadEvents {

	/**
	 * Called when the download task has an HTTP answer, before its success or failure is reported.
	 */
	public void onDownloadTaskEnd(int httpRetCode);
}
