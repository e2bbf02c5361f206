/*
 * Checked exception with no message or fields, meaningful only through its type.
 */
package com.elrelio.shared.exception;

public class NotEnoughDataException extends Exception {
	private static final long serialVersionUID = -1841431405859850331L;
}
