/*
 * Wraps the UserBean of a recruiter, filled by Gson from the "user" key or from a parcel, where it
 * is the single parcelled item. The getters forward to that UserBean for the avatar, UUID, full
 * name and headline. When no user is set they return an empty string instead.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class RecruiterBean implements Parcelable {

    public final static String TAG = RecruiterBean.class.getSimpleName();

    @SerializedName("user")
    public UserBean mUser;

    public RecruiterBean(final Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        // The user may be absent: a null given to writeParcelable reads back as null here, and the
        // getters below cover that case with empty strings.
        mUser = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Creator<RecruiterBean> CREATOR = new Creator<RecruiterBean>() {
        @Override
        public RecruiterBean createFromParcel(final Parcel source) {
            return new RecruiterBean(source);
        }

        @Override
        public RecruiterBean[] newArray(final int size) {
            return new RecruiterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeParcelable(this.mUser, flags);
    }

    public String getUserAvatar() {
        // Only the missing-user case is mapped to an empty string; whatever UserBean returns
        // passes through unchanged.
        return mUser == null ? "" : mUser.getAvatarUrl();
    }

    public String getUserUuid() {
        return mUser == null ? "" : mUser.getUuid();
    }

    public String getUserFullName() {
        return mUser == null ? "" : mUser.getFullName();
    }

    public String getUserHeadline() {
        return mUser == null ? "" : mUser.getHeadline();
    }

    public UserBean getUserBean() {
        return mUser;
    }
}
