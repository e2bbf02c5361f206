/*
 * Holds one app-version record as plain mutable fields, set and read through getters and setters,
 * with no parcelling or checks. toString prints every field for logging.
 */
package com.elrelio.core.bean;


/**
 * A newer version of the app offered by the session: its id, name, version, status, whether a
 * notification is shown, platform and download URL.
 */
public class VersionBean {

	private int appVersionID;
	private String appName;
	private String version;
	/**
	 * Kept as a raw int; nothing in this class gives its values a meaning.
	 */
	private int status;
	/**
	 * An int rather than a boolean, so callers decide what each value means; it defaults to 0.
	 */
	private int showNotif;
	private String platformName;
	private String url;

	public VersionBean() {
	}

	public int getAppVersionID() {
		return appVersionID;
	}

	public void setAppVersionID(int appVersionID) {
		this.appVersionID = appVersionID;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getShowNotif() {
		return showNotif;
	}

	public void setShowNotif(int showNotif) {
		this.showNotif = showNotif;
	}

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// Null fields print as the text "null".
		return "VersionBean [appVersionID=" + appVersionID + ", appName=" + appName + ", version=" + version + ", status=" + status + ", showNotif=" + showNotif + ", platformName=" + platformName + ", url=" + url + "]";
	}
}
