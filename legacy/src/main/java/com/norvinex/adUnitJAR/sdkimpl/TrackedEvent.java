package com.norvinex.adUnitJAR.sdkimpl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An ad event waiting to be sent, kept in the events file until the server has acknowledged it.
 */
public class TrackedEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int eventType;
	/** Time of the event, in seconds. */
	private final long timestamp;
	private final HashMap<String, String> parameters;

	public TrackedEvent(int eventType, Map<String, String> parameters) {
		this.eventType = eventType;
		this.timestamp = System.currentTimeMillis() / 1000;
		this.parameters = (parameters != null) ? new HashMap<String, String>(parameters) : new HashMap<String, String>();
	}

	public int getEventType() {
		return eventType;
	}

	/** @return the time of the event, in seconds */
	public long getTimestamp() {
		return timestamp;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}
}
