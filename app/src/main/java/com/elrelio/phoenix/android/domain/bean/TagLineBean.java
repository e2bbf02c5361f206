/*
 * An integer id paired with a label, filled by Gson and passed as a Parcelable. Two beans are
 * equal when their ids match, and toString shows the label. The parcel holds the id as an int,
 * then the label.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class TagLineBean implements Parcelable {

    public static final String TAG = TagLineBean.class.getSimpleName();

    @SerializedName("id")
    public Integer mId;
    @SerializedName("label")
    public String mLabel;

    /**
     * The primitive parameter is boxed into mId, so beans built with this constructor always have
     * an id.
     */
    public TagLineBean(final int id, String label) {
        mId = id;
        mLabel = label;
    }

    private TagLineBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mId = in.readInt();
        mLabel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeInt(mId);
        dest.writeString(mLabel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the ids, so two tag lines with different labels are still equal.
        return obj instanceof TagLineBean && ((TagLineBean) obj).getId().equals(mId);
    }

    @Override
    public String toString() {
        // Returns the label unchanged, which may be null.
        return mLabel;
    }

    public static final Creator<TagLineBean> CREATOR
            = new Creator<TagLineBean>() {
        @Override
        public TagLineBean createFromParcel(Parcel in) {
            return new TagLineBean(in);
        }

        @Override
        public TagLineBean[] newArray(int size) {
            return new TagLineBean[size];
        }
    };

    public Integer getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }
}
