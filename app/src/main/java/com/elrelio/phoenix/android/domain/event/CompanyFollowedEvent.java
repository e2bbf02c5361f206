package com.elrelio.phoenix.android.domain.event;

/**
 * Posted after the server confirms that the user follows the company.
 */
public class CompanyFollowedEvent {

    public final String mId;

    public CompanyFollowedEvent(final String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
