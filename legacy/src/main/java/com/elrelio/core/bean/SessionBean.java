package com.elrelio.core.bean;


/**
 * The API session opened at start-up ("sessionID" of POST /session); empty until one is open.
 */
public class SessionBean {

	private String sessionId;

	public SessionBean() {
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Forgets the session, so that a new one is opened.
	 */
	public void init() {
		sessionId = null;
	}

	public boolean isNotValid() {
		return sessionId == null || sessionId.length() == 0;
	}

	@Override
	public String toString() {
		return "SessionBean [sessionId=" + sessionId + "]";
	}
}
