/*
 * Checked exception with no fields, message or constructors of its own.
 */
package com.elrelio.phoenix.android.domain.exception;

public class NoConnectionException extends Exception {}
