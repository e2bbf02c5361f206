package com.elrelio.core.network.base;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.utils.StethoUtils;

/**
 * Holds one process-wide Volley queue built lazily on first use and gives static helpers to add
 * and cancel requests by tag.
 */
public class VolleyManager {

    private static RequestQueue sRequestQueue = null;

    private VolleyManager() {}

    public synchronized static RequestQueue getRequestQueue(final Context context) {
        // Synchronised, so concurrent first calls build only one queue; later contexts are
        // ignored.
        if (sRequestQueue == null) {
            final OkHttpStack okHttpStack = new OkHttpStack(context.getApplicationContext(), SessionManager.getInstance(context));
            // The interceptor goes onto the stack before the queue is created, so every request
            // passes through it.
            StethoUtils.addNetworkInterceptor(okHttpStack);
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), okHttpStack);
        }
        return sRequestQueue;
    }

    public static void addRequestToQueue(final Context context, final Request request) {
        getRequestQueue(context).add(request);
    }

    @SuppressWarnings("unchecked")
    public static void addRequestToQueue(final Context context, final Request request, final Object tag) {
        // setTag returns the request itself, so the tagged request is queued and can later be
        // dropped with cancelRequest using the same tag.
        getRequestQueue(context).add(request.setTag(tag));
    }

    public static void cancelRequest(final Context context, final Object tag) {
        // Cancels every queued or running request whose tag matches; a cancelled request gets
        // neither response nor error callback from Volley.
        getRequestQueue(context).cancelAll(tag);
    }

}
