/*
 * Describes a person linked to a company, parsed by Gson and passed between components as a
 * Parcelable. Strings are written directly, while the nullable Boolean and Integers use marker
 * bytes, and the Parcel constructor reads everything back in the same order. There are two
 * families of name getters. getFirstname and getLastname store "" into a null field, whereas
 * getFirstName and getLastName return "" without touching the field. getFullName puts the last
 * name first.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class CompanyContactBean implements Parcelable {

    public static final String TAG = CompanyContactBean.class.getSimpleName();

    @SerializedName("uuid")
    public String mUuid;

    @SerializedName("firstName")
    public String mFirstname;

    @SerializedName("lastName")
    public String mLastname;

    @SerializedName("avatarUrl")
    public String mAvatarUrl;

    @SerializedName("headline")
    public String mHeadline;

    /**
     * A nullable Boolean, parcelled as 0 for null, 1 for true and 2 for false.
     */
    @SerializedName("isContact")
    public Boolean mIsContact;

    /**
     * The begin month and year stay nullable: their getters return the raw Integer, and the parcel
     * stores a presence byte before each one.
     */
    @SerializedName("beginMonth")
    public Integer mBeginMonth;

    @SerializedName("beginYear")
    public Integer mBeginYear;

    public static final Creator<CompanyContactBean> CREATOR = new Creator<CompanyContactBean>() {
        @Override
        public CompanyContactBean createFromParcel(Parcel source) {
            return new CompanyContactBean(source);
        }

        @Override
        public CompanyContactBean[] newArray(int size) {
            return new CompanyContactBean[size];
        }
    };

    public CompanyContactBean() {}

    /**
     * The reads mirror writeToParcel one for one; a mismatch in order would shift every later
     * field.
     */
    public CompanyContactBean(Parcel in) {
        Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

        mUuid = in.readString();
        mFirstname = in.readString();
        mLastname = in.readString();
        mAvatarUrl = in.readString();
        mHeadline = in.readString();
        // A 0 becomes null, and any other byte becomes whether it equals 1, so a written 2 decodes
        // as false.
        byte tmpMIsContact = in.readByte();
        mIsContact = tmpMIsContact == 0 ? null : tmpMIsContact == 1;
        // A marker byte of 0 means null with no int following; otherwise the int comes next.
        if (in.readByte() == 0) {
            mBeginMonth = null;
        } else {
            mBeginMonth = in.readInt();
        }
        if (in.readByte() == 0) {
            mBeginYear = null;
        } else {
            mBeginYear = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

        dest.writeString(mUuid);
        dest.writeString(mFirstname);
        dest.writeString(mLastname);
        dest.writeString(mAvatarUrl);
        dest.writeString(mHeadline);
        dest.writeByte((byte) (mIsContact == null ? 0 : mIsContact ? 1 : 2));
        if (mBeginMonth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mBeginMonth);
        }
        if (mBeginYear == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mBeginYear);
        }
    }

    /**
     * Writes "" back into mUuid on the first call, so any later writeToParcel sends "" instead of
     * null. The other lowercase-name getters below behave the same way.
     */
    public String getUuid() {
        if (mUuid == null) {
            mUuid = "";
        }
        return mUuid;
    }

    public String getFirstname() {
        if (mFirstname == null) {
            mFirstname = "";
        }
        return mFirstname;
    }

    public String getLastname() {
        if (mLastname == null) {
            mLastname = "";
        }
        return mLastname;
    }

    public String getAvatarUrl() {
        if (mAvatarUrl == null) {
            mAvatarUrl = "";
        }
        return mAvatarUrl;
    }

    public String getHeadline() {
        if (mHeadline == null) {
            mHeadline = "";
        }
        return mHeadline;
    }

    /**
     * A missing flag is stored as false and returned, so this never returns null.
     */
    public Boolean getIsContact() {
        if (mIsContact == null) {
            mIsContact = false;
        }
        return mIsContact;
    }

    /**
     * Returns "" for a missing first name but leaves mFirstname null, unlike getFirstname.
     */
    public String getFirstName() {
        if (mFirstname == null) {
            return "";
        }
        return mFirstname;
    }

    public String getLastName() {
        if (mLastname == null) {
            return "";
        }
        return mLastname;
    }

    /**
     * Puts the last name first, adding a space only when both parts are present. For example, last
     * "B" and first "A" gives "B A". Last "" and first "A" gives "A", last "B" and first "" gives
     * "B", and both empty gives "".
     */
    public String getFullName() {
        String fullName = getLastName();
        if (!fullName.isEmpty() && !getFirstName().isEmpty()) {
            fullName += " " + getFirstName();
        } else if (fullName.isEmpty() && !getFirstName().isEmpty()) {
            fullName = getFirstName();
        }
        return fullName;
    }

    /**
     * May return null, because neither this nor getBeginYear substitutes a default.
     */
    public Integer getBeginMonth() {
        return mBeginMonth;
    }

    public Integer getBeginYear() {
        return mBeginYear;
    }
}
