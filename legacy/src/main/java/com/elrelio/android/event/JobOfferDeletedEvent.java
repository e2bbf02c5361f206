/*
 * Holds a single JobOfferBean; the constructor and setter keep the passed reference unchanged, so
 * a null argument leaves the getter returning null.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.JobOfferBean;

public class JobOfferDeletedEvent {

    private JobOfferBean jobOfferBean;

    public JobOfferDeletedEvent(JobOfferBean jobOfferBean) {
        this.jobOfferBean = jobOfferBean;
    }

    public JobOfferBean getJobOfferBean() {
        return jobOfferBean;
    }

    public void setJobOfferBean(JobOfferBean jobOfferBean) {
        this.jobOfferBean = jobOfferBean;
    }
}
