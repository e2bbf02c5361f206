package com.norvinex.adUnitJAR.sdkimpl;

/**
 * Callbacks of the network layer ({@link com.norvinex.adUnitJAR.utils.AFNetwork}) to the SDK.
 */
public interface AFAdSDKPrivateDownloadEvents {

	/** The connectivity of the device changed. */
	public void onNetworkConnectivityChange(boolean bConnected);

	/** The library's bundled resources are loaded. */
	public void onLibInitTaskSuccess();

	/** Loading the library's resources failed (null when it was cancelled). */
	public void onLibInitTaskFailure(Exception ex);

	/** The ad unit was downloaded (HTTP 200): its JSON text. */
	public void onDownloadSuccess(String jSonStr);

	/** The ad unit download answered another HTTP code than 200. */
	public void onDownloadFailure(int httpErrorCode);

	/** The ad unit download threw. */
	public void onDownloadException(Exception someDownloadRelatedException);

	/** The ad unit download was cancelled. */
	public void onDownloadCancelled();
}
