/*
 * Holds three whole-number staff figures that Gson reads from the company page and that pass
 * between components as a Parcelable, written and read as three ints in the same order.
 */
package com.elrelio.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The company's staff figures on its page: average age, average years in the company, share of women.
 */
public class CompanyStatisticsBean implements Parcelable {

    @SerializedName("age")
    private int mAge;

    @SerializedName("duration")
    private int mDuration;

    /**
     * An int, so the share arrives as a whole number such as 42; a missing key leaves 0.
     */
    @SerializedName("womenPercentage")
    private int mWomenPercentage;

    public CompanyStatisticsBean() {
    }

    public int getAge() {
        return mAge;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getWomenPercentage() {
        return mWomenPercentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads age, duration and the women's share in exactly this order;
        // swapping two lines here without changing it there would swap the values.
        dest.writeInt(mAge);
        dest.writeInt(mDuration);
        dest.writeInt(mWomenPercentage);
    }

    protected CompanyStatisticsBean(Parcel in) {
        mAge = in.readInt();
        mDuration = in.readInt();
        mWomenPercentage = in.readInt();
    }

    public static final Creator<CompanyStatisticsBean> CREATOR = new Creator<CompanyStatisticsBean>() {
        public CompanyStatisticsBean createFromParcel(Parcel source) {
            return new CompanyStatisticsBean(source);
        }

        public CompanyStatisticsBean[] newArray(int size) {
            return new CompanyStatisticsBean[size];
        }
    };
}
