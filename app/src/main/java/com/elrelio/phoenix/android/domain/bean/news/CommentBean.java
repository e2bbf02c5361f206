/*
 * One comment on a news item, filled by Gson from the keys named in SerializedName and passed
 * between Android components as a Parcel. The nullable wrapper fields are written with a marker
 * byte so that null survives the round trip.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.utils.Logger;

public class CommentBean implements Parcelable {
    public final static String TAG = CommentBean.class.getSimpleName();

    @SerializedName("id")
    public String mId;

    @SerializedName("author")
    public UserBean mAuthor;
    @SerializedName("date")
    public Long mDate;
    @SerializedName("text")
    public String mText;
    @SerializedName("owner")
    public Boolean mOwner;

    /**
     * Left empty so Gson can build the object and then set its fields from JSON.
     */
    public CommentBean() {
    }

    public UserBean getAuthor() {
        return mAuthor;
    }

    public Long getDate() {
        return mDate;
    }

    public String getText() {
        return mText;
    }

    public String getId() {
        return mId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CommentBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mAuthor = in.readParcelable(UserBean.class.getClassLoader());
        // A 0 marker means the date was null and no long follows; 1 means a long follows.
        if (in.readByte() == 0) {
            mDate = null;
        } else {
            mDate = in.readLong();
        }
        mId = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte ownerVal = in.readByte();
        // Example: a stored false is written as 2, and reading it gives Boolean.valueOf(2 == 1),
        // which is false, while a 0 restores null.
        mOwner = ownerVal == 0x00 ? null : Boolean.valueOf(ownerVal == 0x01);
        mText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        // The write order here is author, date marker and value, id, owner byte, then text, and
        // the Parcel constructor must read in exactly this order.
        dest.writeParcelable(mAuthor, flags);
        if (mDate == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(mDate);
        }
        dest.writeString(mId);
        dest.writeByte((byte) (mOwner == null ? 0x00 : mOwner ? 0x01 : 0x02));
        dest.writeString(mText);
    }

    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
