package com.elrelio.phoenix.android.domain.event;

/**
 * Posted when the user left a conversation.
 */
public class ConversationLeavedEvent {

    public final String mId;

    public ConversationLeavedEvent(final String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
