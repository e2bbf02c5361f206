/*
 * Checked exception that carries an integer code and an optional body string, which is set after
 * construction with setBody.
 */
package com.elrelio.phoenix.android.domain.exception;

public class NetworkException extends Exception {

	public int mCode;
	public String mBody;

	public NetworkException(final int code) {
		mCode = code;
	}

	public NetworkException(final int code, final Throwable parent) {
		super(parent);
		mCode = code;
	}

	public int getCode() {
		return mCode;
	}

	@Override
	public String getMessage() {
		// With the cause constructor, Throwable takes parent.toString() as its message, so the
		// code fallback applies only to new NetworkException(404) or a null parent, which gives
		// "404".
		String message = super.getMessage();

		if (message == null) {
			message = String.valueOf(mCode);
		}

		return message;
	}

	public void setBody(final String body) {
		mBody = body;
	}

	public String getBody() {
		return mBody;
	}
}
