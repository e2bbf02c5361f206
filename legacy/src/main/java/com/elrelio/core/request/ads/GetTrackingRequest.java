/*
 * Fires an ad tracking URL as a GET; the answer body is discarded and a failure is only logged, so
 * it never reaches the caller.
 */
package com.elrelio.core.request.ads;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.elrelio.core.util.common.VLog;

/**
 * Calls an ad tracking URL (impression or click); the answer is not used.
 */
public class GetTrackingRequest extends StringRequest {

    public GetTrackingRequest(Context context, String url) {
        super(Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // nothing to read
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VLog.w("ELRELIO", "tracking call failed: " + error);
            }
        });
        // Caching is off so that each impression or click reaches the server rather than being
        // answered from Volley's cache.
        setShouldCache(false);
    }
}
