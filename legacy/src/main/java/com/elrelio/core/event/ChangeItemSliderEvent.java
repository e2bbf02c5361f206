package com.elrelio.core.event;

/**
 * Carries one flag, goFirstItem, set in the constructor and readable or replaceable afterward.
 */
public class ChangeItemSliderEvent {
	
	private boolean goFirstItem;

	public ChangeItemSliderEvent(boolean goFirstItem){
		this.goFirstItem = goFirstItem;
	}

	public boolean isGoFirstItem() {
		return goFirstItem;
	}

	public void setGoFirstItem(boolean goFirstItem) {
		this.goFirstItem = goFirstItem;
	}
}
