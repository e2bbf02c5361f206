/*
 * Checked exception without message or fields, identified purely by its type.
 */
package com.elrelio.shared.exception;

public class NoInternetConnectionException extends Exception {

	private static final long serialVersionUID = -672259846510459947L;
	
}
