/*
 * Carries the token from a login response, mapped from the JSON key token by Gson, and can be
 * passed in a parcel as a single string.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class LoginResponseBean implements Parcelable {

    public static final String TAG = LoginResponseBean.class.getSimpleName();

    @SerializedName("token")
    public String mToken;

    public LoginResponseBean(String token) {
        mToken = token;
    }

    public LoginResponseBean(Parcel source) {

        new Logger().debug(TAG, "Read parcel " + TAG);


        // The token is the only field, so the parcel holds just this one string; a null token
        // written here reads back as null.
        mToken = source.readString();


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        new Logger().debug(TAG, "Write parcel " + TAG);

        dest.writeString(mToken);


    }

    public static final Creator<LoginResponseBean> CREATOR = new Creator<LoginResponseBean>() {

        @Override
        public LoginResponseBean createFromParcel(Parcel source) {
            return new LoginResponseBean(source);
        }

        @Override
        public LoginResponseBean[] newArray(int size) {
            return new LoginResponseBean[size];
        }

    };

    public String getToken() {
        return mToken;
    }

}
