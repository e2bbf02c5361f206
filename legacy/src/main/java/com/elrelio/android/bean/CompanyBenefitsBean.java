/*
 * Holds one benefit's title and picture URL, filled by Gson from the title and pictureUrl keys and
 * carried between components as a Parcelable.
 */
package com.elrelio.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One benefit that the company offers its staff, with its picture.
 */
public class CompanyBenefitsBean implements Parcelable {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("pictureUrl")
    private String mPictureUrl;

    /**
     * Gson builds the bean through this no-argument constructor; both fields stay null when their
     * keys are absent.
     */
    public CompanyBenefitsBean() {
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, title first, or the
        // fields swap.
        dest.writeString(mTitle);
        dest.writeString(mPictureUrl);
    }

    protected CompanyBenefitsBean(Parcel in) {
        mTitle = in.readString();
        mPictureUrl = in.readString();
    }

    public static final Creator<CompanyBenefitsBean> CREATOR = new Creator<CompanyBenefitsBean>() {
        public CompanyBenefitsBean createFromParcel(Parcel source) {
            return new CompanyBenefitsBean(source);
        }

        public CompanyBenefitsBean[] newArray(int size) {
            return new CompanyBenefitsBean[size];
        }
    };
}
