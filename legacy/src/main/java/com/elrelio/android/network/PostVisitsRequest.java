package com.elrelio.android.network;

import android.content.Context;

import com.elrelio.core.network.base.ElrelioRequestLogged;

/**
 * Records that the member viewed a profile (POST /{id}/visits); sent when a profile page comes to
 * the front of a slider, its answer is not awaited.
 */
public class PostVisitsRequest extends ElrelioRequestLogged<Object> {

    public PostVisitsRequest(Context context, String profileId) {
        super(Object.class, context, Method.POST, "/" + profileId + "/visits", null, null);
        setShouldCache(false);
    }
}
