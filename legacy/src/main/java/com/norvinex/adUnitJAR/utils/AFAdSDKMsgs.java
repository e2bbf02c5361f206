package com.norvinex.adUnitJAR.utils;

/**
 * Texts of the SDK's log lines and toasts. Some descriptions are format strings: their
 * arguments are given where they are used.
 */
public enum AFAdSDKMsgs {

	/// arguments: name and value
	AFSDKGenericVarValueAsString("Value", "%s = %s"),
	/// argument: number of ads
	AFSDKMsgNumberOfAds("Ads", "The ad unit holds %d ads"),
	AFSDKMsgJSONParseResultedInNullObject("Ads", "The ad unit holds no list of ads"),
	AFSDKMsgInitializingAdUnitLib("Initialization", "Initializing the ad unit library"),
	AFSDKMsgTryingAdUnitDownload("Download", "Trying to download the ad unit"),
	AFSDKMsgExceptionDuringDownload("Download", "Exception during the download: "),
	AFSDKMsgDownloadFailed("Download", "The download of the ad unit failed. "),
	/// argument: maximum number of failed downloads
	AFSDKMsgMaxDownloadFailedTriesExcceded("Download", "The download of the ad unit failed more than %d times"),
	AFSDKMsgNoURLReachability("Server not reachable", "the ad server cannot be reached"),
	AFSDKMsgNoInternetConnection("No internet connection ", "the device is offline"),
	AFSDKMsgIOExceptionDuringInternetConnect("Network", "Input/output error while connecting"),
	/// argument: type of the removed request
	AFSDKMsgAdRequestRemovedFromQueue("Ad request", "Ad request of type %s removed from the queue"),
	AFSDKMsgRemoveFromEmptyAdRequestQueue("Ad request", "No ad request in the queue to remove");

	private final String title;
	private final String description;

	private AFAdSDKMsgs(String title, String description) {
		this.title = title;
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
