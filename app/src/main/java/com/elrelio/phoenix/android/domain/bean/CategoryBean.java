/*
 * Represents one scored category with an id, a label, a score and a list of question details,
 * parsed from JSON and parcelable. Nullable number fields are parceled as a presence byte followed
 * by the value. The getters turn a missing value into 0, an empty string or a new empty list, and
 * compareTo orders categories by id.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CategoryBean implements Parcelable, Comparable<Object> {

    public static final String TAG = CategoryBean.class.getSimpleName();

    @SerializedName("id")
    public Integer mId;

    @SerializedName("label")
    public String mLabel;

    @SerializedName("score")
    public Float mScore;

    @SerializedName("details")
    public List<QuestionBean> mQuestions;


    public CategoryBean(Parcel in) {
        new Logger().debug(TAG, "Read parcel "+TAG);
        // A 0 presence byte means the id was null and no int follows; reading an int anyway would
        // shift the label and every field after it.
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readInt();
        }
        mLabel = in.readString();
        if (in.readByte() == 0) {
            mScore = null;
        } else {
            mScore = in.readFloat();
        }
        // Uses QuestionBean.CREATOR to rebuild the typed list written by writeTypedList; a null
        // list written there reads back as null.
        mQuestions = in.createTypedArrayList(QuestionBean.CREATOR);
    }

    public Integer getId() {
        return mId == null ? 0 : mId;
    }

    public String getLabel() {
        return mLabel == null ? "" : mLabel;
    }

    public Float getScore() {
        // Example: a category whose JSON lacks a score reports 0.0.
        return mScore == null ? 0 : mScore;
    }

    public List<QuestionBean> getQuestions() {
        // Returns a fresh list when unset, so items added to it are not kept in the bean.
        return mQuestions == null ? new ArrayList<>() : mQuestions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new Logger().debug(TAG, "Write parcel "+TAG);
        if (mId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mId);
        }
        dest.writeString(mLabel);
        if (mScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(mScore);
        }
        dest.writeTypedList(mQuestions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel in) {
            return new CategoryBean(in);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };

    @Override
    public int compareTo(final Object object) {
        // Orders by ascending id against another category; any other object gets -1, which puts
        // this category first.
        if (object instanceof CategoryBean) {
            return mId.compareTo(((CategoryBean) object).getId());
        }
        return -1;
    }
}
