package com.norvinex.adUnitJAR.exceptions;

/**
 * The ad unit download failed more times than allowed.
 */
public class AFAdMaxDownloadRetriesExceedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AFAdMaxDownloadRetriesExceedException() {
		super("The ad unit download failed more times than allowed.");
	}
}
