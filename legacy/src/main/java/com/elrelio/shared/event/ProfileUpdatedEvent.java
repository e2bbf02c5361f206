/*
 * Carries an optional UserBean and a launchServerRequest flag, with four constructors covering
 * each mix of supplying or omitting them.
 */
package com.elrelio.shared.event;

import com.elrelio.shared.bean.UserBean;

public class ProfileUpdatedEvent {

	private UserBean userBean;
	/**
	 * Defaults to true, so only the constructors taking the flag, or the setter, can turn it off;
	 * for example new ProfileUpdatedEvent(bean) yields true.
	 */
	private boolean launchServerRequest = true;

	public ProfileUpdatedEvent() {
	}

	public ProfileUpdatedEvent(UserBean userBean) {
		this.userBean = userBean;
	}

	public ProfileUpdatedEvent(UserBean userBean, boolean launchServerRequest) {
		this.userBean = userBean;
		this.launchServerRequest = launchServerRequest;
	}

	public ProfileUpdatedEvent(boolean launchServerRequest) {
		this.launchServerRequest = launchServerRequest;
	}

	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

	/**
	 * Returns the flag, which is true unless a caller set it to false.
	 */
	public boolean launchServerRequest() {
		return launchServerRequest;
	}

	public void setLaunchServerRequest(boolean launchServerRequest) {
		this.launchServerRequest = launchServerRequest;
	}
}
