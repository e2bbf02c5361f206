/*
 * Carries an optional JobOfferBean reference, stored as given.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.JobOfferBean;

public class JobSavedEvent {

    private JobOfferBean jobOfferBean;

    public JobSavedEvent(JobOfferBean jobOfferBean) {
        this.jobOfferBean = jobOfferBean;
    }

    public JobOfferBean getJobOfferBean() {
        return jobOfferBean;
    }

    public void setJobOfferBean(JobOfferBean jobOfferBean) {
        this.jobOfferBean = jobOfferBean;
    }

    /**
     * The no-argument form leaves jobOfferBean null until the setter is called, so readers of this
     * object can get back no offer.
     */
    public JobSavedEvent() {

    }
}
