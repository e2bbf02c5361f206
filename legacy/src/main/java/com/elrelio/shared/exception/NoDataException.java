/*
 * Checked exception with no message or fields; only its type reports the condition.
 */
package com.elrelio.shared.exception;

public class NoDataException extends Exception {

	private static final long serialVersionUID = -8855996445326153487L;
	
}
