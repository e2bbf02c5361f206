/*
 * Holds an image link and a URL, filled from JSON by Gson, built directly, or read from a parcel
 * as two strings in the order image then url.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class MediaContentBean implements Parcelable {

    public static final String TAG = MediaContentBean.class.getSimpleName();

    @SerializedName("image")
    public String mImage;

    @SerializedName("url")
    public String mUrl;

    public MediaContentBean(Parcel source) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mImage = source.readString();
        mUrl = source.readString();
    }

    /**
     * Leaves both fields null until they are set.
     */
    public MediaContentBean(){

    }

    /**
     * The first argument goes to mImage and the second to mUrl, the field mapped to the JSON key
     * url.
     */
    public MediaContentBean(String imgUrl, String videoUrl) {

        mImage = imgUrl;
        mUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        // Must stay in the same order as the reads in the parcel constructor.
        dest.writeString(mImage);
        dest.writeString(mUrl);
    }

    public static final Creator<MediaContentBean> CREATOR = new Creator<MediaContentBean>() {

        @Override
        public MediaContentBean createFromParcel(Parcel source) {
            return new MediaContentBean(source);
        }

        @Override
        public MediaContentBean[] newArray(int size) {
            return new MediaContentBean[size];
        }
    };

    public String getImage() {
        return mImage;
    }

    public String getUrl() {
        return mUrl;
    }
}
