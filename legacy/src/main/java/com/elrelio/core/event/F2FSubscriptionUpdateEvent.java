package com.elrelio.core.event;

/**
 * Carries one id, set by the constructor or setFaceToFaceId and read by getFaceToFaceId.
 */
public class F2FSubscriptionUpdateEvent {
	private String f2fId;
	
	public String getFaceToFaceId() {
		return f2fId;
	}

	public void setFaceToFaceId(String id) {
		this.f2fId = id;
	}

	public F2FSubscriptionUpdateEvent(String id) {
		this.f2fId = id;
	}
}
