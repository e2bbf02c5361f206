/*
 * Builds one request that follows or unfollows a company. setFollowed picks a POST to the
 * followers list or a DELETE of the member's own follower entry, whose graph id is read from
 * SettingsManager when the request is built. The onPage value goes out as a parameter only when
 * one is given.
 */
package com.elrelio.android.network.company;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequestLogged;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows a company (POST /{id}/followers, with the page it is done from as "onPage") or stops
 * following it (DELETE /{id}/followers/{member's graph id}), as ContentManager does.
 */
public class FollowCompanyRequest extends ElrelioRequestLogged<Object> {

    private final String mOnPage;

    public FollowCompanyRequest(Context context, String companyId, String onPage, boolean setFollowed,
                                Response.Listener<Object> listener, ElrelioErrorListener errorListener) {
        // The method and the path are chosen together, so a POST always goes to the list and a
        // DELETE always names the member's entry.
        super(Object.class, context, setFollowed ? Method.POST : Method.DELETE,
                setFollowed ? "/" + companyId + "/followers"
                        : "/" + companyId + "/followers/" + SettingsManager.getInstance(context).getMeGraphId(),
                listener, errorListener);
        mOnPage = onPage;
        // Caching is turned off so that Volley neither stores nor serves a cached answer for a
        // follow or an unfollow.
        setShouldCache(false);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        final Map<String, String> params = new HashMap<String, String>();
        // A null onPage leaves the map empty, so no onPage key is sent at all.
        if (mOnPage != null) {
            params.put("onPage", mOnPage);
        }
        return params;
    }
}
