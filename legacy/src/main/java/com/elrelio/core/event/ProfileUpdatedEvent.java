/*
 * Carries an optional UserBean and a launchServerRequest flag; the four constructors cover each
 * combination of the two.
 */
package com.elrelio.core.event;

import com.elrelio.core.bean.UserBean;

public class ProfileUpdatedEvent {

	private UserBean userBean;
	/**
	 * Defaults to true, so only the constructors taking doRequest can turn it off; the no-argument
	 * and bean-only forms keep it on.
	 */
	private boolean launchServerRequest = true;
	
	public ProfileUpdatedEvent() {}
	public ProfileUpdatedEvent(UserBean userBean) {
		this.userBean = userBean;
	}
	public ProfileUpdatedEvent(UserBean userBean, boolean doRequest) {
		this.userBean = userBean;
		launchServerRequest = doRequest;
	}
	public ProfileUpdatedEvent(boolean doRequest) {
		launchServerRequest = doRequest;
	}

	public UserBean getUserBean() {
		return userBean;
	}
	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

	public boolean launchServerRequest() {
		return launchServerRequest;
	}

	public void setLaunchServerRequest(boolean launchServerRequest) {
		this.launchServerRequest = launchServerRequest;
	}
}
