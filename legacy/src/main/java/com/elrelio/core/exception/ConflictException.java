/*
 * A checked exception that carries just the message given to its constructor.
 */
package com.elrelio.core.exception;

public class ConflictException extends Exception {
	private static final long serialVersionUID = -8916506596458603202L;

	public ConflictException(String message) {
		super(message);
	}
}
