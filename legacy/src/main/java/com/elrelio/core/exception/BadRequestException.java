/*
 * A checked exception with no message or fields; only its type carries meaning.
 */
package com.elrelio.core.exception;

public class BadRequestException extends Exception {
	private static final long serialVersionUID = 5887451754779735459L;
}
