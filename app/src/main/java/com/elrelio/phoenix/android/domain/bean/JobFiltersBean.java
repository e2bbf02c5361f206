package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.List;

/**
 * Job search filters (place plus contract and experience level IDs) passed between components as a
 * Parcelable.
 */
public class JobFiltersBean implements Parcelable {

    public static final String TAG = JobFiltersBean.class.getSimpleName();

    //////////////////// ATTRIBUTES //////////////////////////////////////////////////////////
    /**
     * Address of place name
     */
    public String mPlaceName;

    /**
     * Lat and Long of place name
     */
    public LatLng mPlaceLatLng;

    /**
     * The ID list of candidate contract types
     */
    public List<String> mContractIds;

    /**
     * The ID list of candidate experience levels
     */
    public List<String> mExperienceLevelIds;

    //////////////////// CONSTRUCTORS ////////////////////////////////////////////////////////
    public JobFiltersBean(String placeName, LatLng latLng,
                          List<String> contractIds, List<String> experienceLevelIds) {
        mPlaceName = placeName;
        mPlaceLatLng = latLng;
        mContractIds = contractIds;
        mExperienceLevelIds = experienceLevelIds;
    }

    public JobFiltersBean() {
    }

    //////////////////// MY METHODS //////////////////////////////////////////////////////////
    public String getPlaceName() {
        return mPlaceName;
    }

    public List<String> getContractIds() {
        return mContractIds;
    }

    public List<String> getExperienceLevelIds() {
        return mExperienceLevelIds;
    }

    /**
     * Name and coordinates are set together so they describe the same place.
     */
    public void setPlace(String placeName, LatLng latLng) {
        mPlaceName = placeName;
        mPlaceLatLng = latLng;
    }

    public LatLng getLatLng() {
        return mPlaceLatLng;
    }

    /**
     * Empty only when there is no place name and both ID lists are null or empty. The LatLng is
     * not checked, so a bean holding only coordinates still counts as empty.
     */
    public boolean isEmpty() {
        return !(mPlaceName != null
                || (mExperienceLevelIds != null && !mExperienceLevelIds.isEmpty())
                || (mContractIds != null && !mContractIds.isEmpty()));
    }

    public void setContractIds(List<String> contractIds) {
        mContractIds = contractIds;
    }

    public void setExperienceLevelIds(List<String> experienceLevelIds) {
        mExperienceLevelIds = experienceLevelIds;
    }

    //////////////////// Parcelable methods //////////////////////////////////////////////////
    public static final Parcelable.Creator<JobFiltersBean> CREATOR =
            new Parcelable.Creator<JobFiltersBean>() {
                public JobFiltersBean createFromParcel(Parcel in) {
                    return new JobFiltersBean(in);
                }

                public JobFiltersBean[] newArray(int size) {
                    return new JobFiltersBean[size];
                }
            };

    /**
     * Fields are read in the same order writeToParcel writes them: name, LatLng, contract IDs,
     * then experience level IDs. Changing one side without the other shifts every later field.
     */
    public JobFiltersBean(Parcel parcel) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mPlaceName = parcel.readString();
        mPlaceLatLng = parcel.readParcelable(LatLng.class.getClassLoader());
        // A null list written by writeStringList comes back as null here, so null and empty stay
        // distinct after a round trip.
        mContractIds = parcel.createStringArrayList();
        mExperienceLevelIds = parcel.createStringArrayList();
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
        out.writeString(mPlaceName);
        out.writeParcelable(mPlaceLatLng, flags);
        out.writeStringList(mContractIds);
        out.writeStringList(mExperienceLevelIds);
    }
}
