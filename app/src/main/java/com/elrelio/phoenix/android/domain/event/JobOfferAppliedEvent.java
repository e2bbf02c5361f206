package com.elrelio.phoenix.android.domain.event;

/**
 * Posted after the user applied to the job offer.
 */
public class JobOfferAppliedEvent {

    public final String mJobId;

    public JobOfferAppliedEvent(final String jobId) {
        mJobId = jobId;
    }

    public String getJobId() {
        return mJobId;
    }
}
