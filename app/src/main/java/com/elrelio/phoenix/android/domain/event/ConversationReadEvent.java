package com.elrelio.phoenix.android.domain.event;

/**
 * Posted when a conversation was marked as read.
 */
public class ConversationReadEvent {

    public final String mId;

    public ConversationReadEvent(final String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
