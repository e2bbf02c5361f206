/*
 * Carries one UserBean reference, set in the constructor and replaceable through the setter.
 */
package com.elrelio.core.event;

import com.elrelio.core.bean.UserBean;

public class AddContactButtonChangeEvent {

	private UserBean userBean;
	
	public AddContactButtonChangeEvent(UserBean userBean) {
		this.userBean = userBean;
	}

	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}
	
}
