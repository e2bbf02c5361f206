package com.elrelio.phoenix.android.domain.event;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;

/**
 * Posted after the job offer was saved.
 */
public class JobOfferSavedEvent {

    public final JobOfferBean mJobOffer;

    public JobOfferSavedEvent(final JobOfferBean jobOffer) {
        mJobOffer = jobOffer;
    }

    public JobOfferBean getJobOffer() {
        return mJobOffer;
    }
}
