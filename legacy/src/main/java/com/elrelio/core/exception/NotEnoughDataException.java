/*
 * A checked exception with no fields; only its type carries meaning.
 */
package com.elrelio.core.exception;

public class NotEnoughDataException extends Exception {
	private static final long serialVersionUID = -1841431405859850331L;
}
