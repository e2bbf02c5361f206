/*
 * Holds the full view of one conversation: title, read flag, participant users and messages, with
 * each list wrapped in a ListBean. It is filled by Gson or through setters and passed between
 * components as a Parcelable. Of the getters, only isRead supplies a default; title, participants
 * and messages may come back null.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.ArrayList;

/**
 * Represents a conversation details
 */
public class ConversationDetailBean implements Parcelable {

    //------------------------------------------------------------------
    //  CONSTANTS
    //------------------------------------------------------------------
    public static final String TAG = ConversationDetailBean.class.getSimpleName();

    //------------------------------------------------------------------
    //  ATTRIBUTES
    //------------------------------------------------------------------
    @SerializedName("title")
    public String mTitle;

    @SerializedName("read")
    public Boolean mRead;

    @SerializedName("participants")
    public ListBean<UserBean> mParticipants;

    @SerializedName("messages")
    public ListBean<MessageBean> mMessages;

    //------------------------------------------------------------------
    //  CONSTRUCTORS
    //------------------------------------------------------------------
    public ConversationDetailBean() {
        // Starts with an empty message ListBean so a fresh bean has a non-null message list; title
        // and participants stay null.
        mMessages = new ListBean<>(0, new ArrayList<MessageBean>());
    }

    public ConversationDetailBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mTitle = in.readString();
        // writeToParcel stores both null and false as 0 and true as 1, so this read yields false
        // for either case and never leaves mRead null.
        mRead = in.readByte() == 1;
        // Participants are read before messages, matching the write order. Both nested ListBeans
        // are rebuilt with ListBean's class loader.
        mParticipants = in.readParcelable(ListBean.class.getClassLoader());
        mMessages = in.readParcelable(ListBean.class.getClassLoader());


    }

    //------------------------------------------------------------------
    //  PARCELABLE METHODS
    //------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConversationDetailBean> CREATOR = new Creator<ConversationDetailBean>() {
        @Override
        public ConversationDetailBean createFromParcel(Parcel in) {
            return new ConversationDetailBean(in);
        }

        @Override
        public ConversationDetailBean[] newArray(int size) {
            return new ConversationDetailBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mTitle);
        if (mRead == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) (mRead ? 1 : 0));
        }
        dest.writeParcelable(mParticipants, flags);
        dest.writeParcelable(mMessages, flags);
    }

    //------------------------------------------------------------------
    //  PUBLIC METHODS
    //------------------------------------------------------------------


    public String getTitle() {
        // No null fallback here, unlike isRead. A bean made by the no-argument constructor returns
        // null until setTitle is called.
        return mTitle;
    }

    public Boolean isRead() {
        return mRead == null ? false : mRead;
    }

    public ListBean<UserBean> getParticipants() {
        return mParticipants;
    }

    /**
     * Non-null for a fresh bean from the no-argument constructor, but setMessages with null, or a
     * parcel that carried a null list, makes it null.
     */
    public ListBean<MessageBean> getMessages() {
        return mMessages;
    }

    //------------------------------------------------------------------
    //  SETTERS/GETTERS
    //------------------------------------------------------------------
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setParticipants(ListBean<UserBean> participants) {
        mParticipants = participants;
    }

    public void setMessages(ListBean<MessageBean> messages) {
        mMessages = messages;
    }

    public void setRead(boolean read) {
        mRead = read;
    }


}
