/*
 * Holds a company review summary: recommend and trust numbers plus a list of categories, mapped by
 * Gson from the SerializedName keys. It is sent between Android components as a Parcelable. The
 * two Integers travel behind presence bytes so that null is kept, and the category list is written
 * and rebuilt through CategoryBean's CREATOR. Getters swap missing values for 0 or an empty list.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CompanyReviewBean implements Parcelable {

    public static final String TAG = CompanyReviewBean.class.getSimpleName();

    @SerializedName("recommend") public Integer mRecommend;
    @SerializedName("trust") public Integer mTrust;
    @SerializedName("categories") public List<CategoryBean> mCategories;

    public CompanyReviewBean() {}

    public CompanyReviewBean(Parcel in) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

        // A 0 byte means the number was null; otherwise an int follows. Recommend is read first,
        // then trust, matching writeToParcel.
        if (in.readByte() == 0) {
            mRecommend = null;
        } else {
            mRecommend = in.readInt();
        }
        if (in.readByte() == 0) {
            mTrust = null;
        } else {
            mTrust = in.readInt();
        }
        // Pairs with writeTypedList in writeToParcel, and both rely on CategoryBean's own
        // parceling. A null list is written as null and read back as null.
        mCategories = in.createTypedArrayList(CategoryBean.CREATOR);
    }

    public Integer getRecommand() {
        return (mRecommend != null) ? mRecommend : 0;
    }

    public Integer getTrust() {
        return (mTrust != null) ? mTrust : 0;
    }

    /**
     * When the list is null, a new empty list is returned without being stored, so anything added
     * to it does not reach this bean.
     */
    public List<CategoryBean> getCategories() {
        return (mCategories != null) ? mCategories : new ArrayList<>();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

        if (mRecommend == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mRecommend);
        }
        if (mTrust == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mTrust);
        }
        dest.writeTypedList(mCategories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyReviewBean> CREATOR = new Creator<CompanyReviewBean>() {
        @Override
        public CompanyReviewBean createFromParcel(Parcel in) {
            return new CompanyReviewBean(in);
        }

        @Override
        public CompanyReviewBean[] newArray(int size) {
            return new CompanyReviewBean[size];
        }
    };
}
