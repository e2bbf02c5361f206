/*
 * A suggestion block that carries a list of companies, kept by reference. It inherits
 * writeToParcel, so only the type and category go into a Parcel, not the list.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;

import java.util.ArrayList;

public class CompanySuggestionsBean extends NewsBean {

    public final ArrayList<CompanyBean> mCompanies;

    public CompanySuggestionsBean(String type, String category, ArrayList<CompanyBean> companies) {
        super(type, category);

        mCompanies = companies;
    }

    public ArrayList<CompanyBean> getCompanies() {
        return mCompanies;
    }

}
