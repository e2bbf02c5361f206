package com.norvinex.appbooster.jar.tools;

import android.util.Log;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Requests of the SDK to the ad server (event batches, install callbacks).
 * <p/>
 * The ad server is the one named by the system property {@value #SERVER_BASE_URL_PROPERTY}: the
 * scheme and host of the URL given to a request are replaced by that base URL, its path and
 * arguments are kept. Without the setting nothing is sent and the request fails.
 */
public final class af_Network {

	private static final String CLASS_TAG = "af_Network";

	/** Name of the system property holding the base URL of the ad server. */
	public static final String SERVER_BASE_URL_PROPERTY = "norvinex.ads.baseURL";

	private af_Network() {
	}

	/**
	 * POSTs the values, form-encoded in UTF-8.
	 * @return the body of the answer, or null if the request failed or answered an HTTP error
	 */
	public static String postRequest(String url, List<NameValuePair> values) {
		String serverUrl = toAdServer(url);
		if (serverUrl == null) {
			return null;
		}
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpPost post = new HttpPost(serverUrl);
			post.setEntity(new UrlEncodedFormEntity(values, "UTF-8"));
			return client.execute(post, new BasicResponseHandler());
		} catch (IOException e) {
			Log.e(CLASS_TAG, "POST " + serverUrl + " failed: " + e);
			return null;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * @return the body of the answer, or null if the request failed or answered an HTTP error
	 */
	public static String getRequest(String url) {
		String serverUrl = toAdServer(url);
		if (serverUrl == null) {
			return null;
		}
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			return client.execute(new HttpGet(serverUrl), new BasicResponseHandler());
		} catch (IOException e) {
			Log.e(CLASS_TAG, "GET " + serverUrl + " failed: " + e);
			return null;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * @return the URL with its scheme and host replaced by the ad server's base URL, or null when
	 * the setting is missing or the URL cannot be read
	 */
	private static String toAdServer(String url) {
		String baseURL = System.getProperty(SERVER_BASE_URL_PROPERTY);
		if (baseURL == null || baseURL.length() == 0) {
			Log.e(CLASS_TAG, "no ad server set (" + SERVER_BASE_URL_PROPERTY + "), not sending " + url);
			return null;
		}
		try {
			URI uri = new URI(url);
			StringBuilder result = new StringBuilder(baseURL.endsWith("/") ? baseURL.substring(0, baseURL.length() - 1) : baseURL);
			result.append(uri.getRawPath() != null ? uri.getRawPath() : "");
			if (uri.getRawQuery() != null) {
				result.append('?').append(uri.getRawQuery());
			}
			return result.toString();
		} catch (URISyntaxException e) {
			Log.e(CLASS_TAG, "bad URL " + url + ": " + e);
			return null;
		}
	}
}
