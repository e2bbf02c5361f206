package com.elrelio.core.event;

/**
 * Posted when a contact synchronisation ends; the result names how it ended (for example
 * "no_internet_connection_error").
 */
public class ContactSyncDoneEvent {

	private final String result;

	public ContactSyncDoneEvent(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}
}
