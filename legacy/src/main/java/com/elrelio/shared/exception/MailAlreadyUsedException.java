/*
 * Checked exception carrying nothing but its type: no message and no extra fields.
 */
package com.elrelio.shared.exception;

public class MailAlreadyUsedException extends Exception {
	
	private static final long serialVersionUID = 1620584813459170043L;
	
}
