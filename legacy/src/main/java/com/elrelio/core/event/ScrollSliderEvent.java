package com.elrelio.core.event;

/**
 * Exposes no data, so only its type can distinguish it.
 */
public class ScrollSliderEvent {

	private boolean scroll = true;
	
	public ScrollSliderEvent() { }
	
}
