package com.elrelio.phoenix.android.domain.event;

/**
 * Unread counts received with a push while the app is in the foreground.
 */
public class UpdateCountersEvent {

    public final Integer mMessages;
    public final Integer mNotifications;

    public UpdateCountersEvent(final Integer messages, final Integer notifications) {
        mMessages = messages;
        mNotifications = notifications;
    }

    public Integer getMessages() {
        return mMessages;
    }

    public Integer getNotifications() {
        return mNotifications;
    }
}
