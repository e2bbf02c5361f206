/*
 * Holds one JobSavedSearchBean reference, assigned by the constructor and replaceable with the
 * setter; the getter returns exactly what was last stored, null included.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.JobSavedSearchBean;

public class JobSavedSearchDeletedEvent {
    private JobSavedSearchBean jobSavedSearchBean;

    public JobSavedSearchDeletedEvent(JobSavedSearchBean jobSavedSearchBean) {
        this.jobSavedSearchBean = jobSavedSearchBean;
    }

    public JobSavedSearchBean getJobSavedSearchBean() {
        return jobSavedSearchBean;
    }

    public void setJobSavedSearchBean(JobSavedSearchBean jobSavedSearchBean) {
        this.jobSavedSearchBean = jobSavedSearchBean;
    }
}
