package com.norvinex.adUnitJAR.exceptions;

/**
 * A modal ad is requested while another one is on screen.
 */
public class AFAdAlreadyDisplayedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AFAdAlreadyDisplayedException() {
		super("A modal ad is requested while another one is on screen.");
	}
}
