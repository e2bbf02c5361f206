/*
 * Holds an experience level, an integer id and a label, which Gson fills from the "id" and "label"
 * keys and which Android components pass around as a Parcelable. writeToParcel writes the id and
 * then the label, and the private Parcel constructor, called only through CREATOR, reads them back
 * in that order.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class ExperienceLevelBean implements Parcelable {

    public static final String TAG = ExperienceLevelBean.class.getSimpleName();

    @SerializedName("id")
    public int mId;

    @SerializedName("label")
    public String mLabel;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * private constructor used for Parcelable implementation
     * 
     * @param in
     */
    private ExperienceLevelBean(Parcel in) {
        super();

        new Logger().debug(TAG, "Read parcel " + TAG);

        // Reads must match writeToParcel's order, int id first and then label, or the fields get
        // wrong values.
        mId = in.readInt();
        mLabel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);

        out.writeInt(mId);
        out.writeString(mLabel);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. newArray returns an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<ExperienceLevelBean> CREATOR = new Parcelable.Creator<ExperienceLevelBean>() {

        @Override
        public ExperienceLevelBean createFromParcel(Parcel in) {
            return new ExperienceLevelBean(in);
        }

        @Override
        public ExperienceLevelBean[] newArray(int size) {
            return new ExperienceLevelBean[size];
        }

    };

    public int getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }

}
