/*
 * Checked exception with no message or fields; callers can tell it apart only by type.
 */
package com.elrelio.shared.exception;

public class BadRequestException extends Exception {
    private static final long serialVersionUID = 5887451754779735459L;
}
