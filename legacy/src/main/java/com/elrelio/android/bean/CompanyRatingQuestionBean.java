package com.elrelio.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a rating category, of type SCALE_1TO5_STARS, SCALE_1TO5 or BOOLEAN, with the
 * stars or the yes/no the member gave it.
 */
public class CompanyRatingQuestionBean implements Parcelable {

    @SerializedName("id")
    private String mId;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("type")
    private String mType;

    /**
     * The stars given, or for a BOOLEAN question 1 for yes and 2 for no, sent with the category; 0
     * while unrated.
     */
    @SerializedName("value")
    private int mValue;

    public CompanyRatingQuestionBean() {
    }

    public String getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getType() {
        return mType;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        mValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mLabel);
        dest.writeString(mType);
        dest.writeInt(mValue);
    }

    protected CompanyRatingQuestionBean(Parcel in) {
        mId = in.readString();
        mLabel = in.readString();
        mType = in.readString();
        mValue = in.readInt();
    }

    public static final Creator<CompanyRatingQuestionBean> CREATOR = new Creator<CompanyRatingQuestionBean>() {
        public CompanyRatingQuestionBean createFromParcel(Parcel source) {
            return new CompanyRatingQuestionBean(source);
        }

        public CompanyRatingQuestionBean[] newArray(int size) {
            return new CompanyRatingQuestionBean[size];
        }
    };
}
