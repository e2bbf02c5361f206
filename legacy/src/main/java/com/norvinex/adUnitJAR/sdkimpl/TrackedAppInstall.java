/*
 * Holds a promoted app's id and package name as a serializable pair whose final fields are set
 * once by the constructor and never change afterwards.
 */
package com.norvinex.adUnitJAR.sdkimpl;

import java.io.Serializable;

/**
 * A promoted app whose install is watched for, then reported.
 */
public class TrackedAppInstall implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long appId;
	private final String appPackageName;

	public TrackedAppInstall(long appId, String appPackageName) {
		this.appId = appId;
		this.appPackageName = appPackageName;
	}

	public long getAppId() {
		return appId;
	}

	public String getAppPackageName() {
		return appPackageName;
	}
}
