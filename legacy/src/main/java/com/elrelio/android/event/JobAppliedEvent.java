/*
 * Carries one JobOfferBean reference, stored as given by the constructor or setter, with no
 * validation, copy or other behaviour.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.JobOfferBean;

public class JobAppliedEvent {

    private JobOfferBean jobOfferBean;

    public JobAppliedEvent(JobOfferBean jobOfferBean) {
        this.jobOfferBean = jobOfferBean;
    }

    public JobOfferBean getJobOfferBean() {
        return jobOfferBean;
    }

    public void setJobOfferBean(JobOfferBean jobOfferBean) {
        this.jobOfferBean = jobOfferBean;
    }

}
