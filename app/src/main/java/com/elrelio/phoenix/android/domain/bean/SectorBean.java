/*
 * Pairs an optional integer id with a label, for Gson and for parceling. The getters return 0 and
 * "" in place of null. The public label constructor leaves the id null unless Gson sets it.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class SectorBean implements Parcelable {

    public static final String TAG = SectorBean.class.getSimpleName();

    @SerializedName("id")
    public Integer mId;
    @SerializedName("label")
    public String mLabel;

    /**
     * Leaves mId null, so getId returns 0 for beans built this way.
     */
    public SectorBean(String label) {
        mLabel = label;
    }

    public SectorBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        // A 0x00 flag means the id was null; any other byte means an int follows. The label comes
        // next, matching the write order.
        if (in.readByte() == 0x00) {
            mId = null;
        } else {
            mId = in.readInt();
        }
        mLabel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        // writeInt cannot take a null Integer, so a presence byte comes first, followed by the int
        // only when the id is set.
        if (mId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(mId);
        }
        dest.writeString(mLabel);
    }

    public static final Creator<SectorBean> CREATOR = new Creator<SectorBean>() {
        @Override
        public SectorBean createFromParcel(Parcel in) {
            return new SectorBean(in);
        }

        @Override
        public SectorBean[] newArray(int size) {
            return new SectorBean[size];
        }
    };

    public Integer getId() {
        return mId != null ? mId : 0;
    }

    public String getLabel() {
        return mLabel != null ? mLabel : "";
    }
}
