package com.norvinex.adUnitJAR.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The address the ad unit is downloaded from: the ad server's base URL, given by the system
 * property {@value #SERVER_BASE_URL_PROPERTY}, followed by the ad unit service and its arguments.
 * Each argument is a placeholder such as "[SDK_TOKEN]" until {@link #replaceParam(String, String)}
 * gives it a value.
 */
public class AFURL {

	/** Name of the system property holding the base URL of the ad server. */
	public static final String SERVER_BASE_URL_PROPERTY = "norvinex.ads.baseURL";

	/** The ad unit service, under the base URL. */
	private static final String ADUNIT_SERVICE = "ws/adunit/adunit.php";

	/** Argument names of the service and their placeholders. */
	private static final String[][] ARGUMENTS = {
		{ "sdktoken", "[SDK_TOKEN]" },
		{ "sdkversion", "[SDK_VERSION]" },
		{ "adunitversion", "[ADUNIT_VERSION]" },
		{ "debug", "[ADUNIT_DEBUG]" },
		{ "appversion", "[APP_VERSION]" },
		{ "lang", "[DEVICE_LANG]" },
		{ "date", "[DEVICE_DATE]" },
		{ "brand", "[DEVICE_BRAND]" },
		{ "model", "[DEVICE_ID_MODEL]" },
		{ "density", "[DEVICE_SCREEN_DENSITY]" },
		{ "devicetype", "[DEVICE_TYPE]" },
		{ "deviceid", "[DEVICE_ID]" },
		{ "deviceidisadvertiserid", "[DEVICE_ID_IS_ADVERTISER_ID]" },
		{ "os", "[DEVICE_OS]" },
		{ "operator", "[NETWORK_PROVIDER]" },
		{ "networktype", "[NETWORK_TYPE]" },
		{ "networksubtype", "[NEWORK_SUBTYPE]" },
		{ "roaming", "[NETWORK_IS_ROAMING]" },
	};

	private static AFURL instance;

	/** Value of each placeholder, the placeholder itself until it is replaced. */
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	private AFURL() {
		for (String[] argument : ARGUMENTS) {
			values.put(argument[1], argument[1]);
		}
	}

	public static synchronized AFURL getInstance() {
		if (instance == null) {
			instance = new AFURL();
		}
		return instance;
	}

	/**
	 * @return the base URL of the ad server, or null when the setting is missing
	 */
	public static String getServerBaseURL() {
		return System.getProperty(SERVER_BASE_URL_PROPERTY);
	}

	/**
	 * Gives a placeholder its value (null counts as empty).
	 */
	public synchronized AFURL replaceParam(String placeholder, String value) {
		if (values.containsKey(placeholder)) {
			values.put(placeholder, (value != null) ? value : "");
		}
		return this;
	}

	/**
	 * @return the ad unit's address with the current values, or null when no ad server is set
	 */
	public synchronized String generateURL() {
		String baseURL = getServerBaseURL();
		if (baseURL == null || baseURL.length() == 0) {
			return null;
		}
		StringBuilder url = new StringBuilder(baseURL);
		if (!baseURL.endsWith("/")) {
			url.append('/');
		}
		url.append(ADUNIT_SERVICE);
		char separator = '?';
		for (String[] argument : ARGUMENTS) {
			url.append(separator).append(argument[0]).append('=');
			try {
				url.append(URLEncoder.encode(values.get(argument[1]), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always there
			}
			separator = '&';
		}
		return url.toString();
	}
}
