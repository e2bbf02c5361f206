/*
 * A checked exception with no message or fields; its type is the signal.
 */
package com.elrelio.core.exception;

public class DataNotReadyException extends Exception {
	private static final long serialVersionUID = -5220099228445559474L;
}
