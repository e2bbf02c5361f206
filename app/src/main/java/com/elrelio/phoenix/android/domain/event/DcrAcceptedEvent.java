package com.elrelio.phoenix.android.domain.event;

/**
 * Posted after a contact request from the member was accepted.
 */
public class DcrAcceptedEvent {

    public final String mMemberId;

    public DcrAcceptedEvent(final String memberId) {
        mMemberId = memberId;
    }

    public String getMemberId() {
        return mMemberId;
    }
}
