/*
 * Builds and sends one ad request per instance and hands the outcome to two callbacks. The POST
 * body carries a single form field whose value is the JSON made by getAdsJsonMessage. That JSON is
 * built when Volley asks for the body, so the connection type and language are read at send time,
 * not when the request is constructed. A raw answer goes to processJson, which only logs it.
 * Failures go through deliverError, which fires the general callback and then the callback for the
 * specific kind of error.
 */
package com.elrelio.core.request.ads;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elrelio.core.bean.ErrorBean;
import com.elrelio.core.bean.SmartAdsBean;
import com.elrelio.core.data.ConnectionManager;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.GsonRequest;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.VLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the ad server of a native ad slot (the URL that the session gave for it) for the ad to
 * show: a form POST whose "jsonMessage" describes the device (connection, platform, language).
 * The answer is read by Gson into clazz. The API token is not sent to the ad server.
 */
public class PostAdsRequest<T> extends GsonRequest<T, ErrorBean> {

    private final Context mContext;
    /**
     * May be null; deliverError then drops every error without a callback.
     */
    private final ElrelioErrorListener mErrorListener;

    public PostAdsRequest(final Class<T> clazz,
                          final Context context,
                          final SmartAdsBean adsBean,
                          final Response.Listener<T> listener,
                          final ElrelioErrorListener errorListener) {
        // adsBean must not be null, and its URL becomes the request target.
        super(Method.POST, adsBean.getUrl(), clazz, listener);
        // Keeps the application context rather than the caller's, so a queued request does not
        // hold on to an activity. getAdsJsonMessage needs it for the connection type and the
        // language.
        mContext = context.getApplicationContext();
        mErrorListener = errorListener;
        // Answers are never cached, so each ad request reaches the server.
        setShouldCache(false);
        // Sets a 5000 ms timeout, 0 retries and a backoff multiplier of 1, so one failed attempt
        // goes straight to deliverError.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
    }

    @Override
    public String getBodyContentType() {
        // Uses the same charset that getBody passes to encodeParameters, so the header and the
        // encoded bytes agree.
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        final Map<String, String> params = new HashMap<String, String>();
        // With this one entry, the body is "jsonMessage=" followed by the URL-encoded JSON text.
        params.put("jsonMessage", getAdsJsonMessage());
        return params;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A form body, not the JSON body of the API requests.
        return encodeParameters(getParams(), getParamsEncoding());
    }

    /**
     * Joins the pairs as key=value separated by '&', with both sides URL-encoded. For example,
     * {"platform":"Android"} is sent as jsonMessage=%7B%22platform%22%3A%22Android%22%7D.
     */
    private static byte[] encodeParameters(Map<String, String> params, String encoding) {
        final StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Puts '&' only between pairs, never before the first one.
                if (encodedParams.length() > 0) {
                    encodedParams.append('&');
                }
                encodedParams.append(java.net.URLEncoder.encode(entry.getKey(), encoding));
                encodedParams.append('=');
                encodedParams.append(java.net.URLEncoder.encode(entry.getValue(), encoding));
            }
            return encodedParams.toString().getBytes(encoding);
        } catch (java.io.UnsupportedEncodingException uee) {
            // Turns the checked exception into an unchecked one, because Volley's getBody cannot
            // declare it.
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }
    }

    private String getAdsJsonMessage() {
        final JSONObject json = new JSONObject();
        try {
            try {
                // TYPE_MOBILE gives "cell", and every other network type gives "wifi". When there
                // is no connection, the exception leaves the key out entirely.
                json.put("connexion", ConnectionManager.getInstance(mContext).getNetworkType() == ConnectivityManager.TYPE_MOBILE ? "cell" : "wifi");
            } catch (NoInternetConnectionException e) {
                // sent without the kind of connection
            }
            json.put("platform", "Android");
            json.put("language", LocaleUtils.getLanguageCode(mContext));
        } catch (JSONException e) {
            VLog.e("ELRELIO", "PostAdsRequest jsonMessage", e);
        }
        return json.toString();
    }

    @Override
    protected void processJson(String jsonString) {
        // The raw answer is logged here and nothing else happens to it in this method.
        VLog.d("ELRELIO", "[ADS] " + jsonString);
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        // onGeneralError always comes first. Exactly one specific callback follows: the
        // no-connection callback for NoConnectionError, and the API-error callback for every other
        // error, timeouts included.
        if (mErrorListener != null) {
            mErrorListener.onGeneralError();
            if (volleyError instanceof NoConnectionError) {
                mErrorListener.onNoConnectionError();
            } else {
                mErrorListener.onAPIError();
            }
        }
    }
}
