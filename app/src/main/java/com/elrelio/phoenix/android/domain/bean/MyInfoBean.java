/*
 * Holds a profile as mapped from JSON by Gson: names, headline, description, a tagline id and
 * text, nested birthday and location beans, gender, two avatar URLs and a public flag. It is
 * passed between components as a Parcelable whose thirteen values are written and read in one
 * fixed order, with the two nested beans parcelled through their own creators. Getters and setters
 * read and replace single fields without any checks.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class MyInfoBean implements Parcelable {

    public static final String TAG = MyInfoBean.class.getSimpleName();

    @SerializedName("firstName")
    public String mFirstName;

    @SerializedName("lastName")
    public String mLastName;

    @SerializedName("fullLastname")
    public String mFullLastName;

    @SerializedName("headline")
    public String mHeadLine;

    /**
     * The JSON key description lands in mSummary, and personalReason lands in mTagLine below, so
     * field names differ from the keys.
     */
    @SerializedName("description")
    public String mSummary;

    @SerializedName("taglineId")
    public int mTagLineId;

    @SerializedName("personalReason")
    public String mTagLine;

    @SerializedName("birthday")
    public BirthdayBean mBirthdayBean;

    @SerializedName("location")
    public UserLocationBean mLocationBean;

    @SerializedName("gender")
    public String mGender;

    @SerializedName("avatarUrl")
    public String mAvatarUrl;

    @SerializedName("bigAvatarUrl")
    public String mBigAvatarUrl;

    @SerializedName("isPublic")
    public boolean mIsPublic;


    /**
     * Sets only the first name and full last name; every other reference field starts null,
     * mTagLineId 0 and mIsPublic false.
     */
    public MyInfoBean(String firstName, String fullLastName) {
        mFirstName = firstName;
        mFullLastName = fullLastName;
    }

    /**
     * Private, so parcels become objects only through CREATOR; each read matches the write at the
     * same position in writeToParcel, and a new field must be added to both at the same position.
     */
    private MyInfoBean(Parcel source) {

        new Logger().debug(TAG, "Read parcel " + TAG);


        mFirstName = source.readString();
        mLastName = source.readString();
        mFullLastName = source.readString();
        mHeadLine = source.readString();
        mSummary = source.readString();
        mTagLineId = source.readInt();
        mTagLine = source.readString();
        // The nested beans are read with their own class loaders so their CREATOR can be found; a
        // null written by writeParcelable reads back as null.
        mBirthdayBean = source.readParcelable(BirthdayBean.class.getClassLoader());
        mLocationBean = source.readParcelable(UserLocationBean.class.getClassLoader());
        mGender = source.readString();
        mAvatarUrl = source.readString();
        mBigAvatarUrl = source.readString();
        // One byte encodes the flag: non-zero means true.
        mIsPublic = source.readByte() != 0;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        new Logger().debug(TAG, "Write parcel " + TAG);

        // Thirteen values in fixed order: seven strings and ints from first name to tagline, two
        // nested beans, three strings, then one byte.
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeString(mFullLastName);
        dest.writeString(mHeadLine);
        dest.writeString(mSummary);
        dest.writeInt(mTagLineId);
        dest.writeString(mTagLine);
        dest.writeParcelable(mBirthdayBean, flags);
        dest.writeParcelable(mLocationBean, flags);
        dest.writeString(mGender);
        dest.writeString(mAvatarUrl);
        dest.writeString(mBigAvatarUrl);
        dest.writeByte((byte) (mIsPublic ? 1 : 0));

    }

    public static final Creator<MyInfoBean> CREATOR = new Creator<MyInfoBean>() {

        @Override
        public MyInfoBean createFromParcel(Parcel source) {
            return new MyInfoBean(source);
        }

        @Override
        public MyInfoBean[] newArray(int size) {
            return new MyInfoBean[size];
        }

    };

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getFullLastName() {
        return mFullLastName;
    }

    public String getHeadLine() {
        return mHeadLine;
    }

    public String getSummary() {
        return mSummary;
    }

    public int getTagLineId() {
        return mTagLineId;
    }

    public String getTagLine() {
        return mTagLine;
    }

    public BirthdayBean getBirthday() {
        return mBirthdayBean;
    }

    public UserLocationBean getLocation() {
        return mLocationBean;
    }


    public String getGender() {
        return mGender;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    /**
     * Returns the raw boolean; there is no null case since mIsPublic is a primitive and stays
     * false when the JSON omits isPublic.
     */
    public boolean getIsPublic() {
        return mIsPublic;
    }


    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public void setFullLastName(String FullLastName) {
        this.mFullLastName = FullLastName;
    }


    public void setHeadLine(String headLine) {
        mHeadLine = headLine;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }


    public void setTagLineId(int tagLineId) {
        mTagLineId = tagLineId;
    }


    public void setTagLine(String tagLine) {
        mTagLine = tagLine;
    }

    public void setBirthday(BirthdayBean birthday) {
        mBirthdayBean = birthday;
    }

    public void setLocation(UserLocationBean location) {
        mLocationBean = location;
    }


    public void setGender(String gender) {
        mGender = gender;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public void setBigAvatarUrl(String bigAvatarUrl) {
        mBigAvatarUrl = bigAvatarUrl;
    }

    public void setIsPublic(boolean isPublic) {
        mIsPublic = isPublic;
    }


}
