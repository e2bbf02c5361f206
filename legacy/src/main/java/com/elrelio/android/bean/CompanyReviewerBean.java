/*
 * Holds the author of a review as Gson reads it, and as a Parcelable that CompanyReviewBean nests
 * inside its own parcel. The five fields are written and read back in the same order, with both
 * booleans as single bytes.
 */
package com.elrelio.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The author of a company review: anonymous or a member (public token, name, picture), and whether they still work there.
 */
public class CompanyReviewerBean implements Parcelable {

    @SerializedName("anonymous")
    private boolean mAnonymous;

    @SerializedName("publicToken")
    private String mPublicToken;

    @SerializedName("name")
    private String mName;

    @SerializedName("pictureLarge")
    private String mPictureLarge;

    @SerializedName("currentEmployee")
    private boolean mCurrentEmployee;

    public CompanyReviewerBean() {
    }

    public boolean isAnonymous() {
        return mAnonymous;
    }

    public String getPublicToken() {
        return mPublicToken;
    }

    public String getName() {
        return mName;
    }

    public String getPictureLarge() {
        return mPictureLarge;
    }

    /**
     * True only for a non-null, non-empty URL: null or "" give false, while a string of spaces
     * still counts as a picture.
     */
    public boolean hasPicture() {
        return mPictureLarge != null && mPictureLarge.length() > 0;
    }

    public boolean isCurrentEmployee() {
        return mCurrentEmployee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mAnonymous ? (byte) 1 : (byte) 0);
        dest.writeString(mPublicToken);
        dest.writeString(mName);
        dest.writeString(mPictureLarge);
        dest.writeByte(mCurrentEmployee ? (byte) 1 : (byte) 0);
    }

    protected CompanyReviewerBean(Parcel in) {
        // Any non-zero byte reads as true, matching the 1 that writeToParcel writes for true.
        mAnonymous = in.readByte() != 0;
        mPublicToken = in.readString();
        mName = in.readString();
        mPictureLarge = in.readString();
        mCurrentEmployee = in.readByte() != 0;
    }

    /**
     * readParcelable in CompanyReviewBean finds this field by reflection, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<CompanyReviewerBean> CREATOR = new Creator<CompanyReviewerBean>() {
        public CompanyReviewerBean createFromParcel(Parcel source) {
            return new CompanyReviewerBean(source);
        }

        public CompanyReviewerBean[] newArray(int size) {
            return new CompanyReviewerBean[size];
        }
    };
}
