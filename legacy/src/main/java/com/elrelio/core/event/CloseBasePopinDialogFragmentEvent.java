package com.elrelio.core.event;

/**
 * Carries an optional popin id; the no-argument constructor leaves it null.
 */
public class CloseBasePopinDialogFragmentEvent {

	private String popinId;
	
	public CloseBasePopinDialogFragmentEvent(){}

	/**
	 * Stores the given fragment id as the popin id.
	 */
	public CloseBasePopinDialogFragmentEvent(String fragmentId){
		popinId = fragmentId;
	}

	public String getPopinId() {
		return popinId;
	}

	public void setPopinId(String fragmentId) {
		this.popinId = fragmentId;
	}

}
