/*
 * A checked exception with no message or fields; only its type matters.
 */
package com.elrelio.core.exception;

public class NoInternetConnectionException extends Exception {
	private static final long serialVersionUID = -672259846510459947L;
}
