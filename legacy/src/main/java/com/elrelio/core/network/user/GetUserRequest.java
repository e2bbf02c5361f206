/*
 * Fetches a user with a GET whose path is the user id, optionally adding query parameters kept as
 * key-value pairs.
 */
package com.elrelio.core.network.user;

import android.content.Context;

import com.android.volley.Response;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequestLogged;

import java.util.ArrayList;

public class GetUserRequest extends ElrelioRequestLogged<UserBean> {

    private ArrayList<KeyValueBean> mParams;

    public GetUserRequest(Context context, String userId, Response.Listener<UserBean> listener, ElrelioErrorListener errorListener) {
        // The user id fills the place that other requests give a fixed path.
        super(UserBean.class, context, Method.GET, userId, listener, errorListener);
        // An empty list means the GET carries no extra parameters.
        mParams = new ArrayList<KeyValueBean>();
    }

    public GetUserRequest(Context context, String userId, ArrayList<KeyValueBean> params,Response.Listener<UserBean> listener, ElrelioErrorListener errorListener) {
        super(UserBean.class, context, Method.GET, userId, listener, errorListener);
        // The caller's list is stored as is, so later changes the caller makes to it are seen by
        // getGetRequestParameters.
        mParams = params;
    }

    @Override
    public ArrayList<KeyValueBean> getGetRequestParameters() {
        return mParams;
    }
}
