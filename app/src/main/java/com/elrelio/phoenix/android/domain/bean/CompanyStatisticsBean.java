/*
 * Holds company statistics: two text fields, employees and since, plus three optional whole-number
 * figures. The fields are mapped by Gson from the SerializedName keys, and the bean passes between
 * Android components as a Parcelable. The strings are parceled directly, and each Integer goes
 * behind a presence byte so that null survives the trip. Unlike the other beans here, the getters
 * hand back the raw fields, so callers must handle null.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class CompanyStatisticsBean implements Parcelable {

    public static final String TAG = CompanyStatisticsBean.class.getSimpleName();

    @SerializedName("employees") public String mEmployees;
    @SerializedName("since") public String mSince;
    @SerializedName("women") public Integer mWoman;
    @SerializedName("seniority") public Integer mSeniority;
    @SerializedName("age") public Integer mAge;

    public CompanyStatisticsBean() {}

	/**
	 * Reads the two strings first, then women, seniority and age. Each number is preceded by a
	 * byte where 0 means null and anything else means an int follows.
	 */
	public CompanyStatisticsBean(Parcel in) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

		mEmployees = in.readString();
		mSince = in.readString();

        if (in.readByte() == 0) {
            mWoman = null;
        } else {
            mWoman = in.readInt();
        }
        if (in.readByte() == 0) {
            mSeniority = null;
        } else {
            mSeniority = in.readInt();
        }
        if (in.readByte() == 0) {
            mAge = null;
        } else {
            mAge = in.readInt();
        }
	}

	/**
	 * This write order defines the format the Parcel constructor expects. For example, women 40,
	 * seniority null and age 35 write 1, 40, 0, 1, 35 after the two strings.
	 */
	@Override
	public void writeToParcel(Parcel dest, final int flags) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

		dest.writeString(mEmployees);
		dest.writeString(mSince);

        if (mWoman == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mWoman);
        }
        if (mSeniority == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mSeniority);
        }
        if (mAge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mAge);
        }
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CompanyStatisticsBean> CREATOR = new Creator<CompanyStatisticsBean>() {
		@Override
		public CompanyStatisticsBean createFromParcel(Parcel in) {
			return new CompanyStatisticsBean(in);
		}

		@Override
		public CompanyStatisticsBean[] newArray(int size) {
			return new CompanyStatisticsBean[size];
		}
	};

    public String getEmployees() {
        return mEmployees;
    }

    public String getSince() {
        return mSince;
    }

    public Integer getWoman() {
        return mWoman;
    }

    public Integer getSeniority() {
        return mSeniority;
    }

    public Integer getAge() {
        return mAge;
    }
}
