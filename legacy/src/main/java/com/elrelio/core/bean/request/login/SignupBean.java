/*
 * Holds a signup result: two strings and a nested LoginBean, mapped by Gson to the JSON keys
 * created, login and datetime, and flattened to an Android Parcel. A Parcel is read back by
 * position, so writeToParcel and the private constructor must keep the same order: string,
 * parcelable, string.
 */
package com.elrelio.core.bean.request.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Signup bean
 */
public class SignupBean implements Parcelable {

    // ------------------------------------------
    // Getters / Setters
    // ------------------------------------------

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        mCreated = created;
    }

    public LoginBean getLogin() {
        return mLogin;
    }

    public void setLogin(LoginBean login) {
        mLogin = login;
    }

    public String getDatetime() {
        return mDatetime;
    }

    public void setDatetime(String datetime) {
        mDatetime = datetime;
    }

    // ------------------------------------------
    // Implements Parcelable
    // ------------------------------------------

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCreated);
        // writeParcelable stores LoginBean's class name before its fields so readParcelable can
        // find its CREATOR. A null login is written as null and read back as null.
        dest.writeParcelable(mLogin, 0);
        dest.writeString(mDatetime);
    }

    public SignupBean() {
    }

    private SignupBean(Parcel in) {
        mCreated = in.readString();
        // This class loader resolves the stored class name, and the read must come between the two
        // string reads to match writeToParcel.
        mLogin = in.readParcelable(LoginBean.class.getClassLoader());
        mDatetime = in.readString();
    }

    public static final Parcelable.Creator<SignupBean> CREATOR = new Parcelable.Creator<SignupBean>() {
        public SignupBean createFromParcel(Parcel source) {
            return new SignupBean(source);
        }

        // Only allocates the array; its slots stay null until the caller fills them.
        public SignupBean[] newArray(int size) {
            return new SignupBean[size];
        }
    };

    // ------------------------------------------
    // Attributes
    // ------------------------------------------

    @SerializedName("created")
    private String mCreated;
    @SerializedName("login")
    private LoginBean mLogin;
    @SerializedName("datetime")
    private String mDatetime;
}
