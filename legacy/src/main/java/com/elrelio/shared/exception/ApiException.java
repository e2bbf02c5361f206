/*
 * Checked exception whose only content is the error message given to its constructor.
 */
package com.elrelio.shared.exception;

public class ApiException extends Exception {

	private static final long serialVersionUID = 1345914781489776992L;

	public ApiException(String error) {
        super(error);
    }

}
