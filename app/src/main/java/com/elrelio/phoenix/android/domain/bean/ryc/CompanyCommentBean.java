/*
 * Holds the free-text part of a company review (title, positive, negative, advice) and its id,
 * mapped to JSON keys by Gson and sent through Android Parcels. Its five strings go into the
 * Parcel in a fixed order, and the private constructor reached through CREATOR reads them back in
 * that same order, so each string lands in its own field.
 */
package com.elrelio.phoenix.android.domain.bean.ryc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class CompanyCommentBean implements Parcelable {

    public static final String TAG = CompanyCommentBean.class.getSimpleName();

    @SerializedName("title")
    public String mTitle;

    @SerializedName("positive")
    public String mPositive;

    @SerializedName("negative")
    public String mNegative;

    @SerializedName("advice")
    public String mAdvice;

    /**
     * The JSON key "id" maps to mReviewId, which getId and setId expose.
     */
    @SerializedName("id")
    public String mReviewId;

    /**
     * The no-argument constructor leaves every field null until the setters run.
     */
    public CompanyCommentBean() {
    }

    /**
     * Must stay in step with writeToParcel: adding or reordering a field on one side only would
     * shift every later string into the wrong field.
     */
    private CompanyCommentBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);

        mTitle = in.readString();
        mPositive = in.readString();
        mNegative = in.readString();
        mAdvice = in.readString();
        mReviewId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);

        dest.writeString(mTitle);
        dest.writeString(mPositive);
        dest.writeString(mNegative);
        dest.writeString(mAdvice);
        dest.writeString(mReviewId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPositive() {
        return mPositive;
    }

    public String getNegative() {
        return mNegative;
    }

    public String getAdvice() {
        return mAdvice;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setPositive(String positive) {
        mPositive = positive;
    }

    public void setNegative(String negative) {
        mNegative = negative;
    }

    public void setAdvice(String advice) {
        mAdvice = advice;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CompanyCommentBean> CREATOR = new Parcelable.Creator<CompanyCommentBean>() {
        @Override
        public CompanyCommentBean createFromParcel(Parcel in) {
            return new CompanyCommentBean(in);
        }

        @Override
        public CompanyCommentBean[] newArray(int size) {
            return new CompanyCommentBean[size];
        }
    };

    public String getId() {
        return mReviewId;
    }

    public void setId(String reviewId) {
        mReviewId = reviewId;
    }
}
