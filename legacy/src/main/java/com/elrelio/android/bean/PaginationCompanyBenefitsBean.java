/*
 * Fixes the item type of a paged list to CompanyBenefitsBean so Gson and the Parcel code know what
 * each item is; the paging fields and the parcel layout come from PaginationBean.
 */
package com.elrelio.android.bean;

import android.os.Parcel;

import com.elrelio.core.network.base.PaginationBean;

/**
 * A page of company benefits, as the company page's answer holds it.
 */
public class PaginationCompanyBenefitsBean extends PaginationBean<CompanyBenefitsBean> {

    public PaginationCompanyBenefitsBean() {
    }

    /**
     * Reading is left entirely to PaginationBean, since this class adds no fields of its own to
     * write or read.
     */
    protected PaginationCompanyBenefitsBean(Parcel in) {
        super(in);
    }

    /**
     * Lets the platform rebuild this concrete class rather than the generic PaginationBean.
     */
    public static final Creator<PaginationCompanyBenefitsBean> CREATOR = new Creator<PaginationCompanyBenefitsBean>() {
        public PaginationCompanyBenefitsBean createFromParcel(Parcel source) {
            return new PaginationCompanyBenefitsBean(source);
        }

        public PaginationCompanyBenefitsBean[] newArray(int size) {
            return new PaginationCompanyBenefitsBean[size];
        }
    };
}
