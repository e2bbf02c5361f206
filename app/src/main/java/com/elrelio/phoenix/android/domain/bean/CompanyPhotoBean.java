/*
 * Holds a company photo's zoom, thumbnail and label strings, mapped by Gson from the
 * SerializedName keys and passed between Android components as a Parcelable. The Parcel
 * constructor reads the three strings in the order writeToParcel writes them. Each getter replaces
 * a null field with an empty string in place, so once a getter has run, that field parcels as ""
 * rather than null.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class CompanyPhotoBean implements Parcelable {

    public static final String TAG = CompanyPhotoBean.class.getSimpleName();

    @SerializedName("zoom") public String mZoom;
    @SerializedName("thumbnail") public String mThumbnail;
    @SerializedName("label") public String mLabel;

    public CompanyPhotoBean() {}

    public CompanyPhotoBean(final Parcel in) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

        mZoom = in.readString();
        mThumbnail = in.readString();
        mLabel = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

        dest.writeString(mZoom);
        dest.writeString(mThumbnail);
        dest.writeString(mLabel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyPhotoBean> CREATOR = new Creator<CompanyPhotoBean>() {
        @Override
        public CompanyPhotoBean createFromParcel(Parcel in) {
            return new CompanyPhotoBean(in);
        }

        @Override
        public CompanyPhotoBean[] newArray(final int size) {
            return new CompanyPhotoBean[size];
        }
    };

    /**
     * Stores the empty default back into mZoom; the thumbnail and label getters follow the same
     * pattern.
     */
    public String getZoom() {
        if (mZoom == null) {
            mZoom = "";
        }

        return mZoom;
    }

    public String getThumbnail() {
        if (mThumbnail == null) {
            mThumbnail = "";
        }

        return mThumbnail;
    }

    public String getLabel() {
        if (mLabel == null) {
            mLabel = "";
        }

        return mLabel;
    }
}
