/*
 * Builds Volley requests against the configured host, computing the URL, headers and Gson adapters
 * from the context's settings and session each time Volley asks for them. Results go to a
 * Response.Listener or to an ElrelioErrorListener. Subclasses change behaviour through hooks:
 * getGetRequestParameters adds GET query parameters, processStatusCode claims HTTP error codes,
 * isDataNotEmpty decides what counts as data, and processDataNotEmpty runs just before a good
 * response reaches the listener. Whenever an error listener is set, it gets onGeneralError first,
 * then at most one specific callback.
 */
package com.elrelio.core.network.base;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.elrelio.core.bean.ErrorBean;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.deserializer.CalendarDeserializer;
import com.elrelio.core.deserializer.DateDeserializer;
import com.elrelio.core.deserializer.LocationBeanDeserializer;
import com.elrelio.core.deserializer.UserBeanDeserializer;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.Base64;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ElrelioRequest<T> extends GsonRequest<T, ErrorBean> {
    private static final String TAG = ElrelioRequest.class.getSimpleName();
    private static final String KEY_TOKEN_ID = "tokenID";
    private static final String HTTPS = "https";
    private static final String HTTP = "http";
    protected static final String LIMIT = "limit";
    protected static final String PAGE = "page";

    protected final Context mContext;
    protected final String mGraphPath;
    protected final ElrelioErrorListener mErrorListener;

    public ElrelioRequest(final Class<T> clazz,
                         final Context context,
                         final int method,
                         final String graphPath,
                         final Response.Listener<T> listener,
                         final ElrelioErrorListener errorListener){
        // The URL passed up is null because getUrl is overridden and rebuilds it on every call
        // from mGraphPath and the environment.
        super(method, null, clazz, listener);
        // The application context is kept rather than the caller's, and getContext hands this same
        // instance to subclasses.
        mContext = context.getApplicationContext();
        mGraphPath = graphPath;
        mErrorListener = errorListener;
        // 5000 ms initial timeout and one retry; Volley grows the timeout by timeout times
        // multiplier, so with multiplier 1 the retry waits 10000 ms.
        setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1));
    }

    /**
     * GsonRequest calls this once, lazily, on first serialisation or parse, so mContext is already
     * set when the user and location deserializers receive it.
     */
    @Override
    protected void configureGson(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        gsonBuilder.registerTypeAdapter(UserBean.class, new UserBeanDeserializer(mContext));
        gsonBuilder.registerTypeAdapter(LocationBean.class, new LocationBeanDeserializer(mContext));
        gsonBuilder.registerTypeAdapter(Calendar.class, new CalendarDeserializer());
    }

    @Override
    protected void processJson(String jsonString) {
        // Runs before Gson parses the body, so the raw text is logged even when parsing then
        // fails.
        VLog.d("ELRELIO", "[BODY] "+jsonString);
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        if(mErrorListener != null) {
            VLog.e("ELRELIO", "[ElrelioRequest]", volleyError);

            // Fired before any specific callback, so listeners can do shared cleanup there.
            mErrorListener.onGeneralError();

            if(volleyError instanceof NoConnectionError) {
                mErrorListener.onNoConnectionError();
            } else {
                if(volleyError.networkResponse != null) {
                    // Checked before processStatusCode, so a subclass cannot claim 401 away from
                    // onUnauthorizedError.
                    if(volleyError.networkResponse.statusCode == 401) {
                        mErrorListener.onUnauthorizedError();
                    } else if(!processStatusCode(volleyError.networkResponse.statusCode)) {
                        mErrorListener.onAPIError();
                    }
                } else {
                    // Errors without a response, such as the ParseError GsonRequest returns when
                    // the body cannot be parsed, are reported as API errors.
                    mErrorListener.onAPIError();
                }
            }
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // A body Gson parses to null counts as no data, so the success listener is skipped and
        // onGeneralError then onNoDataError are sent instead.
        if(isDataNotEmpty(response)) {
            // Runs before the success listener, so subclass side effects such as onNoMoreData
            // reach the error listener first.
            processDataNotEmpty(response);
            super.deliverResponse(response);
        } else if(mErrorListener != null){
            mErrorListener.onGeneralError();
            mErrorListener.onNoDataError();
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map on each call, which lets subclasses add entries to the returned map.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        // Orange, Demo and PreProd all get the same Authorization header; others send none.
        if(SettingsManager.getInstance(mContext).getEnvironment() == Constants.ENVIRONMENT_DEMO
                || SettingsManager.getInstance(mContext).getEnvironment() == Constants.ENVIRONMENT_PREPROD) {
            headers.put("Authorization", "Basic " + Base64.encode(":".getBytes()));
        }
        if(SettingsManager.getInstance(mContext).getEnvironment() == Constants.ENVIRONMENT_ORANGE) {
            headers.put("Authorization", "Basic " + Base64.encode(":".getBytes()));
        }
        // Language and User-Agent are read per call, so changes in locale or session apply to
        // requests not yet sent.
        headers.put("Accept-Language", LocaleUtils.getLanguageCode(mContext));
        headers.put("User-Agent", SessionManager.getInstance(mContext).getUserAgent());
        return headers;
    }

    //The scheme http/https is computed on each call from the environment configuration
    @Override
    public String getUrl() {
        final String scheme =
                Constants.getEnvironment(mContext).ENABLE_HTTPS
                        ? HTTPS
                        : HTTP;

        // HOST is set as an already encoded authority and mGraphPath as the path.
        final Uri.Builder uriBuilder = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(
                        Constants.getEnvironment(mContext).HOST
                )
                .path(
                        mGraphPath
                );
        final String meTokenId = SettingsManager.getInstance(mContext).getMeTokenId();
        // The stored token is sent as the tokenID query parameter on every method, not only GET.
        if (meTokenId != null) {
            uriBuilder.appendQueryParameter(KEY_TOKEN_ID, meTokenId);
        }
        // Only GET puts request parameters in the query string; other methods send
        // getComplexParams or getParams as a JSON body via GsonRequest.getBody. Example: a
        // pagination request for page 2 with a stored token yields a query of tokenID, then
        // page=2, then limit=10.
        if (getMethod() == Method.GET) {
            ArrayList<KeyValueBean> params = null;
            try {
                params = getGetRequestParameters();
            } catch (AuthFailureError authFailureError) {
                VLog.e(TAG, "Can't auth", authFailureError);

            }
            for (KeyValueBean param : params) {
                uriBuilder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return uriBuilder.build().toString();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Override to treat empty payloads as missing; returning false routes a response to
     * onNoDataError.
     */
    protected boolean isDataNotEmpty(T object) {
        return object != null;
    }

    protected void processDataNotEmpty(final T object) {
        //Nothing here, you can override this method if you want to process something in a child
    }

    /**
     * Return true for codes a subclass handles itself, to stop onAPIError; 401 never reaches this.
     */
    protected boolean processStatusCode(int statusCode) {
        return false;
    }

    @Override
    protected Map<String,String> getParams() throws AuthFailureError {
        // Empty by default, so a non-GET request without complex params sends the JSON body {}.
        return new HashMap<String,String>();
    }

    /**
     * Empty by default; only read by getUrl for GET requests.
     */
    protected ArrayList<KeyValueBean> getGetRequestParameters() throws AuthFailureError {
        return new ArrayList<KeyValueBean>();
    }
}
