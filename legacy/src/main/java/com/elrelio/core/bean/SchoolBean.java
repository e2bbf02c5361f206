/*
 * Describes a school by id, name, field of expertise, location and member count, and carries it
 * through a Parcel. Gson fills it from JSON, and toString builds its display label. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.elrelio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SchoolBean implements Parcelable {

    private String mId;

    /**
     * Gson reads this field from the JSON key "name"; the other fields have no annotation, so Gson
     * matches them by their own names such as mId.
     */
    @SerializedName("name")
    private String mName;

    private String mFieldOfExpertise;

    private LocationBean mLocationBean;

    private int mMemberCount;

    private String mTempSchoolName;

    // getter and setter
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getFieldOfExpertise() {
        return mFieldOfExpertise;
    }

    public void setFieldOfExpertise(String fieldOfExpertise) {
        this.mFieldOfExpertise = fieldOfExpertise;
    }

    public LocationBean getLocation() {
        return mLocationBean;
    }

    public void setLocation(LocationBean locationBean) {
        this.mLocationBean = locationBean;
    }

    public int getMemberCount() {
        return mMemberCount;
    }

    public void setMemberCount(int memberCount) {
        this.mMemberCount = memberCount;
    }

    public String getTempSchoolName() {
        return mTempSchoolName;
    }

    public void setTempSchoolName(String tempSchoolName) {
        this.mTempSchoolName = tempSchoolName;
    }

    @Override
    public String toString() {
        // A non-empty field of expertise wins and has no space before the bracket, as in
        // "Design(12)". Otherwise the label is name, city and count, as in "Paris 1 - Paris (12)",
        // which requires mLocationBean to be set.
        if (mFieldOfExpertise != null && !mFieldOfExpertise.equals("")) {
            return mFieldOfExpertise + "(" + mMemberCount + ")";
        } else {
            return (mName + " - " + mLocationBean.getCity()) + " (" + mMemberCount + ")";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mFieldOfExpertise);
        // The location is written with flags 0 and read back with LocationBean's class loader in
        // the parcel constructor below.
        dest.writeParcelable(this.mLocationBean, 0);
        dest.writeInt(this.mMemberCount);
        dest.writeString(this.mTempSchoolName);
    }

    public SchoolBean() {
    }

    /**
     * This constructor reads fields in the same order as writeToParcel; changing one side without
     * the other shifts every later field.
     */
    protected SchoolBean(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mFieldOfExpertise = in.readString();
        this.mLocationBean = in.readParcelable(LocationBean.class.getClassLoader());
        this.mMemberCount = in.readInt();
        this.mTempSchoolName = in.readString();
    }

    public static final Creator<SchoolBean> CREATOR = new Creator<SchoolBean>() {
        @Override
        public SchoolBean createFromParcel(Parcel source) {
            return new SchoolBean(source);
        }

        @Override
        public SchoolBean[] newArray(int size) {
            return new SchoolBean[size];
        }
    };
}
