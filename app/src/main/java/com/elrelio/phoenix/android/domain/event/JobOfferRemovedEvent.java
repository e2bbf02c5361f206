package com.elrelio.phoenix.android.domain.event;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;

/**
 * Posted after the job offer was removed from the saved offers.
 */
public class JobOfferRemovedEvent {

    public final JobOfferBean mJobOffer;

    public JobOfferRemovedEvent(final JobOfferBean jobOffer) {
        mJobOffer = jobOffer;
    }

    public JobOfferBean getJobOffer() {
        return mJobOffer;
    }
}
