/*
 * Holds a user's location read from JSON and carries it across a Parcel. The parcel order is city,
 * county, zip code, country, county id as an int, then country code, and the Parcel constructor
 * must read in that same order. The city, county, country and country-code getters replace a null
 * field with an empty string and store it, so once any of them has run, the parcel carries ""
 * instead of null for that field.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class UserLocationBean implements Parcelable {

    public static final String TAG = UserLocationBean.class.getSimpleName();

    @SerializedName("city")
    public String mCity;

    @SerializedName("county")
    public String mCounty;

    @SerializedName("zipcode")
    public String mZipCode;

    @SerializedName("country")
    public String mCountry;

    @SerializedName("countyId")
    public Integer mCountyId;

    @SerializedName("countryCode")
    public String mCountryCode;

    /**
     * Leaves county and country null; those come from JSON or from their setters.
     */
    public UserLocationBean(String city, String zipCode, Integer countyId, String countryCode) {
        mCity = city;
        mZipCode = zipCode;
        mCountyId = countyId;
        mCountryCode = countryCode;
    }

    /**
     * readInt always yields a number, so a county id that was null when written comes back as 0,
     * not null.
     */
    public UserLocationBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mCity = in.readString();
        mCounty = in.readString();
        mZipCode = in.readString();
        mCountry = in.readString();
        mCountyId = in.readInt();
        mCountryCode = in.readString();
    }

    public static final Creator<UserLocationBean> CREATOR = new Creator<UserLocationBean>() {
        @Override
        public UserLocationBean createFromParcel(Parcel in) {
            return new UserLocationBean(in);
        }

        @Override
        public UserLocationBean[] newArray(int size) {
            return new UserLocationBean[size];
        }
    };

    /**
     * On the first call with a null field, this writes "" back into the field, so the getter
     * changes the object's state.
     */
    public String getCity() {
        if (mCity == null) {
            mCity = "";
        }
        return mCity;
    }

    public String getCounty() {
        if (mCounty == null) {
            mCounty = "";
        }
        return mCounty;
    }

    public String getCountry() {
        if (mCountry == null) {
            mCountry = "";
        }
        return mCountry;
    }

    public Integer getCountyId() {
        return mCountyId;
    }

    public String getCountryCode() {
        if (mCountryCode == null) {
            mCountryCode = "";
        }
        return mCountryCode;
    }

    /**
     * Unlike the string getters above, this returns the raw field, which can be null.
     */
    public String getZipCode() {
        return mZipCode;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setCounty(String county) {
        this.mCounty = county;
    }

    public void setZipCode(String zipCode) {
        this.mZipCode = zipCode;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public void setCountyId(Integer countyId) {
        this.mCountyId = countyId;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mCity);
        dest.writeString(mCounty);
        dest.writeString(mZipCode);
        dest.writeString(mCountry);
        // writeInt takes a primitive, so a null id is written as 0.
        dest.writeInt((mCountyId == null) ? 0 : mCountyId);
        dest.writeString(mCountryCode);
    }
}
