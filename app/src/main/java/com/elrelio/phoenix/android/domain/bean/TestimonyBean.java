/*
 * Holds one testimony read from JSON through Gson's SerializedName keys, and lets it be written to
 * and rebuilt from an Android Parcel. CREATOR rebuilds an instance through the private Parcel
 * constructor, which must read the six strings in the same order that writeToParcel writes them.
 * The display getters turn null fields into empty strings, and getFullName joins the two name
 * parts taken from those getters.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class TestimonyBean implements Parcelable {
    public static final String TAG = TestimonyBean.class.getSimpleName();

    @SerializedName("uuid")
    public String  mUuid;
    @SerializedName("avatarUrl")
    public String  mAvatarUrl;
    @SerializedName("firstName")
    public String  mFirstName;
    @SerializedName("lastName")
    public String  mLastName;
    @SerializedName("headline")
    public String  mHeadline;
    @SerializedName("message")
    public String  mMessage;

    /**
     * Reachable only through CREATOR. Each readString must sit at the same position as the
     * matching writeString in writeToParcel, or the values shift into the wrong fields.
     */
    private TestimonyBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mUuid = in.readString();
        mAvatarUrl = in.readString();
        mFirstName = in.readString();
        mLastName = in.readString();
        mHeadline = in.readString();
        mMessage = in.readString();
    }
    
    public String getAvatarUrl() {
        return (mAvatarUrl == null) ? "" : mAvatarUrl;
    }

    public String getFirstName() {
        return (mFirstName == null) ? "" : mFirstName;
    }

    public String getLastName() {
        return (mLastName == null) ? "" : mLastName;
    }
    
    public String getHeadline() {
        return (mHeadline == null) ? "" : mHeadline;
    }

    public String getMessage() {
        return (mMessage == null) ? "" : mMessage;
    }

    /**
     * Joins the parts with one space only when both are non-empty, and otherwise returns whichever
     * part is set. Example: first "Ann" and last "" gives "Ann"; first "" and last "Lee" gives
     * "Lee"; both empty gives "".
     */
    public String getFullName() {
        String fullName = getFirstName();
        if (!fullName.isEmpty() && !getLastName().isEmpty()) {
            fullName += " " + getLastName();
        } else if (fullName.isEmpty() && !getLastName().isEmpty()) {
            fullName = getLastName();
        }
        return fullName;
    }
    
    /**
     * Unlike the other getters this returns the raw field, so it can be null.
     */
    public String getUuid() {
        return mUuid;
    }

    public static final Creator<TestimonyBean> CREATOR = new Creator<TestimonyBean>() {
        @Override
        public TestimonyBean createFromParcel(Parcel in) {
            return new TestimonyBean(in);
        }

        @Override
        public TestimonyBean[] newArray(int size) {
            return new TestimonyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mUuid);
        dest.writeString(mAvatarUrl);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeString(mHeadline);
        dest.writeString(mMessage);
    }
}
