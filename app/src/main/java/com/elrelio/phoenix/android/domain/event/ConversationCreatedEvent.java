package com.elrelio.phoenix.android.domain.event;

/**
 * Posted when a conversation was created, by this user or pushed by the server.
 */
public class ConversationCreatedEvent {

    public final String mId;

    public ConversationCreatedEvent(final String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
