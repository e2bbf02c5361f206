/*
 * Sends the member's profile changes as a PUT to /me and hands the answer back as a
 * UserUpdatedBean.
 */
package com.elrelio.core.network.user;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.elrelio.core.bean.request.user.UserUpdatedBean;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequestLogged;

import java.util.Map;

/**
 * PUT /me: updates the given fields of the signed-in member's profile (the body is the JSON of the
 * map).
 */
public class PutUserRequest extends ElrelioRequestLogged<UserUpdatedBean> {

    private static final String GRAPH_PATH = "/me";

    private final Map<String, String> mParams;

    public PutUserRequest(Context context, Response.Listener<UserUpdatedBean> listener,
                          ElrelioErrorListener errorListener, Map<String, String> params) {
        super(UserUpdatedBean.class, context, Method.PUT, GRAPH_PATH, listener, errorListener);
        mParams = params;
        // Caching is off so that the answer to an update is never stored or replayed.
        setShouldCache(false);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Returns the caller's map itself, not a copy, so the map should not be changed while the
        // request is pending.
        return mParams;
    }
}
