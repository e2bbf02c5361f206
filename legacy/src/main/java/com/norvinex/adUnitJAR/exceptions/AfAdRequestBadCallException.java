package com.norvinex.adUnitJAR.exceptions;

/**
 * An ad is requested with a type that the call does not accept.
 */
public class AfAdRequestBadCallException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AfAdRequestBadCallException() {
		super("An ad is requested with a type that the call does not accept.");
	}
}
