/*
 * A suggestion block that holds a list of job offers by reference. Only the inherited type and
 * category are written to a Parcel, not the list.
 */
package com.elrelio.phoenix.android.domain.bean.news;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;

import java.util.ArrayList;

public class JobSuggestionsBean extends NewsBean {

    public final ArrayList<JobOfferBean> mJobs;

    public JobSuggestionsBean(String type, String category, ArrayList<JobOfferBean> jobs) {
        super(type, category);

        mJobs = jobs;
    }

    public ArrayList<JobOfferBean> getJobs() {
        return mJobs;
    }

}
