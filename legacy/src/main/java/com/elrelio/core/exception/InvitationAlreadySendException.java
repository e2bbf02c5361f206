/*
 * A checked exception with no fields, meaningful only through its type.
 */
package com.elrelio.core.exception;

public class InvitationAlreadySendException extends Exception {
	private static final long serialVersionUID = 473753704426870717L;
}
