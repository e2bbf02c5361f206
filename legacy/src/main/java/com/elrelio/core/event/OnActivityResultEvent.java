package com.elrelio.core.event;

import android.content.Intent;

/**
 * Carries an activity result to the fragments that wait for it.
 */
public class OnActivityResultEvent {

	private final int requestCode;
	private final int resultCode;
	private final Intent data;

	public OnActivityResultEvent(int requestCode, int resultCode, Intent data) {
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public int getResultCode() {
		return resultCode;
	}

	public Intent getData() {
		return data;
	}
}
