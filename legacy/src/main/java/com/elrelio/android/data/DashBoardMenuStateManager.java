/*
 * Keeps one shared record of which dashboard menu entry is selected, stored as one of the MENU_
 * constants and starting at MENU_DASHBOARD; all callers reach it through getInstance.
 */
package com.elrelio.android.data;

/**
 * Holds the currently selected dashboard menu item.
 * 
 */
public class DashBoardMenuStateManager {

	public static final int MENU_DASHBOARD = 0;
	public static final int MENU_JOBS = 1;
	public static final int MENU_CONTACTS = 2;
	public static final int MENU_SEARCH = 3;
	public static final int MENU_SETTINGS = 4;
	public static final int MENU_NEWSFEED = 5;
	public static final int MENU_MESSAGE = 6;
	public static final int MENU_VISITS = 7;
	public static final int MENU_ADD = 8;
	public static final int MENU_PROFILE = 9;

	private int state = MENU_DASHBOARD;
	
	private static DashBoardMenuStateManager instance;

	/**
	 * Creates the instance lazily on first call; later calls return the same object.
	 */
	public static DashBoardMenuStateManager getInstance() {
		if (instance == null)
			instance = new DashBoardMenuStateManager();

		return instance;
	}

	public int getState() {
		return state;
	}

	/**
	 * No range check: any int is stored, including values outside the MENU_ constants.
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Returns to the initial selection.
	 */
	public void clear() {
		this.state = MENU_DASHBOARD;		
	}

}
