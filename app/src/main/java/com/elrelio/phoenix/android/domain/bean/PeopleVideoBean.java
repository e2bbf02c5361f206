/*
 * Carries one video entry's data, parsed by Gson from the JSON keys named in the SerializedName
 * annotations, and lets it travel between Android components as a Parcelable. writeToParcel writes
 * the duration and then five strings. The private Parcel constructor, reached only through
 * CREATOR, reads them back in that same order, and the getters return the fields unchanged.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class PeopleVideoBean implements Parcelable {

    public final static String TAG = PeopleVideoBean.class.getSimpleName();

    /**
     * Android uses this to rebuild instances from a parcel and to size typed arrays; it is the
     * only way outside code reaches the private Parcel constructor.
     */
    public static final Creator<PeopleVideoBean> CREATOR = new Creator<PeopleVideoBean>() {
        @Override
        public PeopleVideoBean createFromParcel(Parcel source) {
            return new PeopleVideoBean(source);
        }

        @Override
        public PeopleVideoBean[] newArray(int size) {
            return new PeopleVideoBean[size];
        }
    };

    @SerializedName("duration")
    public long mDuration;
    @SerializedName("firstName")
    public String mFirstName;
    @SerializedName("lastName")
    public String mLastName;
    @SerializedName("pictureUrl")
    public String mPictureUrl;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("source")
    public String mSource;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: a long, then the strings in
     * sequence. Swapping any two string reads would silently load one field's value into another.
     */
    private PeopleVideoBean(final Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        this.mDuration = in.readLong();
        this.mFirstName = in.readString();
        this.mLastName = in.readString();
        this.mPictureUrl = in.readString();
        this.mTitle = in.readString();
        this.mSource = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeLong(this.mDuration);
        dest.writeString(this.mFirstName);
        dest.writeString(this.mLastName);
        dest.writeString(this.mPictureUrl);
        dest.writeString(this.mTitle);
        dest.writeString(this.mSource);
    }

    public long getDuration() {
        return this.mDuration;
    }

    public String getFirstName() {
        return this.mFirstName;
    }

    public String getLastName() {
        return this.mLastName;
    }

    public String getPictureUrl() {
        return this.mPictureUrl;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public String getSource() {
        return this.mSource;
    }
}
