/*
 * Wraps the single token string that Gson maps to the "token" field of the JSON.
 */
package com.elrelio.phoenix.android.domain.bean;

import com.google.gson.annotations.SerializedName;

public class SignupBean {

    @SerializedName("token")
    public String mToken;

    public SignupBean(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
