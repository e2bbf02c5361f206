/*
 * Fifteen named result states, with no fields or behaviour of their own.
 */
package com.elrelio.core.exception;

public enum ResultType {
	INIT, CONFLICT, NO_DATA, NO_INTERNET, NO_MORE_DATA, API_ERROR, UNAUTHORIZED, HIDDEN_NEWS, HIDDEN_CONTACTS, SYNCING, SYNC_ERROR, ALL_SENT, NOT_ALL_SENT, NOT_ENOUGH_DATA, DATA_NOT_READY
}
