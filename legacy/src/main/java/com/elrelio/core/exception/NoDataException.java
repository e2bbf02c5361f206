/*
 * A checked exception with no fields; catchers react to its type alone.
 */
package com.elrelio.core.exception;

public class NoDataException extends Exception {
	private static final long serialVersionUID = -8855996445326153487L;
}
