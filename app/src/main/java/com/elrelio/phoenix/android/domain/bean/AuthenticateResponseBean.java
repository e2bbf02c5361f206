/*
 * Carries an authentication reply parsed from the JSON keys token, user and ttl.
 */
package com.elrelio.phoenix.android.domain.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthenticateResponseBean {

    @SerializedName("token")
    public String mToken;

    @SerializedName("user")
    public UserBean mUser;

    @SerializedName("ttl")
    public Integer mTtl;

    /**
     * Leaves mTtl null, so getTtl returns null for beans built here.
     */
    public AuthenticateResponseBean(final String token, final UserBean user) {
        mToken = token;
        mUser = user;
    }

    public String getToken() {
        return mToken;
    }

    public UserBean getUser() {
        return mUser;
    }

    public Integer getTtl() {
        return mTtl;
    }

    /**
     * Delegates to the user, so mUser must be set; a null user throws NullPointerException.
     */
    public List<String> getProfileCompletePossibilities() {
        return mUser.getProfileCompletePossibilities();
    }
}
