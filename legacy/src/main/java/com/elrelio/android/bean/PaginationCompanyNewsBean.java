/*
 * Fixes the item type of a paged list to CompanyNewsBean for Gson and Parcel; the paging fields
 * and the parcel layout come from PaginationBean.
 */
package com.elrelio.android.bean;

import android.os.Parcel;

import com.elrelio.core.network.base.PaginationBean;

/**
 * A page of company news, as the company page's answer holds it.
 */
public class PaginationCompanyNewsBean extends PaginationBean<CompanyNewsBean> {

    public PaginationCompanyNewsBean() {
    }

    /**
     * Reading is left to PaginationBean, since this class adds no fields of its own.
     */
    protected PaginationCompanyNewsBean(Parcel in) {
        super(in);
    }

    /**
     * Lets the platform rebuild this concrete class rather than the generic base.
     */
    public static final Creator<PaginationCompanyNewsBean> CREATOR = new Creator<PaginationCompanyNewsBean>() {
        public PaginationCompanyNewsBean createFromParcel(Parcel source) {
            return new PaginationCompanyNewsBean(source);
        }

        public PaginationCompanyNewsBean[] newArray(int size) {
            return new PaginationCompanyNewsBean[size];
        }
    };
}
