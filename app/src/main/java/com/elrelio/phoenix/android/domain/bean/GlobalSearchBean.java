package com.elrelio.phoenix.android.domain.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the three result lists of a global search. Any of them is null when the JSON omits that
 * key.
 */
public class GlobalSearchBean {

    @SerializedName("profiles")
    public ListBean<UserBean> mUsers;

    @SerializedName("companies")
    public ListBean<CompanyBean> mCompanies;

    @SerializedName("jobs")
    public ListBean<JobOfferBean> mJobOffers;

    /**
     * Returns the users of the result of global search
     * 
     * @return users
     */
    public ListBean<UserBean> getUsers() {
        return mUsers;
    }

    /**
     * Returns the total number of users
     * 
     * @return total of the list
     */

    public int getTotalUser() {
        // A missing "profiles" list counts as 0 rather than throwing.
        if (mUsers == null) {
            return 0;
        }
        // This is the total reported by ListBean, which can be larger than the number of items
        // held in the list.
        return mUsers.getTotal();
    }

    /**
     * Returns the companies of the result of global search
     * 
     * @return companies
     */
    public ListBean<CompanyBean> getCompanies() {
        return mCompanies;
    }

    /**
     * Returns the jobOffers of the result of global search
     * 
     * @return jobOffers
     */
    public ListBean<JobOfferBean> getJobOffers() {
        return mJobOffers;
    }

    /**
     * Returns the total number of companies
     * 
     * @return total of the list
     */

    public int getTotalCompany() {
        // A missing "companies" list counts as 0.
        if (mCompanies == null) {
            return 0;
        }
        return mCompanies.getTotal();
    }

    /**
     * Returns the total number of jobs
     * 
     * @return total
     */

    public int getTotalJobOffer() {
        // A missing "jobs" list counts as 0.
        if (mJobOffers == null) {
            return 0;
        }
        return mJobOffers.getTotal();
    }
}
