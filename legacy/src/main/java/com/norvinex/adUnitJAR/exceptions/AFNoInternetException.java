package com.norvinex.adUnitJAR.exceptions;

/**
 * No network connection is available to download the ad unit.
 */
public class AFNoInternetException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AFNoInternetException() {
		super("No network connection is available to download the ad unit.");
	}
}
