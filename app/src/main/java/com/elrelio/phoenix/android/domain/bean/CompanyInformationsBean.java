/*
 * Holds a company's descriptive details, mapped by Gson from the SerializedName keys, and carries
 * them between Android components as a Parcelable. The Parcel constructor reads the fields in the
 * same order that writeToParcel writes them. The nested location list is handled by ListBean's own
 * parceling. hasInformations reports whether any contact or location data is present.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class CompanyInformationsBean implements Parcelable {

    public static final String TAG = CompanyInformationsBean.class.getSimpleName();

    @SerializedName("sector") public String mSector;
    @SerializedName("url") public String mUrl;
    @SerializedName("twitter") public String mTwitter;
    @SerializedName("description") public String mDescription;
    @SerializedName("locations") public ListBean<CompanyLocationBean> mLocations;

    public CompanyInformationsBean() {}

    /**
     * Must read in the same order that writeToParcel writes: sector, url, twitter, description,
     * then locations. Any reordering shifts every later value into the wrong field.
     */
    public CompanyInformationsBean(Parcel in) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

        mSector = in.readString();
        mUrl = in.readString();
        mTwitter = in.readString();
        mDescription = in.readString();
        // Passes ListBean's class loader so that the nested Parcelable can be rebuilt. A null list
        // written by writeParcelable comes back as null.
        mLocations = in.readParcelable(ListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, final int flags) {

        final Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

        dest.writeString(mSector);
        dest.writeString(mUrl);
        dest.writeString(mTwitter);
        dest.writeString(mDescription);
        dest.writeParcelable(mLocations, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyInformationsBean> CREATOR = new Creator<CompanyInformationsBean>() {
        @Override
        public CompanyInformationsBean createFromParcel(Parcel in) {
            return new CompanyInformationsBean(in);
        }

        @Override
        public CompanyInformationsBean[] newArray(final int size) {
            return new CompanyInformationsBean[size];
        }
    };

    /**
     * Replaces a null sector with an empty string in the field itself, so after this call the bean
     * parcels "" instead of null.
     */
    public String getSector() {
        if (mSector == null) {
            mSector = "";
        }

        return mSector;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTwitter() {
        return mTwitter;
    }

    public String getDescription() {
        return mDescription;
    }

    public ListBean<CompanyLocationBean> getLocations() {
        return mLocations;
    }

    /**
     * True when url, twitter or locations is non-null. Sector and description do not count, so a
     * bean holding only a description reports false.
     */
    public boolean hasInformations() {
        return (mUrl != null || mTwitter != null || mLocations != null);
    }
}
