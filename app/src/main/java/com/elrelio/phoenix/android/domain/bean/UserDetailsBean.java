/*
 * Plain Gson-mapped holder for a user's identity and contact details; it does not implement
 * Parcelable. Every getter turns a null field into an empty string, so callers of the getters
 * never receive null. The public fields themselves stay null when a JSON key was absent.
 */
package com.elrelio.phoenix.android.domain.bean;

import com.google.gson.annotations.SerializedName;

public class UserDetailsBean {

    @SerializedName("uuid")
    public String mUuid;

    @SerializedName("firstName")
    public String mFirstName;

    @SerializedName("lastName")
    public String mLastName;

    @SerializedName("headline")
    public String mHeadline;

    @SerializedName("email")
    public String mEmail;

    @SerializedName("phone")
    public String mPhone;

    @SerializedName("avatarUrl")
    public String mAvatarUrl;

    public String getUuid() {
        return (mUuid == null) ? "" : mUuid;
    }

    public String getFirstName() {
        return (mFirstName == null) ? "" : mFirstName;
    }

    public String getLastName() {
        return (mLastName == null) ? "" : mLastName;
    }

    public String getHeadline() {
        return (mHeadline == null) ? "" : mHeadline;
    }

    public String getEmail() {
        return (mEmail == null) ? "" : mEmail;
    }

    public String getPhone() {
        return (mPhone == null) ? "" : mPhone;
    }

    public String getAvatarUrl() {
        return (mAvatarUrl == null) ? "" : mAvatarUrl;
    };

    /**
     * This is the only setter; the other fields are filled by Gson or assigned through the public
     * fields.
     */
    public void setUuid(String uuid) {
        mUuid = uuid;
    }

}
