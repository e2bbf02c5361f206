/*
 * Models one notification from JSON: an actor, text, image URL, an optional nested target with id
 * and type, a read flag and a date. Getters replace missing values with defaults, so callers see
 * empty strings, read as true and the current time when the JSON left them out. The parcel keeps
 * null apart from real values for the read flag and the date by writing a marker byte, and the
 * nested TargetBean is parcelled through its own CREATOR.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.Calendar;

public class NotificationBean implements Parcelable {

    public static final String TAG = NotificationBean.class.getSimpleName();

    @SerializedName("actor")
    public String mActor;

    @SerializedName("text")
    public String mText;

    @SerializedName("imageUrl")
    public String mImageUrl;

    @SerializedName("target")
    public TargetBean mTarget;

    @SerializedName("read")
    public Boolean mRead;

    @SerializedName("date")
    public Long mDate;

    /**
     * Sets only the read flag; all other fields start null.
     */
    public NotificationBean(boolean read) {
        mRead = read;
    }

    private NotificationBean(Parcel source) {

        new Logger().debug(TAG, "Read parcel " + TAG);


        mActor = source.readString();
        mText = source.readString();
        mImageUrl = source.readString();
        mTarget = source.readParcelable(TargetBean.class.getClassLoader());

        // 0 = null, 1 = true, 2 = false
        byte read = source.readByte();
        mRead = read == 0 ? null : read == 1;

        // A presence byte of 0 means no date follows; otherwise the long comes next, so null
        // survives the round trip.
        if (source.readByte() == 0) {
            mDate = null;
        } else {
            mDate = source.readLong();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        new Logger().debug(TAG, "Write parcel " + TAG);

        dest.writeString(mActor);
        dest.writeString(mText);
        dest.writeString(mImageUrl);
        dest.writeParcelable(mTarget, flags);
        // For example mRead false writes 2, which the constructor turns back into false since 2 is
        // neither 0 nor 1.
        dest.writeByte((byte) (mRead == null ? 0 : mRead ? 1 : 2));
        if (mDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mDate);
        }

    }

    public static final Creator<NotificationBean> CREATOR = new Creator<NotificationBean>() {

        @Override
        public NotificationBean createFromParcel(Parcel source) {
            return new NotificationBean(source);
        }

        @Override
        public NotificationBean[] newArray(int size) {
            return new NotificationBean[size];
        }

    };

    public String getActor() {
        return mActor == null ? "" : mActor;
    }

    public String getText() {
        return mText == null ? "" : mText;
    }

    public String getImageUrl() {
        return mImageUrl == null ? "" : mImageUrl;
    }

    public Boolean getRead() {
        // Unread is reported only when mRead is explicitly false; null counts as read.
        return mRead == null ? true : mRead;
    }

    public Long getDate() {
        // A missing date becomes the current time at each call, so two calls can return different
        // values.
        return mDate == null ? Calendar.getInstance().getTimeInMillis() : mDate;
    }

    /**
     * Null when there is no target, but an empty string when the target exists without a type,
     * since TargetBean's getters map null to empty.
     */
    public String getTargetType() {
        return mTarget != null ? mTarget.getType() : null;
    }

    public String getTargetId() {
        return mTarget != null ? mTarget.getId() : null;
    }

    /**
     * Pair of id and type taken from the JSON target object; its getters turn null into empty
     * strings, and it parcels as two strings, id first.
     */
    public static class TargetBean implements Parcelable {

        public static final String TAG = TargetBean.class.getSimpleName();

        @SerializedName("id")
        public String mId;

        @SerializedName("type")
        public String mType;

        public TargetBean(Parcel source) {

            new Logger().debug(TAG, "Read parcel " + TAG);


            mId = source.readString();
            mType = source.readString();

        }

        public String getId() {
            return mId == null ? "" : mId;
        }

        public String getType() {
            return mType == null ? "" : mType;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            new Logger().debug(TAG, "Write parcel " + TAG);

            dest.writeString(mId);
            dest.writeString(mType);

        }

        public static final Creator<TargetBean> CREATOR = new Creator<TargetBean>() {

            @Override
            public TargetBean createFromParcel(Parcel source) {
                return new TargetBean(source);
            }

            @Override
            public TargetBean[] newArray(int size) {
                return new TargetBean[size];
            }

        };


    }

}
