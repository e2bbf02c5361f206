package com.elrelio.core.event;

/**
 * Posted when the member registers to (subscription true) or leaves a face-to-face.
 */
public class F2FSubscriptionEvent {

	private final String id;
	private final boolean subscription;

	public F2FSubscriptionEvent(String id, boolean subscription) {
		this.id = id;
		this.subscription = subscription;
	}

	public String getId() {
		return id;
	}

	public boolean isSubscription() {
		return subscription;
	}
}
