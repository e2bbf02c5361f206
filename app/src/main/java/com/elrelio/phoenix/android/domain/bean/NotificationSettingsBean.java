/*
 * Holds one notification setting, a label, an id and an on or off value from the JSON keys label,
 * id and value, and parcels them as two strings followed by one byte.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class NotificationSettingsBean implements Parcelable {

    public static final String TAG = NotificationSettingsBean.class.getSimpleName();

    @SerializedName("label")
    public String mLabel;

    @SerializedName("id")
    public String mId;

    @SerializedName("value")
    public boolean mValue;


    /**
     * mValue is left false here, so a setting built this way starts disabled until setEnabled is
     * called.
     */
    public NotificationSettingsBean(String label, String id) {
        mLabel = label;
        mId = id;
    }

    public NotificationSettingsBean(Parcel source) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mLabel = source.readString();
        mId = source.readString();
        // Non-zero reads as true, matching the 1 or 0 written by writeToParcel.
        mValue = source.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mLabel);
        dest.writeString(mId);
        dest.writeByte((byte) (mValue ? 1 : 0));
    }

    public static final Creator<NotificationSettingsBean> CREATOR = new Creator<NotificationSettingsBean>() {

        @Override
        public NotificationSettingsBean createFromParcel(Parcel source) {
            return new NotificationSettingsBean(source);
        }

        @Override
        public NotificationSettingsBean[] newArray(int size) {
            return new NotificationSettingsBean[size];
        }
    };

    public String getLabel() {
        return mLabel;
    }

    public String getId() {
        return mId;
    }

    /**
     * isEnabled and setEnabled read and write mValue, the field behind the JSON key value.
     */
    public boolean isEnabled() {
        return mValue;
    }

    public void setEnabled(boolean enabled) {
        mValue = enabled;
    }
}
