/*
 * An immutable link preview: a description, image, title, URL and aspect ratio, sent through
 * Android Parcels by writeToParcel, the Parcel constructor and CREATOR. It does not extend
 * NewsBean, so CachedNewsBean's type codes do not cover it.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrelio.phoenix.android.utils.Logger;

public class LinkBean implements Parcelable {

    public final static String TAG = LinkBean.class.getSimpleName();

    public final String mDescription;
    public final String mImage;
    /**
     * Returned by getAspectRatio and written last to the parcel.
     */
    public final float mAr;
    public final String mTitle;
    public final String mUrl;

    public LinkBean(String description, String image, float ar, String title, String url) {
        this.mDescription = description;
        this.mImage = image;
        this.mTitle = title;
        this.mUrl = url;
        this.mAr = ar;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImage() {
        return mImage;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        // The parcel order is description, image, title, url, then ratio, which differs from the
        // constructor's argument order. The Parcel constructor must read in this order, or the
        // strings land in the wrong fields.
        dest.writeString(mDescription);
        dest.writeString(mImage);
        dest.writeString(mTitle);
        dest.writeString(mUrl);
        dest.writeFloat(mAr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LinkBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mDescription = in.readString();
        mImage = in.readString();
        mTitle = in.readString();
        mUrl = in.readString();
        mAr = in.readFloat();
    }

    public static final Parcelable.Creator<LinkBean> CREATOR = new Parcelable.Creator<LinkBean>() {
        @Override
        public LinkBean createFromParcel(Parcel in) {
            return new LinkBean(in);
        }

        @Override
        public LinkBean[] newArray(int size) {
            return new LinkBean[size];
        }
    };

    public float getAspectRatio() {
        return mAr;
    }
}
