/*
 * Holds four dashboard badge counts (messages, pending requests, visits, skills) in one lazily
 * created shared instance; setters overwrite values without checks and cleanAll zeroes them.
 */
package com.elrelio.shared.data;

public class DashBoardCounterManager {
	public final static String DASHBOARD_COUNTER = "dashboard_counter";
		
	private static DashBoardCounterManager instance;

	private int messagesCount;
	private int pendingRequestsCount;
	private int visitsCount;
	private int skillsCount;

	/**
	 * Creates the instance on first call; every later call returns that same object.
	 */
	public static DashBoardCounterManager getInstance() {
		if (instance == null)
			instance = new DashBoardCounterManager();

		return instance;
	}


	public int getMessagesCount() {
		return messagesCount;
	}

	public void setMessagesCount(int receivedMessagesCount) {
		this.messagesCount = receivedMessagesCount;
	}

	public int getPendingRequestsCount() {
		return pendingRequestsCount;
	}

	public void setPendingRequestsCount(int receivedInvitationsCount) {
		this.pendingRequestsCount = receivedInvitationsCount;
	}

	public int getVisitsCount() {
		return visitsCount;
	}

	public void setVisitsCount(int visitsCount) {
		this.visitsCount = visitsCount;
	}

	public int getSkillsCount() {
		return skillsCount;
	}

	public void setSkillsCount(int skillCountCount) {
		this.skillsCount = skillCountCount;
	}

	/**
	 * Puts every counter back to zero, the same state as a freshly created instance.
	 */
	public void cleanAll() {
		this.messagesCount = 0;
		this.pendingRequestsCount = 0;
		this.visitsCount = 0;
		this.skillsCount = 0;
		
	}
}
