/*
 * Holds the data for a company description as parsed by Gson from the statistics, contacts,
 * recruiters, news, benefits and company keys. It is carried between Android components as a
 * Parcelable. Any key missing from the JSON leaves its field null. The writeToParcel method and
 * the Parcel constructor must handle the fields in the same order.
 */
package com.elrelio.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.network.base.PaginationBean;

public class CompanyDescriptionBean implements Parcelable {

    /**
     * Key under which callers store this bean as an extra.
     */
    public static final String EXTRA_NEW_COMPANY_DESCRIPTION_BEAN = "extra_new_company_description_bean";

    @SerializedName("statistics")
    private CompanyStatisticsBean mStatistics;

    @SerializedName("contacts")
    private PaginationUserBean mContacts;

    @SerializedName("recruiters")
    private PaginationUserBean mRecruiters;

    @SerializedName("news")
    private PaginationCompanyNewsBean mCompanyNewsBeans;

    @SerializedName("benefits")
    private PaginationCompanyBenefitsBean mCompanyBenefitsBeans;
    
    @SerializedName("company")
    private CompanyBean mCompanyBean;
    
    
    public CompanyStatisticsBean getStatistics() {
        return mStatistics;
    }

    public void setStatistics(CompanyStatisticsBean mStatistics) {
        this.mStatistics = mStatistics;
    }

    public CompanyBean getCompanyBean() {
        return mCompanyBean;
    }

    public void setCompanyBean(CompanyBean mCompanyBean) {
        this.mCompanyBean = mCompanyBean;
    }

    /**
     * Gson and callers use this no-argument constructor and then fill the fields through the
     * setters or reflection.
     */
    public CompanyDescriptionBean() {
        /* EMPTY */
    }

    public PaginationUserBean getContacts() {
        return mContacts;
    }

    public void setContacts(PaginationUserBean mContacts) {
        this.mContacts = mContacts;
    }

    public PaginationUserBean getRecruiters() {
        return mRecruiters;
    }

    public void setRecruiters(PaginationUserBean mRecruiters) {
        this.mRecruiters = mRecruiters;
    }

    public PaginationCompanyNewsBean getCompanyNewsBeans() {
        return mCompanyNewsBeans;
    }

    public void setCompanyNewsBeans(PaginationCompanyNewsBean mCompanyNewsBeans) {
        this.mCompanyNewsBeans = mCompanyNewsBeans;
    }

    public PaginationCompanyBenefitsBean getCompanyBenefitsBeans() {
        return mCompanyBenefitsBeans;
    }

    public void setCompanyBenefitsBeans(PaginationCompanyBenefitsBean mCompanyBenefitsBeans) {
        this.mCompanyBenefitsBeans = mCompanyBenefitsBeans;
    }

    /**
     * Returns 0 when the contacts block is absent, so callers need no null check for the count.
     */
    public int getContactsCount(){
        return mContacts == null ? 0 : mContacts.getCount();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is company, statistics, contacts, recruiters, news, benefits, and it must
        // match the read order in the Parcel constructor. The first two values are written with
        // flags 0 and the rest with the caller's flags.
        dest.writeParcelable(mCompanyBean, 0);
        dest.writeParcelable(mStatistics, 0);
        dest.writeParcelable(mContacts, flags);
        dest.writeParcelable(mRecruiters, flags);
        dest.writeParcelable(mCompanyNewsBeans, flags);
        dest.writeParcelable(mCompanyBenefitsBeans, flags);
    }

    protected CompanyDescriptionBean(Parcel in) {
        // readParcelable uses the given class loader to resolve the class name stored with each
        // value, and it returns null for a value written as null.
        mCompanyBean = in.readParcelable(CompanyBean.class.getClassLoader());
        mStatistics = in.readParcelable(CompanyStatisticsBean.class.getClassLoader());
        mContacts = in.readParcelable(PaginationBean.class.getClassLoader());
        mRecruiters = in.readParcelable(PaginationBean.class.getClassLoader());
        mCompanyNewsBeans = in.readParcelable(PaginationBean.class.getClassLoader());
        mCompanyBenefitsBeans = in.readParcelable(PaginationBean.class.getClassLoader());
    }

    /**
     * Android needs this static CREATOR to rebuild the bean from a Parcel.
     */
    public static final Parcelable.Creator<CompanyDescriptionBean> CREATOR = new Parcelable.Creator<CompanyDescriptionBean>() {
        public CompanyDescriptionBean createFromParcel(Parcel source) {
            return new CompanyDescriptionBean(source);
        }

        public CompanyDescriptionBean[] newArray(int size) {
            return new CompanyDescriptionBean[size];
        }
    };

}
