package com.elrelio.android.network;

import android.content.Context;

import com.elrelio.core.network.base.ElrelioRequestLogged;

/**
 * POST /{member id}/visits: records that the signed-in member viewed this member's profile (what
 * the profile's visits list shows). Nothing is done with the answer.
 */
public class PostVisitsRequest extends ElrelioRequestLogged<Object> {

    public PostVisitsRequest(Context context, String userId) {
        super(Object.class, context, Method.POST, "/" + userId + "/visits", null, null);
        setShouldCache(false);
    }
}
