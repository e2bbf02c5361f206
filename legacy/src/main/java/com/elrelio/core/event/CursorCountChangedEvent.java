package com.elrelio.core.event;

/**
 * Posted when the number of rows of a list changes, with the new count.
 */
public class CursorCountChangedEvent {

	private final int count;

	public CursorCountChangedEvent(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
