/*
 * Holds a company rating: an overall score, a trust value, a nested user review and the time of
 * the last rating. The fields are mapped by Gson from the SerializedName keys, and the bean moves
 * between Android components as a Parcelable. Each boxed number is parceled behind a presence byte
 * so null is kept, while the review uses its own Parcelable code. Getters fill in zero for missing
 * numbers, and getOverall also stores that zero.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class CompanyRatingBean implements Parcelable {

    public static final String TAG = CompanyRatingBean.class.getSimpleName();

    @SerializedName("overall") public Float mOverall;
    @SerializedName("trust") public Integer mTrust;
    @SerializedName("reviews") public UserReviewBean mReview;
    @SerializedName("lastUpdate") public Long mLastRatingDate;

    /**
     * The only constructor apart from the Parcel one; it sets just the overall score, leaving
     * trust, review and date null.
     */
    public CompanyRatingBean(final Float myUserRating) {
        mOverall = myUserRating;
    }

    /**
     * Reads overall, trust, review, then the last date, with each number guarded by a byte where 0
     * means null. This must match writeToParcel exactly.
     */
    public CompanyRatingBean(Parcel in) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

        if (in.readByte() == 0) {
            mOverall = null;
        } else {
            mOverall = in.readFloat();
        }
        if (in.readByte() == 0) {
            mTrust = null;
        } else {
            mTrust = in.readInt();
        }
        mReview = in.readParcelable(UserReviewBean.class.getClassLoader());
        if (in.readByte() == 0) {
            mLastRatingDate = null;
        } else {
            mLastRatingDate = in.readLong();
        }
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

        if (mOverall == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(mOverall);
        }
        if (mTrust == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mTrust);
        }
        dest.writeParcelable(mReview, flags);
        if (mLastRatingDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mLastRatingDate);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyRatingBean> CREATOR = new Creator<CompanyRatingBean>() {
        @Override
        public CompanyRatingBean createFromParcel(Parcel in) {
            return new CompanyRatingBean(in);
        }

        @Override
        public CompanyRatingBean[] newArray(int size) {
            return new CompanyRatingBean[size];
        }
    };

    /**
     * Writes 0f back into mOverall when it is null, so afterwards the bean parcels a present zero
     * instead of a null score.
     */
    public Float getOverall() {
        if (mOverall == null) {
            mOverall = 0f;
        }

        return mOverall;
    }

    public Integer getTrust() {
        return (mTrust != null) ? mTrust : 0;
    }

    public UserReviewBean getReview() {
        return mReview;
    }

    /**
     * Returns the lastUpdate value, with a missing date coming back as 0 rather than null.
     */
    public Long getLastPostedDate() {
        return (mLastRatingDate != null) ? mLastRatingDate : 0;
    }
}
