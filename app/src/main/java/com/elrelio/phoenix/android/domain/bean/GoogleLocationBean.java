package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

/**
 * A place picked through a location search. mPlaceId has no JSON name, so Gson maps it by its
 * field name "mPlaceId".
 */
public class GoogleLocationBean implements Parcelable {

    public static final String TAG = GoogleLocationBean.class.getSimpleName();

    @SerializedName("placeLabel")
    public String mPlaceLabel;

    @SerializedName("googlePlaceId")
    public String mGooglePlaceId;

    @SerializedName("description")
    public String mDescription;

    @SerializedName("latitude")
    public double mLatitude;

    @SerializedName("longitude")
    public double mLongitude;

    public String mPlaceId;

    public GoogleLocationBean(String placeLabel, String googlePlaceId, String placeId) {
        super();
        mPlaceLabel = placeLabel;
        mGooglePlaceId = googlePlaceId;
        mPlaceId = placeId;
        // An empty description rather than null, so the fields read by the parcel are never null
        // for new instances.
        mDescription = "";
    }

    /**
     * private constructor used for Parcelable implementation
     * 
     * @param in
     */
    private GoogleLocationBean(Parcel in) {
        super();

        new Logger().debug(TAG, "Read parcel " + TAG);

        // The reads must keep the order and the types of writeToParcel: three strings, two
        // doubles, then mPlaceId.
        mPlaceLabel = in.readString();
        mGooglePlaceId = in.readString();
        mDescription = in.readString();
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mPlaceId = in.readString();
    }

    public static final Parcelable.Creator<GoogleLocationBean> CREATOR = new Parcelable.Creator<GoogleLocationBean>() {
        @Override
        public GoogleLocationBean createFromParcel(Parcel in) {
            return new GoogleLocationBean(in);
        }

        @Override
        public GoogleLocationBean[] newArray(int size) {
            return new GoogleLocationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);

        out.writeString(mPlaceLabel);
        out.writeString(mGooglePlaceId);
        out.writeString(mDescription);
        out.writeDouble(mLatitude);
        out.writeDouble(mLongitude);
        out.writeString(mPlaceId);
    }

    /**
     * Returns the place label of the Location
     * 
     * @return place label of the Location
     */
    public String getPlaceLabel() {
        return mPlaceLabel;
    }

    /**
     * Returns the google place id of the Location
     * 
     * @return google place id of the Location
     */
    public String getGooglePlaceId() {
        return mGooglePlaceId;
    }

    /**
     * Returns the place id of the Location
     * 
     * @return place id of the Location
     */
    public String getPlaceId() {
        return mPlaceId;
    }

    /**
     * Returns the description of the Location
     * 
     * @return description of the Location
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Returns the latitude of the Location
     * 
     * @return latitude of the Location
     */
    public double getLatitude() {
        return mLatitude;
    }

    /**
     * Returns the longitude of the Location
     * 
     * @return longitude of the Location
     */
    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Set place label of the Location
     * 
     * @param placeLabel
     */
    public void setPlaceLabel(String placeLabel) {
        mPlaceLabel = placeLabel;
    }

    /**
     * Set latitude of the Location
     * 
     * @param latitude
     */
    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    /**
     * Set longitude of the Location
     * 
     * @param longitude
     */
    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    /**
     * Returns the label, which may be null.
     */
    @Override
    public String toString() {
        return mPlaceLabel;
    }

    /**
     * Equality depends only on the place label. Ids and coordinates are ignored, and a null label
     * in o throws. hashCode is not overridden, so equal instances can hash apart in hash-based
     * collections.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GoogleLocationBean
                && ((GoogleLocationBean) o).getPlaceLabel().equals(mPlaceLabel);
    }
}
