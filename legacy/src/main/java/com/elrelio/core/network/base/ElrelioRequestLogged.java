/*
 * Adds an x-session-id header from the SessionManager to every header set built by ElrelioRequest.
 */
package com.elrelio.core.network.base;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.elrelio.core.data.SessionManager;

import java.util.Map;

public class ElrelioRequestLogged<T> extends ElrelioRequest<T> {

    public ElrelioRequestLogged(final Class<T> clazz,
                               final Context context,
                               final int method,
                               final String graphPath,
                               final Response.Listener<T> listener,
                               final ElrelioErrorListener errorListener) {
        super(clazz, context, method, graphPath, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // With no session the header is still sent, carrying the literal text "null", so the
        // server always sees the header.
        if (SessionManager.getInstance(getContext()).getSessionId() != null) {
            headers.put("x-session-id", SessionManager.getInstance(getContext()).getSessionId());
        } else {
            headers.put("x-session-id", "null");
        }
        return headers;
    }
}
