package com.elrelio.core.event;

/**
 * Generic holder for one selected item of type T; a stored null comes back unchanged from the
 * getter.
 */
public class ItemSelectedListViewPopinEvent<T> {

	private T itemSelected;
	public ItemSelectedListViewPopinEvent(T itemSelected){
		this.itemSelected = itemSelected;
	}
	public T getItemSelected() {
		return itemSelected;
	}
	public void setItemSelected(T itemSelected) {
		this.itemSelected = itemSelected;
	}
	
}
