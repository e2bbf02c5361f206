package com.elrelio.phoenix.android.domain.event;

/**
 * Posted for a new message in a conversation; direction 0 is a received message, 1 a sent one.
 */
public class NewMessageEvent {

    public final String mId;
    public final int mDirection;

    public NewMessageEvent(final String id, final int direction) {
        mId = id;
        mDirection = direction;
    }

    public String getId() {
        return mId;
    }

    public int getDirection() {
        return mDirection;
    }
}
