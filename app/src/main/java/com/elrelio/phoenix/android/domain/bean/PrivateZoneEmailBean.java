/*
 * Holds an email entry that Gson fills from the "email" and "value" keys and that is passed around
 * as a Parcelable. The parcel carries mEmail and then mValue, in both directions. Two beans count
 * as equal when their mValue strings match, whatever their mEmail.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class PrivateZoneEmailBean implements Parcelable {

    public final static String TAG = PrivateZoneEmailBean.class.getSimpleName();

    public static final Creator<PrivateZoneEmailBean> CREATOR = new Creator<PrivateZoneEmailBean>() {
        @Override
        public PrivateZoneEmailBean createFromParcel(final Parcel source) {
            return new PrivateZoneEmailBean(source);
        }

        @Override
        public PrivateZoneEmailBean[] newArray(final int size) {
            return new PrivateZoneEmailBean[size];
        }
    };

    @SerializedName("email")
    public String mEmail;
    @SerializedName("value")
    public String mValue;

    /**
     * Stores the argument in mValue, not mEmail, so mEmail stays null and toString on such a bean
     * returns null.
     */
    public PrivateZoneEmailBean(final String email) {
        mValue = email;
    }

    public PrivateZoneEmailBean(final Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mEmail = in.readString();
        mValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mEmail);
        dest.writeString(mValue);
    }

    public String getEmail() {
        return mEmail;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public boolean equals(Object o) {
        // Compares mValue only: two beans whose mValue are both "home" are equal even if their
        // mEmail differ.
        return o instanceof PrivateZoneEmailBean && ((PrivateZoneEmailBean) o).getValue().equals(mValue);
    }

    @Override
    public String toString() {
        return mEmail;
    }
}
