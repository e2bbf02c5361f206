/*
 * Holds one int mode, set only through the constructor and never changed.
 */
package com.elrelio.core.event;

public class F2FRegisteredSwitchEvent {
	private int mode;

	public F2FRegisteredSwitchEvent(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}
}
