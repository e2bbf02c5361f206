/*
 * Holds the two avatar URLs of a profile picture, a normal one and a big one. Gson fills them from
 * "avatarUrl" and "bigAvatarUrl", or they are passed to the two-argument constructor. The bean is
 * parcelled as those two strings in that order, and CREATOR feeds parcels back into the Parcel
 * constructor.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class ProfilePictureBean implements Parcelable {

    public final static String TAG = ProfilePictureBean.class.getSimpleName();

    @SerializedName("avatarUrl")
    public String mAvatarUrl;
    @SerializedName("bigAvatarUrl")
    public String mBigAvatarUrl;

    public ProfilePictureBean(final String avatarUrl, final String bigAvatarUrl) {
        mAvatarUrl = avatarUrl;
        mBigAvatarUrl = bigAvatarUrl;
    }

    /**
     * Reads the small URL before the big one, as writeToParcel writes them; that order is the only
     * thing telling the two strings apart.
     */
    public ProfilePictureBean(final Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mAvatarUrl = in.readString();
        mBigAvatarUrl = in.readString();
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mAvatarUrl);
        dest.writeString(mBigAvatarUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfilePictureBean> CREATOR = new Creator<ProfilePictureBean>() {
        @Override
        public ProfilePictureBean createFromParcel(final Parcel source) {
            return new ProfilePictureBean(source);
        }

        @Override
        public ProfilePictureBean[] newArray(final int size) {
            return new ProfilePictureBean[size];
        }
    };

    public String getBigAvatarUrl() {
        return mBigAvatarUrl;
    }
}
