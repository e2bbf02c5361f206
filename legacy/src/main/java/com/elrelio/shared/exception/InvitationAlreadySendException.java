/*
 * Checked exception with no constructor arguments, message or fields beyond its serial id.
 */
package com.elrelio.shared.exception;

public class InvitationAlreadySendException extends Exception {
	

	
	private static final long serialVersionUID = 473753704426870717L;
	
}
