/*
 * Groups the jobs, editorials, benefits and recruitments lists of a company's career section for
 * Gson parsing and Parcel transport. The public constructor starts every list empty. The private
 * Parcel constructor, reached only through CREATOR, restores the lists in the order that
 * writeToParcel stores them. The getters return the fields as is.
 */
package com.elrelio.phoenix.android.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.utils.Logger;

public class CompanyCareerBean implements Parcelable{

    public static final String TAG = CompanyCareerBean.class.getSimpleName();

    @SuppressWarnings("unused")
    @SerializedName("jobs")
    public ListBean<JobOfferBean> mJob;

    @SuppressWarnings("unused")
    @SerializedName("editorials")
    public ListBean<EditorialBean> mEditorials;

    @SuppressWarnings("unused")
    @SerializedName("benefits")
    public ListBean<BenefitBean> mBenefits;

    @SuppressWarnings("unused")
    @SerializedName("recruitments")
    public ListBean<RecruitmentBean> mRecruitments;

    /**
     * Starting with empty lists means a bean built in code returns non-null lists from all four
     * getters. Gson or a parcel may later replace these lists, including with null.
     */
    public CompanyCareerBean() {
        mJob = new ListBean<>();
        mEditorials = new ListBean<>();
        mBenefits = new ListBean<>();
        mRecruitments = new ListBean<>();
    }

    private CompanyCareerBean(Parcel in) {
        Logger logger = new Logger();
        logger.debug(TAG, "Read parcel " + TAG);

        // The read order must stay identical to the write order in writeToParcel, because Parcel
        // entries are consumed by position.
        mJob = in.readParcelable(ListBean.class.getClassLoader());
        mEditorials = in.readParcelable(ListBean.class.getClassLoader());
        mBenefits = in.readParcelable(ListBean.class.getClassLoader());
        mRecruitments = in.readParcelable(ListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        Logger logger = new Logger();
        logger.debug(TAG, "Write parcel " + TAG);

        parcel.writeParcelable(mJob, flags);
        parcel.writeParcelable(mEditorials, flags);
        parcel.writeParcelable(mBenefits, flags);
        parcel.writeParcelable(mRecruitments, flags);
    }

    public ListBean<JobOfferBean> getJob() {
        return mJob;
    }

    public ListBean<EditorialBean> getEditorials() {
        return mEditorials;
    }

    public ListBean<BenefitBean> getBenefits() {
        return mBenefits;
    }

    public ListBean<RecruitmentBean> getRecruitments() {
        return mRecruitments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel constructor is private, so CREATOR is the only way to rebuild this bean from a
     * Parcel.
     */
    @SuppressWarnings("unused")
    public static final Creator<CompanyCareerBean> CREATOR = new Creator<CompanyCareerBean>() {
        @Override
        public CompanyCareerBean createFromParcel(Parcel source) {
            return new CompanyCareerBean(source);
        }

        @Override
        public CompanyCareerBean[] newArray(int size) {
            return new CompanyCareerBean[size];
        }
    };
}
