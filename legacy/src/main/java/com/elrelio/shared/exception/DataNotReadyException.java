/*
 * Checked exception created without message or data; its type is its only information.
 */
package com.elrelio.shared.exception;

public class DataNotReadyException extends Exception {
    private static final long serialVersionUID = -5220099228445559474L;
}
