/*
 * Describes one media item, an image link, a type and a URL, read from JSON by Gson and parcelled
 * as three strings. TYPE_IMAGE and TYPE_VIDEO are the two type values named here; mType itself is
 * not checked against them.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class MediaBean implements Parcelable {

    public static final String TAG = MediaBean.class.getSimpleName();

    public static final String TYPE_IMAGE = "IMAGE";
    public static final String TYPE_VIDEO = "VIDEO";

    @SerializedName("image")
    public String mImage;

    @SerializedName("type")
    public String mType;

    @SerializedName("url")
    public String mUrl;


    /**
     * Only this constructor exists, so outside parcels the fields are set by Gson or by direct
     * assignment to the public fields.
     */
    public MediaBean(Parcel source) {

        new Logger().debug(TAG, "Read parcel " + TAG);


        mImage = source.readString();
        mType = source.readString();
        mUrl = source.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        new Logger().debug(TAG, "Write parcel " + TAG);

        // The order image, type, url must match the constructor above, since a parcel carries no
        // field names.
        dest.writeString(mImage);
        dest.writeString(mType);
        dest.writeString(mUrl);

    }

    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {

        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }

    };

    public String getImage() {
        return mImage;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

}
