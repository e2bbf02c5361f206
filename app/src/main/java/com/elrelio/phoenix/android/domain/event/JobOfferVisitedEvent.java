package com.elrelio.phoenix.android.domain.event;

/**
 * Posted once the job offer was marked as visited.
 */
public class JobOfferVisitedEvent {

    public final String mId;

    public JobOfferVisitedEvent(final String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
