/*
 * Holds a department's numeric id and label, filled by Gson from the "id" and "label" keys, built
 * directly from both values, or rebuilt from a Parcel. getLabel turns a missing label into "",
 * while getId passes the id through unchanged, null included.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

/**
 * Represents a department and its attributes
 */
public class DepartmentBean implements Parcelable{

    //------------------------------------------------------------------
    //  CONSTANTS
    //------------------------------------------------------------------
    public static final String TAG = DepartmentBean.class.getSimpleName();

    //------------------------------------------------------------------
    //  ATTRIBUTES
    //------------------------------------------------------------------
    @SerializedName("label")
    public String mLabel;

    @SerializedName("id")
    public Integer mId;

    //------------------------------------------------------------------
    //  CONSTRUCTORS
    //------------------------------------------------------------------
    /**
     * The class constructor.
     *
     * @param in The Parcel
     */
    public DepartmentBean(Parcel in){
        new Logger().debug(TAG, "Read parcel "+TAG);
        // The id is read before the label, the same order writeToParcel uses; the read always
        // yields a non-null Integer.
        mId = in.readInt();
        mLabel = in.readString();
    }

    //------------------------------------------------------------------
    //  PARCELABLE METHODS
    //------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DepartmentBean> CREATOR = new Creator<DepartmentBean>() {
        @Override
        public DepartmentBean createFromParcel(Parcel in) {
            return new DepartmentBean(in);
        }

        @Override
        public DepartmentBean[] newArray(int size) {
            return new DepartmentBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel "+TAG);
        // writeInt takes a primitive, so mId is unboxed here and a null id throws
        // NullPointerException. The id must be set before the bean is parcelled.
        dest.writeInt(mId);
        dest.writeString(mLabel);
    }

    //------------------------------------------------------------------
    //  CONSTRUCTORS
    //------------------------------------------------------------------
    public DepartmentBean(Integer id, String label){
        // Either argument may be null. A null label is hidden by getLabel, but a null id reaches
        // getId as is and makes writeToParcel throw.
        mId = id;
        mLabel = label;
    }

    //------------------------------------------------------------------
    //  PUBLIC METHODS
    //------------------------------------------------------------------
    public String getLabel() {
        return mLabel== null ?"" : mLabel;
    }

    public Integer getId() {
        return mId;
    }
}
