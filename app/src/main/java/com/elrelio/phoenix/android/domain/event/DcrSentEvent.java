package com.elrelio.phoenix.android.domain.event;

/**
 * Posted after a contact request was sent to the member.
 */
public class DcrSentEvent {

    public final String mMemberId;

    public DcrSentEvent(final String memberId) {
        mMemberId = memberId;
    }

    public String getMemberId() {
        return mMemberId;
    }
}
