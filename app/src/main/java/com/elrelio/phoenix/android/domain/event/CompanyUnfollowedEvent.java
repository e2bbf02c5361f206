package com.elrelio.phoenix.android.domain.event;

/**
 * Posted after the server confirms that the user no longer follows the company.
 */
public class CompanyUnfollowedEvent {

    public final String mId;

    public CompanyUnfollowedEvent(final String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
