package com.norvinex.adUnitJAR.exceptions;

/**
 * The download of the ad unit was cancelled.
 */
public class AFAdDownloadCancelledException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AFAdDownloadCancelledException() {
		super("The download of the ad unit was cancelled.");
	}
}
