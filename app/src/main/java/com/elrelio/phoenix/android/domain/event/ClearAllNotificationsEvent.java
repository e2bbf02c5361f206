package com.elrelio.phoenix.android.domain.event;

/**
 * Posted once all notifications have been cleared on the server.
 */
public class ClearAllNotificationsEvent {
}
