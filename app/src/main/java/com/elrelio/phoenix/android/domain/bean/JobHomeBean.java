/*
 * Holds a job summary deserialized by Gson through its SerializedName keys: a count of
 * applications, a count of saved offers, a ListBean of suggested offers and a ListBean of cities.
 * The constructor leaves the suggestions null, so they arrive either from Gson or from setJobList.
 * The count getters write 0 back into a missing count, and suggestions are read by position behind
 * null and size checks. The nested CityBean is Parcelable: it writes its name, its image resource
 * and then each coordinate behind a presence byte, and reads them back in the same order.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.utils.Logger;

public class JobHomeBean {

    ///////////////// ATTRIBUTES ////////////////////////////////////////////////////
    @SerializedName("applications")
    public Integer mApplications;

    @SerializedName("saved")
    public Integer mSavedJobOffer;

    @SerializedName("suggestions")
    public ListBean<JobOfferBean> mSuggestedJobOffer;

    @SerializedName("cities")
    public ListBean<CityBean> mCities;

    ///////////////// SETTERS ////////////////////////////////////////////////////
    public void setJobList(ListBean<JobOfferBean> jobList) {
        mSuggestedJobOffer = jobList;
    }

    ///////////////// METHODS ////////////////////////////////////////////////////
    public JobHomeBean(Integer applications, Integer savedJobOffer, ListBean<CityBean> cities) {
        // mSuggestedJobOffer is not set here, and getNbSuggestedJobOffer dereferences it with no
        // check, so setJobList must be called before that getter when the bean is built this way.
        mApplications = applications;
        mSavedJobOffer = savedJobOffer;
        mCities = cities;
    }

    public int getNbApplications() {
        // A missing count, for example when the JSON has no "applications" key, is stored back as
        // 0, so this getter also normalizes the field for every later read.
        if (mApplications == null) {
            mApplications = 0;
        }
        return mApplications;
    }

    public int getNbSavedJobOffer() {
        if (mSavedJobOffer == null) {
            mSavedJobOffer = 0;
        }
        return mSavedJobOffer;
    }

    public int getNbSuggestedJobOffer() {
        // Returns the total reported by ListBean.getTotal, not the size of the list loaded so far,
        // and needs mSuggestedJobOffer to be non-null.
        return mSuggestedJobOffer.getTotal();
    }

    public ListBean<CityBean> getCities() {
        return mCities;
    }

    public JobOfferBean getSuggestedJobOfferForPosition(int position) {
        // Each check covers one case that returns null: no suggestions, no list inside them, or a
        // position at or past the end; for example, position 3 with a 3-element list returns null.
        if (mSuggestedJobOffer != null
                && mSuggestedJobOffer.getList() != null
                && position < mSuggestedJobOffer.getList().size()) {
            return mSuggestedJobOffer.getList().get(position);
        }
        return null;
    }

    /**
     * A city with a name, optional coordinates and an image resource, parcelled so it can be
     * passed between Android components.
     */
    public static class CityBean implements Parcelable {

        public static final String TAG = CityBean.class.getSimpleName();

        @SerializedName("name")
        public String mName;

        @SerializedName("latitude")
        public Double mLatitude;

        @SerializedName("longitude")
        public Double mLongitude;

        /**
         * Has no SerializedName key; it is set only by the two-argument constructor or read from a
         * parcel, and getImageResource does not use it.
         */
        public int mImageResource;

        public CityBean() {
        }

        public CityBean(String name, int imageResource) {
            mName = name;
            mImageResource = imageResource;
        }

        public CityBean(String name, Double latitude, Double longitude) {
            mName = name;
            mLatitude = latitude;
            mLongitude = longitude;
        }

        public String getName() {
            return mName != null ? mName : "";
        }

        public Double getLatitude() {
            // A missing coordinate reads as 0.0, so callers cannot tell an absent value from a
            // real zero.
            return mLatitude != null ? mLatitude : 0;
        }

        public Double getLongitude() {
            return mLongitude != null ? mLongitude : 0;
        }

        public int getImageResource() {
            // Picks the drawable from the exact lowercase name rather than from mImageResource;
            // "Paris" with a capital letter, like any unlisted name, falls to the default. mName
            // must be non-null here, because a switch on a null String throws
            // NullPointerException.
            switch (mName) {
                case "paris":
                    return R.drawable.city_paris;
                case "lyon":
                    return R.drawable.city_lyon;
                case "marseille":
                    return R.drawable.city_marseille;
                case "nantes":
                    return R.drawable.city_nantes;
                case "bordeaux":
                    return R.drawable.city_bordeaux;
                case "toulouse":
                    return R.drawable.city_toulouse;
                case "nice":
                    return R.drawable.city_nice;
                case "strasbourg":
                    return R.drawable.city_strasbourg;
                case "montpellier":
                    return R.drawable.city_montpellier;
                case "lille":
                    return R.drawable.city_lille;
                case "rennes":
                    return R.drawable.city_rennes;
                case "reims":
                    return R.drawable.city_reims;
                default:
                    return R.drawable.city_paris;
            }
        }

        //////////////////// Parcelable methods //////////////////////////////////////////////////
        public static final Parcelable.Creator<CityBean> CREATOR =
                new Parcelable.Creator<CityBean>() {
                    public CityBean createFromParcel(Parcel in) {
                        return new CityBean(in);
                    }

                    public CityBean[] newArray(int size) {
                        return new CityBean[size];
                    }
                };

        /**
         * Reads in the same order that writeToParcel writes: name, image resource, latitude,
         * longitude. Changing the order on only one side misreads every later field.
         */
        public CityBean(Parcel parcel) {
            new Logger().debug(TAG, "Read parcel " + TAG);
            mName = parcel.readString();
            mImageResource = parcel.readInt();
            // A 0 byte marks a null coordinate and has no double after it; any other byte is
            // followed by the value.
            if (parcel.readByte() == 0) {
                mLatitude = null;
            } else {
                mLatitude = parcel.readDouble();
            }
            if (parcel.readByte() == 0) {
                mLongitude = null;
            } else {
                mLongitude = parcel.readDouble();
            }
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
            out.writeString(mName);
            out.writeInt(mImageResource);
            // The presence byte lets a null Double survive the round trip, since writeDouble takes
            // only a primitive; for example, latitude 45.75 with a null longitude writes 1, 45.75,
            // 0.
            if (mLatitude == null) {
                out.writeByte((byte) 0);
            } else {
                out.writeByte((byte) 1);
                out.writeDouble(mLatitude);
            }
            if (mLongitude == null) {
                out.writeByte((byte) 0);
            } else {
                out.writeByte((byte) 1);
                out.writeDouble(mLongitude);
            }
        }
    }
}
