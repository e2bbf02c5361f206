/*
 * Holds a company's rating survey as Gson reads it and as a Parcelable. Its name and logo URL
 * travel as strings, and its rating categories travel as a typed list that is rebuilt through the
 * CREATOR of CompanyRatingCategoryBean.
 */
package com.elrelio.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The rating survey of a company: its name and logo and the categories that the member can rate.
 */
public class CompanySurveyBean implements Parcelable {

    @SerializedName("companyName")
    private String mCompanyName;

    @SerializedName("companyLogoUrl")
    private String mCompanyLogoUrl;

    @SerializedName("categories")
    private ArrayList<CompanyRatingCategoryBean> mCategories;

    public CompanySurveyBean() {
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getCompanyLogoUrl() {
        return mCompanyLogoUrl;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this bean.
     */
    public ArrayList<CompanyRatingCategoryBean> getCategories() {
        return mCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCompanyName);
        dest.writeString(mCompanyLogoUrl);
        // writeTypedList writes the count, then each category without its class name; a null list
        // is written as the count -1.
        dest.writeTypedList(mCategories);
    }

    protected CompanySurveyBean(Parcel in) {
        mCompanyName = in.readString();
        mCompanyLogoUrl = in.readString();
        // createTypedArrayList rebuilds each item with the category's CREATOR and returns null
        // when a null list was written, so getCategories may return null after a round trip.
        mCategories = in.createTypedArrayList(CompanyRatingCategoryBean.CREATOR);
    }

    public static final Creator<CompanySurveyBean> CREATOR = new Creator<CompanySurveyBean>() {
        public CompanySurveyBean createFromParcel(Parcel source) {
            return new CompanySurveyBean(source);
        }

        public CompanySurveyBean[] newArray(int size) {
            return new CompanySurveyBean[size];
        }
    };
}
