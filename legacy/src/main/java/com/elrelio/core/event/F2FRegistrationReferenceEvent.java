package com.elrelio.core.event;

/**
 * Has no fields, so only its type can distinguish it.
 */
public class F2FRegistrationReferenceEvent {

	public F2FRegistrationReferenceEvent() {
	}
}
