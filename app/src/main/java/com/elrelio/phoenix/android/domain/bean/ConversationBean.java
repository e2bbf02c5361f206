/*
 * Holds a conversation summary: id, title, read flag, date, last message and participant users,
 * filled by Gson from the serialized names and moved across Android components as a Parcelable.
 * The id, title, read, date and message getters replace a null field with "", false or 0.
 * Participant details are looked up by index into the participants ListBean, with "" for any
 * position that cannot be served. Equality and hashing use the id alone.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

/**
 * Represents a conversation and ist attribute
 */
public class ConversationBean implements Parcelable {

    //------------------------------------------------------------------
    //  CONSTANTS
    //------------------------------------------------------------------
    public static final String TAG = ConversationBean.class.getSimpleName();

    //------------------------------------------------------------------
    //  ATTRIBUTES
    //------------------------------------------------------------------

    @SerializedName("id")
    public String mId;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("read")
    public Boolean mRead;

    @SerializedName("date")
    public Long mDate;

    @SerializedName("message")
    public String mMessage;

    @SerializedName("participants")
    public ListBean<UserBean> mParticipants;

    //------------------------------------------------------------------
    //  CONSTRUCTORS
    //------------------------------------------------------------------
    public ConversationBean(String id) {
        // Only the id is set; every other field stays null until Gson or a setter fills it, and
        // the getters report "", false or 0 for the ones they default.
        mId = id;
    }
    public ConversationBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mId = in.readString();
        mTitle = in.readString();
        // Only byte 1 maps to true. writeToParcel stores null as 0, true as 1 and false as 2, so
        // both null and false come back as false, and mRead is never null after a round trip.
        mRead = in.readByte()==1;
        // A null date was written as 0, so it reads back as 0 rather than null; getDate gives 0 in
        // both cases.
        mDate = in.readLong();
        mMessage = in.readString();
        mParticipants = in.readParcelable(ListBean.class.getClassLoader());


    }

    //------------------------------------------------------------------
    //  PARCELABLE METHODS
    //------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConversationBean> CREATOR = new Creator<ConversationBean>() {
        @Override
        public ConversationBean createFromParcel(Parcel in) {
            return new ConversationBean(in);
        }

        @Override
        public ConversationBean[] newArray(int size) {
            return new ConversationBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        // The write order is id, title, read, date, message, participants, and it must match the
        // Parcel constructor exactly, since a Parcel carries no field names.
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeByte((byte) (mRead == null ? 0 : mRead ? 1 : 2));
        if(mDate==null){
            dest.writeLong(0);
        }else{
            dest.writeLong(mDate);
        }

        dest.writeString(mMessage);
        dest.writeParcelable(mParticipants, flags);

    }

    //------------------------------------------------------------------
    //  PUBLIC METHODS
    //------------------------------------------------------------------
    public String getId() {
        return mId == null ? "" : mId;
    }


    public String getTitle() {
        return mTitle == null ? "" : mTitle;
    }

    public Boolean isRead() {
        return mRead == null ? false : mRead;
    }

    public Long getDate() {
        return mDate == null ? 0 : mDate;
    }

    public String getMessage() {
        return mMessage == null ? "" : mMessage;
    }

    public String getParticipantUuid(int pos) {

        // Returns "" when there are no participants, when pos is at or past the list size, or when
        // the entry at pos is null. With two participants, pos 0 and 1 give the users' uuids and
        // pos 2 gives "". The fullname and avatar getters below apply the same check.
        if (mParticipants != null && pos < mParticipants.getList().size() && mParticipants.getList().get(pos) != null) {
            return mParticipants.getList().get(pos).getUuid();
        } else {
            return "";
        }
    }

    public String getParticipantFullname(int pos) {
        if (mParticipants != null && pos < mParticipants.getList().size() && mParticipants.getList().get(pos) != null) {
            return mParticipants.getList().get(pos).getFullName();
        } else {
            return "";
        }
    }

    public String getParticipantAvatarUrl(int pos) {
        if (mParticipants != null && pos < mParticipants.getList().size() && mParticipants.getList().get(pos) != null) {
            return mParticipants.getList().get(pos).getAvatarUrl();
        } else {
            return "";
        }
    }

    //------------------------------------------------------------------
    //  Overrides Object
    //------------------------------------------------------------------
    @Override
    public boolean equals(Object o) {

        if (o instanceof ConversationBean) {
            // Both sides go through getId, which gives "" in place of null. hashCode below
            // uses the same id.
            return getId().equals(((ConversationBean) o).getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    //------------------------------------------------------------------
    //  SETTERS
    //------------------------------------------------------------------

    public void setRead(boolean read) {
        // The primitive is boxed into mRead, so the field is no longer null and isRead reflects
        // this value.
        mRead = read;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

}
