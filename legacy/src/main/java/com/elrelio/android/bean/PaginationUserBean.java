/*
 * Fixes the item type of a paged list to UserBean for Gson and Parcel; the paging fields and the
 * parcel layout come from PaginationBean.
 */
package com.elrelio.android.bean;

import android.os.Parcel;

import com.elrelio.core.bean.UserBean;
import com.elrelio.core.network.base.PaginationBean;

/**
 * A page of members, as the company page's answer holds it.
 */
public class PaginationUserBean extends PaginationBean<UserBean> {

    public PaginationUserBean() {
    }

    /**
     * Reading is left to PaginationBean, since this class adds no fields.
     */
    protected PaginationUserBean(Parcel in) {
        super(in);
    }

    /**
     * Lets the platform rebuild this concrete class from a Parcel.
     */
    public static final Creator<PaginationUserBean> CREATOR = new Creator<PaginationUserBean>() {
        public PaginationUserBean createFromParcel(Parcel source) {
            return new PaginationUserBean(source);
        }

        public PaginationUserBean[] newArray(int size) {
            return new PaginationUserBean[size];
        }
    };
}
