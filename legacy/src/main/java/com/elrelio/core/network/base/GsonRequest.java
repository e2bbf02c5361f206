package com.elrelio.core.network.base;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Base for Volley requests whose response body is JSON mapped onto clazz by Gson. U is not used in
 * this class.
 */
abstract public class GsonRequest<T, U> extends Request<T> {
    private final Class<T> clazz;
    private final Response.Listener<T> listener;
    private Gson gson;


    public GsonRequest(int method, String url, Class<T> clazz,
                        Response.Listener<T> listener) {
        super(method, url, null);
        this.clazz = clazz;
        this.listener = listener;
    }

    // Built on first use rather than in the constructor, so configureGson overrides see the
    // subclass fields already set.
    private Gson gson() {
        if (gson == null) {
            final GsonBuilder gsonBuilder = new GsonBuilder();
            configureGson(gsonBuilder);
            gson = gsonBuilder.create();
        }
        return gson;
    }

    /**
     * Hook for subclasses to register type adapters before the Gson instance is built; default
     * adds nothing.
     */
    protected void configureGson(final GsonBuilder gsonBuilder) {
        return;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=" + getParamsEncoding();
    }

    @Override
    protected void deliverResponse(final T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    abstract protected void processJson(String jsonString);

    @Override
    protected Response<T> parseNetworkResponse(final NetworkResponse response) {
        try {
            // Charset comes from the response Content-Type header, falling back to UTF-8 when none
            // is given.
            final String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));

            processJson(json);

            // Null when caching headers forbid storing; then the response is delivered without a
            // cache entry.
            final Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            if (cacheEntry != null) {
                // ttl is an absolute time, so getCacheTtl() of 0 makes the entry expire
                // immediately.
                cacheEntry.ttl = System.currentTimeMillis() + getCacheTtl();
            }
            return Response.success(
                    gson().fromJson(json, clazz),cacheEntry);
        } catch (final Throwable t) {
            return Response.error(new ParseError(t));
        }
    }

    /**
     * Returns a Map of complexParams to use for the request body. Values can be any object;
     * complex params are converted to a JSON String with GSON. When not empty, complex params
     * override normal params (getParams()).
     *
     * @throws AuthFailureError in the event of auth failure
     */
    public Map<String, ?> getComplexParams() throws AuthFailureError {
        return null;
    }

    public long getCacheTtl() {
        return 0;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, ?> params = getComplexParams();
        // Complex params win only when non-empty; an empty map falls back to getParams().
        if (params == null || params.size() == 0) {
            params = getParams();
        }

        // A null map from both sources serialises to the JSON literal null.
        final String jsonString = gson().toJson(params);
        try {
            return jsonString.getBytes(getParamsEncoding());
        } catch (final UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), uee);
        }
    }
}
