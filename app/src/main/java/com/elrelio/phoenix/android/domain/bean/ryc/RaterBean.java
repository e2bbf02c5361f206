/*
 * Carries the rater's id and two nullable integer choices, privacy and status, mapped to JSON by
 * Gson and passed between Android components as a Parcelable. writeToParcel puts the id string
 * first, then for each integer a presence byte followed by the int only when it is set; the
 * private constructor reached through CREATOR reads them back in that same order.
 */
package com.elrelio.phoenix.android.domain.bean.ryc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class RaterBean implements Parcelable {

    public static final String TAG = RaterBean.class.getSimpleName();

    @SerializedName("id")
    public String mId;

    @SerializedName("privacy")
    public Integer mPrivacy;

    @SerializedName("status")
    public Integer mStatus;

    /**
     * The token argument is stored as the id.
     */
    public RaterBean(String token, Integer privacy, Integer status) {
        mId = token;
        mPrivacy = privacy;
        mStatus = status;
    }

    private RaterBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mId = in.readString();

        // Byte 0 means null with no int after it, so with privacy null and status 2 the Parcel
        // holds the id, then 0, then 1 and 2.
        if (in.readByte() == 0) {
            mPrivacy = null;
        } else {
            mPrivacy = in.readInt();
        }

        if (in.readByte() == 0) {
            mStatus = null;
        } else {
            mStatus = in.readInt();
        }

    }

    /**
     * The order must match the private constructor; swapping the two integer blocks would exchange
     * privacy and status when the Parcel is read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mId);
        if (mPrivacy == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mPrivacy);
        }

        if (mStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mStatus);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RaterBean> CREATOR = new Parcelable.Creator<RaterBean>() {
        @Override
        public RaterBean createFromParcel(Parcel in) {
            return new RaterBean(in);
        }

        @Override
        public RaterBean[] newArray(int size) {
            return new RaterBean[size];
        }
    };

    public String getId() {
        return mId;
    }

    public Integer getPrivacy() {
        return mPrivacy;
    }

    public void setPrivacy(Integer privacy) {
        mPrivacy = privacy;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setStatus(Integer status) {
        mStatus = status;
    }
}
