/*
 * Describes a school: id, name, city, country, a list of specialities and a count. It is filled by
 * Gson and can be passed as a Parcelable. Equality and hashing use only name and city, so two
 * entries with different ids but the same name and city count as one in a set. The name, city and
 * country getters store "" in place of null, and toString builds a display line from the raw
 * fields.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SchoolBean implements Parcelable {

    public static final String TAG = SchoolBean.class.getSimpleName();

    @SerializedName("id")
    public String mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("city")
    public String mCity;
    @SerializedName("country")
    public String mCountry;
    @SerializedName("specialities")
    public List<String> mSpecialities;
    @SerializedName("count")
    public Integer mCount;

    public SchoolBean(String id, String name, String city, String country,
                      List<String> specialities, Integer count) {
        mId = id;
        mName = name;
        mCity = city;
        mCountry = country;
        mSpecialities = specialities;
        mCount = count;
    }

    public SchoolBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Compares exact classes, so an instance of a subclass never equals a SchoolBean.
        if (o == null || SchoolBean.class != o.getClass()) {
            return false;
        }

        SchoolBean that = (SchoolBean) o;

        // Compares without risk of a null pointer: two null names, or two null cities, count as
        // equal.
        return !(mName != null ? !mName.equals(that.mName) : that.mName != null)
                && !(mCity != null ? !mCity.equals(that.mCity) : that.mCity != null);

    }

    @Override
    public int hashCode() {
        int result = mName != null ? mName.hashCode() : 0;
        // Combines the two hashes with the usual multiplier 31, and a null field adds 0. For
        // example, a bean with a null name and a null city hashes to 0.
        result = 31 * result + (mCity != null ? mCity.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so a null field appears as
        // "null" in the text.
        return mName + ", " + mCity + " (" + mCountry + ")";
    }

    public SchoolBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mId = in.readString();
        mName = in.readString();
        mCity = in.readString();
        mCountry = in.readString();
        // readStringList fills an existing list, so one must be created before the call.
        mSpecialities = new ArrayList<>();
        in.readStringList(mSpecialities);
        // writeValue stores a type tag with the value, so a null count survives the round trip.
        mCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mCity);
        dest.writeString(mCountry);
        dest.writeStringList(mSpecialities);
        dest.writeValue(mCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchoolBean> CREATOR = new Creator<SchoolBean>() {
        @Override
        public SchoolBean createFromParcel(Parcel in) {
            return new SchoolBean(in);
        }

        @Override
        public SchoolBean[] newArray(int size) {
            return new SchoolBean[size];
        }
    };

    public String getId() {
        return mId;
    }

    public String getName() {
        // Stores "" back into the field, so after this call equals compares this bean's name as
        // empty rather than null.
        if (mName == null) {
            mName = "";
        }

        return mName;
    }

    public String getCity() {
        if (mCity == null) {
            mCity = "";
        }

        return mCity;
    }

    public String getCountry() {
        if (mCountry == null) {
            mCountry = "";
        }

        return mCountry;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public List<String> getSpecialities() {
        return mSpecialities;
    }

    public Integer getCount() {
        return mCount;
    }

    public void setSpecialities(ArrayList<String> specialities) {
        mSpecialities = specialities;
    }

    public void setCount(Integer count) {
        mCount = count;
    }
}
