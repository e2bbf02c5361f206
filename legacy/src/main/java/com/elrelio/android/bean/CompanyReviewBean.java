/*
 * Holds one company review as Gson reads it from the JSON keys named in the annotations, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the eleven fields in the same order, the nested reviewer included, because a Parcel
 * is read back by position alone. CREATOR is what the platform calls to rebuild the object from a
 * Parcel.
 */
package com.elrelio.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One employee review of a company: its title and date, overall score, whether the reviewer
 * recommends the company and trusts its management, the good and bad sides, the advice to the
 * management, and the company's answer.
 */
public class CompanyReviewBean implements Parcelable {

    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    /**
     * Kept as the raw string from the updated_time key; nothing here parses it as a date.
     */
    @SerializedName("updated_time")
    private String mLastUpdate;

    /**
     * A review whose JSON lacks overallScore keeps 0.0, which cannot be told apart from a real
     * score of zero.
     */
    @SerializedName("overallScore")
    private float mOverallScore;

    @SerializedName("reviewer")
    private CompanyReviewerBean mReviewer;

    @SerializedName("recommend")
    private boolean mRecommend;

    @SerializedName("trust")
    private boolean mTrust;

    @SerializedName("positive")
    private String mPositive;

    @SerializedName("negative")
    private String mNegative;

    @SerializedName("advice")
    private String mAdvice;

    @SerializedName("companyAnswer")
    private String mCompanyAnswer;

    /**
     * Gson builds the bean through this no-arg constructor, so any key missing from the JSON
     * leaves its field at the Java default: null, 0 or false.
     */
    public CompanyReviewBean() {
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getLastUpdate() {
        return mLastUpdate;
    }

    public float getOverallScore() {
        return mOverallScore;
    }

    public CompanyReviewerBean getReviewer() {
        return mReviewer;
    }

    public boolean isRecommend() {
        return mRecommend;
    }

    public boolean isTrust() {
        return mTrust;
    }

    public String getPositive() {
        return mPositive;
    }

    public String getNegative() {
        return mNegative;
    }

    public String getAdvice() {
        return mAdvice;
    }

    public String getCompanyAnswer() {
        return mCompanyAnswer;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTitle);
        dest.writeString(mLastUpdate);
        dest.writeFloat(mOverallScore);
        // writeParcelable stores the reviewer's class name before its fields, and a null reviewer
        // goes as a null marker that readParcelable turns back into null.
        dest.writeParcelable(mReviewer, flags);
        // Each boolean is one byte, 1 or 0; the constructor maps any non-zero byte back to true.
        dest.writeByte(mRecommend ? (byte) 1 : (byte) 0);
        dest.writeByte(mTrust ? (byte) 1 : (byte) 0);
        dest.writeString(mPositive);
        dest.writeString(mNegative);
        dest.writeString(mAdvice);
        dest.writeString(mCompanyAnswer);
    }

    protected CompanyReviewBean(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
        mLastUpdate = in.readString();
        mOverallScore = in.readFloat();
        // The reviewer's class loader lets readParcelable find CompanyReviewerBean by the class
        // name that writeParcelable stored.
        mReviewer = in.readParcelable(CompanyReviewerBean.class.getClassLoader());
        mRecommend = in.readByte() != 0;
        mTrust = in.readByte() != 0;
        mPositive = in.readString();
        mNegative = in.readString();
        mAdvice = in.readString();
        mCompanyAnswer = in.readString();
    }

    public static final Creator<CompanyReviewBean> CREATOR = new Creator<CompanyReviewBean>() {
        public CompanyReviewBean createFromParcel(Parcel source) {
            return new CompanyReviewBean(source);
        }

        public CompanyReviewBean[] newArray(int size) {
            return new CompanyReviewBean[size];
        }
    };
}
