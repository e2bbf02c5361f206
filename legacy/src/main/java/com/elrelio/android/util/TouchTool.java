/*
 * Converts a vertical finger movement into a scroll position relative to a fixed start, dividing
 * the movement by a rate so that a larger rate scrolls more slowly.
 */
package com.elrelio.android.util;

public class TouchTool {

	public static float RATE_DEFAULT = 2.5f;
	public static float RATE_FAST = 1.5f;
	public static float RATE_SLOW = 4f;

	private float rate = RATE_DEFAULT;
	private int startY;
	
	public TouchTool(final int startY) {
		this.startY = startY;
	}
	
	/**
	 * Set touch rate sensor
	 */
	public TouchTool setRate(final float rate) {
		this.rate = rate;
		return this;
	}
	
	/**
	 * Transform event coordinate in scroll coordinate
	 */
	public int getScrollY(final float dy) {
		// Example: with startY 100 and dy 50, the result is 120 at rate 2.5 and 133 at rate 1.5,
		// because the cast truncates the fraction.
		return (int)(this.startY + (dy / rate));
	}
}
