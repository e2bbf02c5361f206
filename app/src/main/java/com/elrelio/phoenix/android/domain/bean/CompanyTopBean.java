/*
 * Represents one entry of a company ranking: identity fields, a rank, nested ratings and a user
 * review. It is filled by Gson from the SerializedName keys or by the chained constructors, and is
 * passed between Android components as a Parcelable. A boolean loaded flag, changed only through
 * setLoaded, lives in memory only and is never parceled. getOverallRating and getRating read
 * through to the nested RatingsBean and fall back to zero when it is absent.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class CompanyTopBean implements Parcelable {

    public static final String TAG = CompanyTopBean.class.getSimpleName();

    @Expose(deserialize = false, serialize = false) public boolean mLoaded;
    @SerializedName("uuid") public String mUuid;
    @SerializedName("name") public String mName;
    @SerializedName("logoUrl") public String mLogoUrl;
    @SerializedName("rank") public Integer mRank;
    @SerializedName("ratings") public RatingsBean mRatings;
    @SerializedName("review") public UserReviewBean mReviews;

	/**
	 * Base of the constructor chain: the name and name-plus-logo constructors call through here,
	 * so each of them sets the uuid and a false loaded flag.
	 */
	public CompanyTopBean(final String uuid) {
		this.mUuid = uuid;

        mLoaded = false;
	}

	public CompanyTopBean(final String uuid, final String name) {
		this(uuid);

		this.mName = name;
	}

	public CompanyTopBean(final String uuid, final String name, final String logoUrl) {
		this(uuid, name);

		this.mLogoUrl = logoUrl;
	}

	/**
	 * Reads uuid, name and logoUrl, then a presence byte and the rank, then ratings and review as
	 * nested Parcelables. mLoaded is left at its default.
	 */
	public CompanyTopBean(Parcel in) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

		mUuid = in.readString();
		mName = in.readString();
		mLogoUrl = in.readString();

        if (in.readByte() == 0) {
            mRank = null;
        } else {
            mRank = in.readInt();
        }
		mRatings = in.readParcelable(RatingsBean.class.getClassLoader());
		mReviews = in.readParcelable(UserReviewBean.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, final int flags) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

		dest.writeString(mUuid);
		dest.writeString(mName);
		dest.writeString(mLogoUrl);

        if (mRank == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mRank);
        }
		dest.writeParcelable(mRatings, flags);
		dest.writeParcelable(mReviews, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CompanyTopBean> CREATOR = new Creator<CompanyTopBean>() {
		@Override
		public CompanyTopBean createFromParcel(Parcel in) {
			return new CompanyTopBean(in);
		}

		@Override
		public CompanyTopBean[] newArray(int size) {
			return new CompanyTopBean[size];
		}
	};

	public String getUuid() {
		return mUuid;
	}

    public Integer getRank() {
        return mRank;
    }
	
	public String getName() {
        return (mName == null) ? "" : mName;
	}
	
	public String getLogoUrl() {
		return mLogoUrl;
	}
	
	public void setUuid(final String uuid) {
		mUuid = uuid;
	}
	
	public void setName(final String name) {
		mName = name;
	}

	/**
	 * Returns 0 when there is no ratings object, otherwise the overall value RatingsBean reports.
	 */
	public float getOverallRating() {
		if (mRatings == null) {
            return 0f;
        } else {
            return mRatings.getOverall();
        }
	}

	/**
	 * Returns 0 without a ratings object, otherwise RatingsBean's count.
	 */
	public int getRating() {
		if (mRatings == null) {
            return 0;
        }
		return mRatings.getCount();
	}
	
	public UserReviewBean getReviewBean() {
		return mReviews;
	}
	
	public RatingsBean getRatingBean() {
		return mRatings;
	}

	public void setRatings(final RatingsBean ratings) {
		mRatings = ratings;
	}

	public void setReviews(final UserReviewBean reviews) {
		mReviews = reviews;
	}

    public boolean isLoaded() {
        return mLoaded;
    }

    public void setLoaded(final boolean loaded) {
        mLoaded = loaded;
    }
}
