package com.norvinex.adUnitJAR.sdkimpl;

import java.util.Map;

/**
 * Callbacks of the ad views to the SDK.
 */
public interface AFAdSDKPrivateAdDisplayEvents {

	/**
	 * Records an ad event (100 display, 101 click, 102 dismissal by the user, 106 view filled,
	 * 107 dismissal by the SDK), with its "target_app_id", "campaign_id" and "ad_format"; the
	 * events are sent in batches.
	 */
	public void trackEvent(int nEventType, Map<String, String> parameters);

	/** The modal ad of the app has left the screen. */
	public void onModalAdFinished(long nAppId);
}
