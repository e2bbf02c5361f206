package com.elrelio.core.event;

/**
 * Its one flag defaults to false and has no setter here, so only code in the same package can
 * change it.
 */
public class LocationConnectionFirstEvent {
	
	boolean isLocationSettingsChanged = false;

	public boolean isLocationSettingsChanged() {
		return isLocationSettingsChanged;
	}
	
}
