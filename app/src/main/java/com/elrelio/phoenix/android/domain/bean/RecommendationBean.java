/*
 * Pairs a recommending user, held as a nested UserBean, with an endorsement text. The bean is
 * filled by Gson from "user" and "endorsement", by a constructor, or from a parcel. The user is
 * parcelled with writeParcelable and read back with UserBean's class loader, followed by the
 * endorsement string. Two recommendations are equal when both have users with equal UUIDs.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class RecommendationBean implements Parcelable {

    public final static String TAG = RecommendationBean.class.getSimpleName();

    @SerializedName("user")
    public UserBean mUserBean;
    @SerializedName("endorsement")
    public String mEndorsement;

    public RecommendationBean() {
    }

    public RecommendationBean(final UserBean userBean, final String endorsement) {
        mUserBean = userBean;
        mEndorsement = endorsement;
    }

    public RecommendationBean(final Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        // readParcelable needs UserBean's class loader to find the nested bean's CREATOR; a null
        // written by writeParcelable reads back as null.
        this.mUserBean = in.readParcelable(UserBean.class.getClassLoader());
        this.mEndorsement = in.readString();
    }

    public static final Creator<RecommendationBean> CREATOR = new Creator<RecommendationBean>() {
        @Override
        public RecommendationBean createFromParcel(final Parcel source) {
            return new RecommendationBean(source);
        }

        @Override
        public RecommendationBean[] newArray(final int size) {
            return new RecommendationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeParcelable(this.mUserBean, flags);
        dest.writeString(this.mEndorsement);
    }

    public UserBean getUser() {
        return mUserBean;
    }

    public String getUserImageUrl() {
        // Falls back to an empty string when there is no user or the user has no avatar URL, so
        // callers never get null here.
        return mUserBean != null && mUserBean.getAvatarUrl() != null ? mUserBean.getAvatarUrl() : "";
    }

    public String getEndorsement() {
        return mEndorsement;
    }

    @Override
    public boolean equals(Object object) {
        // When this bean has no user the result is false; otherwise the other bean also needs a
        // user, and only the two UUIDs are compared, ignoring the endorsement text.
        if (object instanceof RecommendationBean && mUserBean != null) {
            final RecommendationBean recommendationBean = (RecommendationBean) object;

            return recommendationBean.getUser() != null
                    && mUserBean.getUuid().equals(recommendationBean.getUser().getUuid());
        }
        return false;
    }
}
