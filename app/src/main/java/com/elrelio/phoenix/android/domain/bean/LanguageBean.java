/*
 * Describes a language by name, integer level, code and id, filled by Gson or rebuilt from a
 * parcel. Equality compares names only, ignoring case, so two entries that differ only in level,
 * code or id count as the same language.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class LanguageBean implements Parcelable {
    public static final String TAG = LanguageBean.class.getSimpleName();

    @SerializedName("name")
    public String mName;

    @SerializedName("level")
    public int mLevel;

    @SerializedName("code")
    public String mCode;

    @SerializedName("id")
    public String mId;

    /**
     * New entries start at level 3, with the code and id left null.
     */
    public LanguageBean(final String name) {
        mName = name;
        mLevel = 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order that writeToParcel writes: name, level, code, id.
     */
    public LanguageBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel " + TAG);
        mName = in.readString();
        mLevel = in.readInt();
        mCode = in.readString();
        mId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel " + TAG);
        dest.writeString(mName);
        dest.writeInt(mLevel);
        dest.writeString(mCode);
        dest.writeString(mId);
    }

    /**
     * For example, "English" and "english" are equal. The other object's name is dereferenced, so
     * it must not be null.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LanguageBean
                && ((LanguageBean) o).getName().equalsIgnoreCase(mName);
    }

    public String getName() {
        return mName;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public static final Parcelable.Creator<LanguageBean> CREATOR = new Parcelable.Creator<LanguageBean>() {
        @Override
        public LanguageBean createFromParcel(Parcel in) {
            return new LanguageBean(in);
        }

        @Override
        public LanguageBean[] newArray(int size) {
            return new LanguageBean[size];
        }
    };
}
