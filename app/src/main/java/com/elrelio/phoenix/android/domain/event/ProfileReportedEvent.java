package com.elrelio.phoenix.android.domain.event;

/**
 * Posted after the member's profile was reported.
 */
public class ProfileReportedEvent {

    public final String mMemberId;

    public ProfileReportedEvent(final String memberId) {
        mMemberId = memberId;
    }

    public String getMemberId() {
        return mMemberId;
    }
}
