package com.norvinex.adUnitJAR.adUnit;

import com.norvinex.adUnitJAR.sdk.AFAdSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad of the ad unit (an element of its "ads" list): the promoted app, and the ad formats
 * that it may be shown in ("modal", "modal_um", "ssm_c", "ssm_gm", "ssm_ge").
 */
public class Ad {

	/**
	 * The ways an ad is shown: the modal formats are shown as sushi, the native ones as sashimi.
	 */
	public enum AFFlatAdType {
		AFFlatAdTypeInvalid,
		AFFlatAdTypeSushi,
		AFFlatAdTypeUraMaki,
		AFFlatAdTypeSashimi_c,
		AFFlatAdTypeSashimi_gm,
		AFFlatAdTypeSashimi_ge
	}

	/**
	 * The promoted app.
	 */
	public static class App {
		long id;
		String title;
		String tagline;
		String category;
		/** URL of the icon */
		String img;
		String price;
		/** Android package name, opened in the store */
		String pkgname;
		String averageUserRating;
		String rating;
		List<String> screenshotUrls = new ArrayList<String>();

		public long getId() {
			return id;
		}

		public String getDisplayableTitle() {
			return title;
		}

		public String getTagline() {
			return tagline;
		}

		public String getCategory() {
			return category;
		}

		public String getIconURL() {
			return img;
		}

		/** @return the price, "0" or null for a free app */
		public String getPrice() {
			return price;
		}

		public String getPkgName() {
			return pkgname;
		}

		/** @return the numerical user rating, or null */
		public String getAverageUserRating() {
			return averageUserRating;
		}

		/** @return the textual user rating, or null */
		public String getRating() {
			return rating;
		}

		public List<String> getScreenShotURLs() {
			return screenshotUrls;
		}
	}

	/** Id of the campaign of the ad. */
	long uid;
	List<String> supportedformats = new ArrayList<String>();
	App app;

	public long getUid() {
		return uid;
	}

	public List<String> getSupportedformats() {
		return supportedformats;
	}

	public App getApp() {
		return app;
	}

	/**
	 * @return whether one of the ad's formats is shown as the given type
	 */
	public boolean isAdFormatOfType(AFFlatAdType adType) {
		if (supportedformats != null) {
			for (String format : supportedformats) {
				if (getFlatAdTypeForFormat(format) == adType) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @return the type that an ad format of the ad unit is shown as
	 */
	public static AFFlatAdType getFlatAdTypeForFormat(String format) {
		if ("modal".equals(format) || "modal_um".equals(format)) {
			// both modal formats are shown alike (see adFormats.Modal and Modal_um)
			return AFFlatAdType.AFFlatAdTypeSushi;
		} else if ("ssm_c".equals(format)) {
			return AFFlatAdType.AFFlatAdTypeSashimi_c;
		} else if ("ssm_gm".equals(format)) {
			return AFFlatAdType.AFFlatAdTypeSashimi_gm;
		} else if ("ssm_ge".equals(format)) {
			return AFFlatAdType.AFFlatAdTypeSashimi_ge;
		}
		return AFFlatAdType.AFFlatAdTypeInvalid;
	}

	/**
	 * @return the type that a modal ad request is served with
	 */
	public static AFFlatAdType getFlatAdTypeForModalAd(AFAdSDK.AFAdSDKModalType modalType) {
		if (modalType == AFAdSDK.AFAdSDKModalType.AFAdSDKModalTypeSushi
				|| modalType == AFAdSDK.AFAdSDKModalType.AFAdSDKModalTypeUraMaki) {
			// both modal formats are shown alike (see adFormats.Modal and Modal_um)
			return AFFlatAdType.AFFlatAdTypeSushi;
		}
		return AFFlatAdType.AFFlatAdTypeInvalid;
	}

	/**
	 * @return the type of the native ads of a format
	 */
	public static AFFlatAdType getFlatAdTypeForInStreamAd(AFAdSDK.AFAdSDKSashimiFormat format) {
		if (format == null) {
			return AFFlatAdType.AFFlatAdTypeInvalid;
		}
		switch (format) {
		case AFAdSDKSashimiFormatCompact:
			return AFFlatAdType.AFFlatAdTypeSashimi_c;
		case AFAdSDKSashimiFormatMinimal:
			return AFFlatAdType.AFFlatAdTypeSashimi_gm;
		case AFAdSDKSashimiFormatExtended:
			return AFFlatAdType.AFFlatAdTypeSashimi_ge;
		default:
			return AFFlatAdType.AFFlatAdTypeInvalid;
		}
	}

	@Override
	public String toString() {
		return "Ad [uid=" + uid + ", app=" + ((app != null) ? app.id + " " + app.title : null)
				+ ", supportedformats=" + supportedformats + "]";
	}
}
