/*
 * Holds a job's address parts and coordinates as deserialized by Gson, and carries them between
 * Android components as a Parcelable. The getters return "" for a null string and 0 for a null
 * coordinate, and they leave the fields unchanged. The parcel constructor and writeToParcel share
 * one order: address, city, county, country, then latitude and longitude, each behind a presence
 * byte.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class JobLocationBean implements Parcelable {

    public static final String TAG = JobLocationBean.class.getSimpleName();

    @SerializedName("address")
    public String mAddress;

    @SerializedName("city")
    public String mCity;

    @SerializedName("country")
    public String mCountry;

    @SerializedName("county")
    public String mCounty;

    @SerializedName("latitude")
    public Double mLatitude;

    @SerializedName("longitude")
    public Double mLongitude;

    public String getAddress() {
        return mAddress != null ? mAddress : "";
    }

    public String getCity() {
        return mCity != null ? mCity : "";
    }

    public String getCounty() {
        return mCounty != null ? mCounty : "";
    }

    public String getCountry() {
        return mCountry != null ? mCountry : "";
    }

    /**
     * A null latitude yields 0.0, the same value as a real point on the equator, so callers cannot
     * tell the two apart.
     */
    public Double getLatitude() {
        return mLatitude != null ? mLatitude : 0;
    }

    public Double getLongitude() {
        return mLongitude != null ? mLongitude : 0;
    }

    //////////////////// Parcelable methods //////////////////////////////////////////////////
    public static final Parcelable.Creator<JobLocationBean> CREATOR =
            new Parcelable.Creator<JobLocationBean>() {
                public JobLocationBean createFromParcel(Parcel in) {
                    return new JobLocationBean(in);
                }

                public JobLocationBean[] newArray(int size) {
                    return new JobLocationBean[size];
                }
            };

    /**
     * The no-argument constructor leaves every field null, so each getter returns its default
     * until Gson or the parcel constructor fills the fields.
     */
    public JobLocationBean() {
    }

    /**
     * County comes before country in the read order, matching writeToParcel rather than the order
     * the fields are declared in; swapping one side alone would put each value into the other
     * field.
     */
    public JobLocationBean(Parcel parcel) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mAddress = parcel.readString();
        mCity = parcel.readString();
        mCounty = parcel.readString();
        mCountry = parcel.readString();
        // A 0 byte means the coordinate was null when written and no double follows it; any other
        // byte means the next value is the double.
        if (parcel.readByte() == 0) {
            mLatitude = null;
        } else {
            mLatitude = parcel.readDouble();
        }
        if (parcel.readByte() == 0) {
            mLongitude = null;
        } else {
            mLongitude = parcel.readDouble();
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written
     * @param flags Additional flags about how the object should be written may be 0 or Parcelable.PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        out.writeString(mAddress);
        out.writeString(mCity);
        out.writeString(mCounty);
        out.writeString(mCountry);
        // Writes 1 and then the value, or only 0 for null; for example, latitude 43.6 with a null
        // longitude writes 1, 43.6, 0.
        if (mLatitude == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeDouble(mLatitude);
        }
        if (mLongitude == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeDouble(mLongitude);
        }
    }
}
