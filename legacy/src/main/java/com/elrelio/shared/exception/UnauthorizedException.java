/*
 * Checked exception carrying no message or data beyond its type.
 */
package com.elrelio.shared.exception;

public class UnauthorizedException extends Exception {
	
	private static final long serialVersionUID = -3256936798253168085L;
	
}
