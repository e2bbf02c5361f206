/*
 * Checked exception that hands a session bean and a version bean to whoever catches it. The
 * constructor stores both, setters can replace either afterwards, and no null check is made, so
 * either getter may return null.
 */
package com.elrelio.shared.exception;

import com.elrelio.shared.bean.SessionBean;
import com.elrelio.shared.bean.VersionBean;

public class NewVersionException extends Exception {
	
	private static final long serialVersionUID = 5867461605359167088L;
	private VersionBean versionBean;
	private SessionBean session;
	
	public NewVersionException(SessionBean session, VersionBean versionBean) {
		setSession(session);
		this.versionBean = versionBean;
	}
	
	public VersionBean getVersionBean() {
		return versionBean;
	}
	

	public void setVersionBean(VersionBean versionBean) {
		this.versionBean = versionBean;
	}

	public SessionBean getSession() {
		return session;
	}

	public void setSession(SessionBean session) {
		this.session = session;
	}

}
