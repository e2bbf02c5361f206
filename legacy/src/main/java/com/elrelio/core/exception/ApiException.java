/*
 * A checked exception whose only content is the message passed to its constructor.
 */
package com.elrelio.core.exception;

public class ApiException extends Exception {
	private static final long serialVersionUID = 1345914781489776992L;

	public ApiException(String message) {
		super(message);
	}
}
