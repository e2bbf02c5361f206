/*
 * Holds an editorial item: its id (from the JSON key "uuid"), title, content text and an optional
 * MediaBean, filled by Gson and passed as a Parcelable. Image and media type come from the media
 * object and fall back to "" when it is absent. getUrl gives null in that case, so its callers
 * must handle null themselves.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

/**
 * Represents a EditorialBean and its attribute
 */
public class EditorialBean implements Parcelable {

    //------------------------------------------------------------------
    //  CONSTANTS
    //------------------------------------------------------------------
    public static final String TAG = EditorialBean.class.getSimpleName();

    //------------------------------------------------------------------
    //  ATTRIBUTES
    //------------------------------------------------------------------
    @SerializedName("uuid")
    public String mId;

    @SerializedName("content")
    public String mContent;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("media")
    public MediaBean mMedia;

    //------------------------------------------------------------------
    //  CONSTRUCTORS
    //------------------------------------------------------------------
    /**
     * The class constructor.
     *
     * @param in The Parcel
     */
    public EditorialBean(Parcel in){
        new Logger().debug(TAG, "Read parcel "+TAG);
        // The parcel order is content, title, id, media, not the field declaration order.
        // writeToParcel uses the same sequence, and both must change together.
        mContent = in.readString();
        mTitle = in.readString();
        mId = in.readString();
        mMedia = in.readParcelable(MediaBean.class.getClassLoader());
    }

    //------------------------------------------------------------------
    //  PARCELABLE METHODS
    //------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EditorialBean> CREATOR = new Creator<EditorialBean>() {
        @Override
        public EditorialBean createFromParcel(Parcel in) {
            return new EditorialBean(in);
        }

        @Override
        public EditorialBean[] newArray(int size) {
            return new EditorialBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel "+TAG);
        dest.writeString(mContent);
        dest.writeString(mTitle);
        dest.writeString(mId);
        // A null media is written as a null parcelable, so the Parcel constructor reads it back as
        // null and the media getters take their fallback.
        dest.writeParcelable(mMedia, flags);
    }

    //------------------------------------------------------------------
    //  PUBLIC METHODS
    //------------------------------------------------------------------
    public String getTitle() {
        // Title and content are returned as stored and may be null, unlike the media-derived
        // getters below, which give "" for missing media.
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public String getImage() {
        return (mMedia != null) ? mMedia.getImage() : "";
    }

    public String getMediaType() {
        return (mMedia != null) ? mMedia.getType() : "";
    }

    public String getUrl(){
        return (mMedia != null) ? mMedia.getUrl() : null;
    }
}
