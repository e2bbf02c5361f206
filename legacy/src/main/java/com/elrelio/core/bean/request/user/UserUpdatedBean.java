package com.elrelio.core.bean.request.user;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a profile update: the id of the member updated.
 */
public class UserUpdatedBean {

    @SerializedName("id")
    private String mId;

    public String getId() {
        return mId;
    }
}
