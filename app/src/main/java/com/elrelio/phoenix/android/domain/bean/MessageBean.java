/*
 * Represents one chat message with author, time, text and id from JSON, plus a status field that
 * has no JSON key name of its own and is not written to the parcel. Messages built locally get a
 * random UUID id and the current time; the parcel stores id, author, date and text in that order.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class MessageBean implements Parcelable {

    public static final String TAG = MessageBean.class.getSimpleName();

    /**
     * Status values stored in mStatus; DONE equals 0, which is also the int default.
     */
    public static final int UNKNOWN = -1;
    public static final int DONE = 0;
    public static final int SENDING = 1;
    public static final int ERROR = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageStatus {
    }

    @SerializedName("author")
    public String mAuthor;

    @SerializedName("date")
    public Long mDate;

    @SerializedName("message")
    public String mMessage;

    @SerializedName("id")
    public String mId;

    public int mStatus;

    public MessageBean() {
        mStatus = DONE;
    }

    /**
     * mStatus is not read here, so it stays 0, which equals DONE.
     */
    public MessageBean(Parcel source) {

        new Logger().debug(TAG, "Read parcel " + TAG);


        mId = source.readString();
        mAuthor = source.readString();
        mDate = source.readLong();
        mMessage = source.readString();

    }

    /**
     * Builds a new message locally: a random UUID string becomes the id and
     * System.currentTimeMillis() the date.
     */
    public MessageBean(String author, @MessageStatus int status, String message) {
        mAuthor = author;
        mStatus = status;
        mMessage = message;
        mId = UUID.randomUUID().toString();
        mDate = System.currentTimeMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        new Logger().debug(TAG, "Write parcel " + TAG);

        dest.writeString(mId);
        dest.writeString(mAuthor);
        // A null date is written as 0 because writeLong takes a primitive; it reads back as 0L,
        // not null.
        if (mDate == null) {
            dest.writeLong(0);
        } else {
            dest.writeLong(mDate);
        }
        dest.writeString(mMessage);

    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {

        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }

    };

    /**
     * Null author and message come back as empty strings, while getDate and getId return null as
     * stored.
     */
    public String getAuthor() {
        return mAuthor == null ? "" : mAuthor;
    }

    public Long getDate() {
        return mDate;
    }

    public String getMessage() {
        return mMessage == null ? "" : mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getId() {
        return mId;
    }


    public void setDate(Long date) {
        mDate = date;
    }

    public void setStatus(@MessageStatus int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

}
