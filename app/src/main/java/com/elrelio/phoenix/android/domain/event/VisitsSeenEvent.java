package com.elrelio.phoenix.android.domain.event;

/**
 * Posted once the new profile visits have been seen.
 */
public class VisitsSeenEvent {
}
