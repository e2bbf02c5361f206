/*
 * A checked exception that hands a session bean and a version bean to whoever catches it. The
 * constructor stores both as given, and the setters let a handler replace either one before
 * passing it on.
 */
package com.elrelio.core.exception;

import com.elrelio.core.bean.SessionBean;
import com.elrelio.core.bean.VersionBean;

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
