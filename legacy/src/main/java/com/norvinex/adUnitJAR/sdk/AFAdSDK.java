package com.norvinex.adUnitJAR.sdk;

import android.content.Context;

import java.util.List;

/**
 * The ad SDK, as handed out by {@link com.norvinex.adUnitJAR.sdkimpl.AFSDKFactory#getAFAdSDK()}.
 * <p/>
 * Set the API key (and the features and the events delegate if needed), call
 * {@link #prepare(Context)} once, then {@link #onStart(Context)} and {@link #onStop()} with the
 * activity's life cycle. Once the ad unit is loaded, modal ads are shown with
 * {@link #requestModalAd(AFAdSDKModalType, Context)} and native ("sashimi") ads are handed out
 * as views.
 */
public interface AFAdSDK {

	/**
	 * The features that {@link #prepare(Context)} sets up.
	 */
	public enum AFSDKFeature {
		/// engagement of the user (notifications)
		AFSDKFeatureEngage,
		/// ads
		AFSDKFeatureMonetization
	}

	/**
	 * The kinds of full-screen (modal) ad.
	 */
	public enum AFAdSDKModalType {
		AFAdSDKModalTypeSushi,
		AFAdSDKModalTypeUraMaki
	}

	/**
	 * The kinds of native (sashimi) ad, given by the "ssm_c", "ssm_gm" and "ssm_ge" formats of
	 * the ad unit.
	 */
	public enum AFAdSDKSashimiFormat {
		/// compact: icon, texts and screenshot
		AFAdSDKSashimiFormatCompact,
		/// minimal: icon and texts, no screenshot
		AFAdSDKSashimiFormatMinimal,
		/// extended: icon, texts and screenshot
		AFAdSDKSashimiFormatExtended
	}

	/**
	 * Errors reported to {@link AFAdSDKEventsDelegate#onModalAdFailedToDisplay(AFAdSDKError)}.
	 */
	public enum AFAdSDKError {
		AFSDKErrorCodeInternetNotReachable("The internet is not reachable."),
		AFSDKErrorCodeAdvertisingBadCall("The ad was requested with a wrong type."),
		AFSDKErrorCodeAdvertisingCanceledByDeveloper("The ad request was cancelled."),
		AFSDKErrorCodeAdDisplayBadURLError("The ad page tried to open an unknown URL: %s");

		private final String descriptionFormat;
		private String description;

		private AFAdSDKError(String descriptionFormat) {
			this.descriptionFormat = descriptionFormat;
			this.description = descriptionFormat;
		}

		public String getDescription() {
			return description;
		}

		/**
		 * Puts the value in the place of the "%s" of the description.
		 * @return this error
		 */
		public AFAdSDKError replaceInDescription(String value) {
			this.description = String.format(descriptionFormat, value);
			return this;
		}
	}

	/**
	 * Size in pixels of a native ad view.
	 */
	public static class AFAdSize {
		public int width;
		public int height;

		public AFAdSize(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}

	/**
	 * Gives the size of a native ad view when it is laid out.
	 */
	public interface AFAdSizeProvider {
		public AFAdSize provideSize();
	}

	public String getAPIKey();

	public AFAdSDK setAPIKey(String apiKey);

	public boolean isDebugModeEnabled();

	public AFAdSDK setDebugModeEnabled(boolean use);

	/**
	 * Chooses the features set up by {@link #prepare(Context)}; both by default.
	 */
	public AFAdSDK setFeatures(List<AFSDKFeature> features);

	public AFAdSDKEventsDelegate getEventsDelegate();

	public AFAdSDK setEventsDelegate(AFAdSDKEventsDelegate delegate);

	public String getSDKVersion();

	/**
	 * Sets up the chosen features, once: the ad unit is then downloaded in the background.
	 */
	public void prepare(Context context);

	/**
	 * Whether the ad unit has been initialized and ads can be served.
	 */
	public boolean isInitialized();

	/**
	 * Whether the downloaded ad unit holds ads.
	 */
	public boolean areAdsLoaded();

	/**
	 * To be called when the activity starts: watches the network and sends the events.
	 */
	public void onStart(Context ctx);

	/**
	 * To be called when the activity stops.
	 */
	public void onStop();

	/**
	 * Shows a modal ad of the type over the activity, as soon as the ad unit and the ad's images
	 * are there.
	 */
	public void requestModalAd(AFAdSDKModalType modalType, Context sourceActivityContext);

	public boolean isModalAdDisplayingNow();

	/**
	 * Removes the queued modal ad requests of the type.
	 * @return false if there was none
	 */
	public boolean cancelAllPendingAdRequests(AFAdSDKModalType modalType);

	public boolean isAModalAdOfTypeAvailable(AFAdSDKModalType modalType);

	public int numberOfSashimiAdsAvailableForFormat(AFAdSDKSashimiFormat format);

	/**
	 * @return a view showing the next native ad of the format, or null if there is none
	 */
	public AFAdSDKSashimiView sashimiViewForFormat(AFAdSDKSashimiFormat format, AFAdSizeProvider sizeProvider, Context context);

	/**
	 * @return a view of the given subclass of {@link AFAdSDKSashimiView} (it needs a
	 * (Context, AFAdSizeProvider) constructor) showing the next compact native ad, or null
	 */
	public AFAdSDKSashimiView sashimiViewForSubclass(Class<?> subClass, AFAdSizeProvider sizeProvider, Context context);

	/**
	 * To be called when a native ad view is no longer shown.
	 */
	public void releaseSashimiView(AFAdSDKSashimiView view);

	public void registerContext(Context context);

	public void unRegisterContext(Context context);

	public Context getContext(String contextClassName);
}
