package com.elrelio.android.event;

/**
 * Posted by an error screen's retry button, so that its host asks for the data again.
 */
public class RetryEvent {
}
