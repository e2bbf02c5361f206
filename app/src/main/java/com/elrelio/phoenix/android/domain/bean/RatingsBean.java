/*
 * Collects rating figures: an overall Float, the count, recommend and ranking Integers, and a list
 * of Double values. Gson fills all of them, while the constructor sets only the overall value. The
 * four single values are parcelled in the order overall, count, recommend, ranking, each behind a
 * presence byte so that null survives the trip. Getters replace null with zero, and getOverall
 * also stores that zero back into the field.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.List;

public class RatingsBean implements Parcelable {

    public final static String TAG = RatingsBean.class.getSimpleName();

    public static final Parcelable.Creator<RatingsBean> CREATOR = new Parcelable.Creator<RatingsBean>() {
        @Override
        public RatingsBean createFromParcel(final Parcel source) {
            return new RatingsBean(source);
        }

        @Override
        public RatingsBean[] newArray(final int size) {
            return new RatingsBean[size];
        }
    };

    @SerializedName("count")
    public Integer mCount;
    @SerializedName("overall")
    public Float mOverall;
    @SerializedName("recommend")
    public Integer mRecommend;
    @SerializedName("ranking")
    public Integer mRanking;
    /**
     * Set only by Gson or setDistributionList; getDistributionList hands back the same list
     * object, possibly null.
     */
    @SerializedName("distribution")
    public List<Double> mDistributionList;

    /**
     * Leaves count, recommend, ranking and the distribution null, so their getters report 0 and
     * the list getter returns null.
     */
    public RatingsBean(final Float overall) {
        mOverall = overall;
    }

    public RatingsBean(final Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        // The read order here differs from the field declaration order and must stay equal to
        // writeToParcel's: overall, count, recommend, ranking. A flag of 0 means null with no
        // value after it, so a null count gives just 0, while a count of 12 gives 1 and then 12.
        if (in.readByte() == 0) {
            this.mOverall = null;
        } else {
            this.mOverall = in.readFloat();
        }
        if (in.readByte() == 0) {
            this.mCount = null;
        } else {
            this.mCount = in.readInt();
        }
        if (in.readByte() == 0) {
            this.mRecommend = null;
        } else {
            this.mRecommend = in.readInt();
        }
        if (in.readByte() == 0) {
            this.mRanking = null;
        } else {
            this.mRanking = in.readInt();
        }
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        if (this.mOverall == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.mOverall);
        }
        if (this.mCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.mCount);
        }
        if (this.mRecommend == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.mRecommend);
        }
        if (this.mRanking == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.mRanking);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Float getOverall() {
        if (mOverall == null) {
            // Unlike the other getters, this writes the default into the field, so after the first
            // call a later writeToParcel stores 1 and then 0.0 instead of a lone 0.
            mOverall = 0.0f;
        }
        return mOverall;
    }

    public Integer getCount() {
        return mCount == null ? 0 : mCount;
    }

    public Integer getRecommend() {
        return mRecommend == null ? 0 : mRecommend;
    }

    public Integer getRanking() {
        return mRanking == null ? 0 : mRanking;
    }

    public List<Double> getDistributionList() {
        return mDistributionList;
    }

    public void setDistributionList(List<Double> distribution) {
        mDistributionList = distribution;
    }
}
