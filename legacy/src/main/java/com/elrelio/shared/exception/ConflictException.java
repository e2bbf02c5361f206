/*
 * Checked exception carrying an error message passed straight to the Exception constructor.
 */
package com.elrelio.shared.exception;

public class ConflictException extends Exception {
	
	private static final long serialVersionUID = -8916506596458603202L;
	
	public ConflictException(String error) {
        super(error);
    }
}
