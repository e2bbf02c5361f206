package com.elrelio.android.bean;

import android.os.Parcel;

import com.elrelio.core.bean.UserBean;

/**
 * A member recently recruited by a company (its newcomers). It is a member, read from the same
 * JSON as one: the request's parser reads a UserBean and copies it over through a parcel.
 */
public class CompanyRecruitedEmployeesBean extends UserBean {

    public CompanyRecruitedEmployeesBean() {
        super();
    }

    public CompanyRecruitedEmployeesBean(Parcel in) {
        super(in);
    }

    /** The same member as the given one. */
    public static CompanyRecruitedEmployeesBean from(UserBean userBean) {
        final Parcel parcel = Parcel.obtain();
        try {
            userBean.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return new CompanyRecruitedEmployeesBean(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public static final Creator<CompanyRecruitedEmployeesBean> CREATOR = new Creator<CompanyRecruitedEmployeesBean>() {
        public CompanyRecruitedEmployeesBean createFromParcel(Parcel source) {
            return new CompanyRecruitedEmployeesBean(source);
        }

        public CompanyRecruitedEmployeesBean[] newArray(int size) {
            return new CompanyRecruitedEmployeesBean[size];
        }
    };
}
