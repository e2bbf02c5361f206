/*
 * Holds one rating category read by Gson, with its list of questions. It crosses a Parcel by
 * writing each field in turn and then the questions as a typed list through
 * CompanyRatingQuestionBean's own parceling.
 */
package com.elrelio.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One rating category of a company (its label, description and average score) with the questions
 * that rating it asks. Posting a category rates the company on it.
 */
public class CompanyRatingCategoryBean implements Parcelable {

    /**
     * Key name only; nothing in this class reads it.
     */
    public static final String EXTRA_COMPANY_RATING_CATEGORY_BEAN = "extra_company_rating_category_bean";

    @SerializedName("id")
    private String mId;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("averageScore")
    private float mAverageScore;

    /**
     * Starts as an empty list, so JSON without a questions key still yields a non-null list;
     * getQuestions returns this same list, so changes to it change the bean.
     */
    @SerializedName("questions")
    private ArrayList<CompanyRatingQuestionBean> mQuestions = new ArrayList<CompanyRatingQuestionBean>();

    public CompanyRatingCategoryBean() {
    }

    public String getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getDescription() {
        return mDescription;
    }

    public float getAverageScore() {
        return mAverageScore;
    }

    public ArrayList<CompanyRatingQuestionBean> getQuestions() {
        return mQuestions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mLabel);
        dest.writeString(mDescription);
        dest.writeFloat(mAverageScore);
        // Each question is written by its own writeToParcel; the reader must use the matching
        // CREATOR and keep the same field order.
        dest.writeTypedList(mQuestions);
    }

    protected CompanyRatingCategoryBean(Parcel in) {
        mId = in.readString();
        mLabel = in.readString();
        mDescription = in.readString();
        mAverageScore = in.readFloat();
        // Replaces the initial empty list with a new list built from the parcel.
        mQuestions = in.createTypedArrayList(CompanyRatingQuestionBean.CREATOR);
    }

    public static final Creator<CompanyRatingCategoryBean> CREATOR = new Creator<CompanyRatingCategoryBean>() {
        public CompanyRatingCategoryBean createFromParcel(Parcel source) {
            return new CompanyRatingCategoryBean(source);
        }

        public CompanyRatingCategoryBean[] newArray(int size) {
            return new CompanyRatingCategoryBean[size];
        }
    };
}
