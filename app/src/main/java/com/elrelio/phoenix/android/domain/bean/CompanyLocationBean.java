/*
 * Models one company address with optional coordinates. It is filled by Gson from the
 * SerializedName keys, or built from a city and a country, and is passed between Android
 * components as a Parcelable. Strings go straight through the Parcel, while each boxed coordinate
 * is written behind a presence byte so that null survives the round trip. Getters turn missing
 * values into empty strings or 0.0, and getFullAddress builds a display line with LocationUtils.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.LocationUtils;
import com.elrelio.phoenix.android.utils.Logger;

public class CompanyLocationBean implements Parcelable {

    public static final String TAG = CompanyLocationBean.class.getSimpleName();

    @SerializedName("address") public String mAddress;
    @SerializedName("zipcode") public String mZipcode;
    @SerializedName("country") public String mCountry;
    @SerializedName("latitude") public Double mLatitude;
    @SerializedName("longitude") public Double mLongitude;
    @SerializedName("city") public String mCity;

    public CompanyLocationBean() {}

    /**
     * Sets only the city and country; address, zipcode and coordinates stay null.
     */
    public CompanyLocationBean(final String cityName, final String countryName) {
        mCity = cityName;
        mCountry = countryName;
    }

    /**
     * Mirrors writeToParcel field for field. For each coordinate, a 0 byte means it was null and
     * any other byte means a double follows.
     */
    public CompanyLocationBean(final Parcel in) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

        mAddress = in.readString();
        mZipcode = in.readString();
        mCountry = in.readString();
        if (in.readByte() == 0) {
            mLatitude = null;
        } else {
            mLatitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            mLongitude = null;
        } else {
            mLongitude = in.readDouble();
        }
        mCity = in.readString();
    }

    /**
     * Parcel has no nullable double, so each coordinate is written as 1 followed by the double, or
     * as 0 alone. For example, latitude 48.85 with a null longitude writes 1, 48.85, 0 between the
     * country and the city.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

        dest.writeString(mAddress);
        dest.writeString(mZipcode);
        dest.writeString(mCountry);
        if (mLatitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mLatitude);
        }
        if (mLongitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mLongitude);
        }
        dest.writeString(mCity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyLocationBean> CREATOR = new Creator<CompanyLocationBean>() {
        @Override
        public CompanyLocationBean createFromParcel(final Parcel in) {
            return new CompanyLocationBean(in);
        }

        @Override
        public CompanyLocationBean[] newArray(final int size) {
            return new CompanyLocationBean[size];
        }
    };

    public String getAddress() {
        return (mAddress != null) ? mAddress : "";
    }

    public String getZipcode() {
        return (mZipcode != null) ? mZipcode : "";
    }

    public String getCountry() {
        return (mCountry != null) ? mCountry : "";
    }

    /**
     * A missing latitude reads as 0.0, the same as a real latitude of zero, so callers cannot tell
     * the two apart through this getter.
     */
    public Double getLatitude() {
        return (mLatitude != null) ? mLatitude : 0.0;
    }

    public Double getLongitude() {
        return (mLongitude != null) ? mLongitude : 0.0;
    }

    /**
     * Reads the raw fields rather than the null-safe getters. It joins address, zipcode and the
     * text LocationUtils returns for the country code, with single spaces between them.
     */
    public String getFullAddress() {
        return mAddress + " " + mZipcode + " " + LocationUtils.getDisplayCountryFromIsoCode(mCountry);
    }

    public String getCity() {
        return (mCity == null) ? "" : mCity;
    }
}
