/*
 * Describes one job title of interest as an id plus a title, filled by Gson or built directly. It
 * is parcelled as two strings, id first and then title, in both directions.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class PrivateZoneJobInterestedInBean implements Parcelable {

    public final static String TAG = PrivateZoneJobInterestedInBean.class.getSimpleName();

    public static final Creator<PrivateZoneJobInterestedInBean> CREATOR = new Creator<PrivateZoneJobInterestedInBean>() {
        @Override
        public PrivateZoneJobInterestedInBean createFromParcel(Parcel source) {
            return new PrivateZoneJobInterestedInBean(source);
        }

        @Override
        public PrivateZoneJobInterestedInBean[] newArray(int size) {
            return new PrivateZoneJobInterestedInBean[size];
        }
    };

    @SerializedName("id")
    public String mId;
    @SerializedName("title")
    public String mTitle;

    public PrivateZoneJobInterestedInBean(final String id, final String title) {
        mId = id;
        mTitle = title;
    }

    /**
     * Private, so parcel reads go through CREATOR, which is what createTypedArrayList uses when it
     * rebuilds lists of these beans.
     */
    private PrivateZoneJobInterestedInBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mId = in.readString();
        mTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Equality looks at the title only: beans ("1", "Chef") and ("2", "Chef") are equal, while
        // two beans with the same id but different titles are not.
        return o instanceof PrivateZoneJobInterestedInBean && ((PrivateZoneJobInterestedInBean) o).getTitle().equals(mTitle);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mId);
        dest.writeString(mTitle);
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }
}
