/*
 * A checked exception with no message or state beyond its type.
 */
package com.elrelio.core.exception;

public class MailAlreadyUsedException extends Exception {
	private static final long serialVersionUID = 1620584813459170043L;
}
