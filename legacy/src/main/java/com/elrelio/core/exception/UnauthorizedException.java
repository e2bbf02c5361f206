/*
 * A checked exception with no message or fields; its type is the signal.
 */
package com.elrelio.core.exception;

public class UnauthorizedException extends Exception {
	private static final long serialVersionUID = -3256936798253168085L;
}
