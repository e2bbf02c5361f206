package com.elrelio.core.event;

/**
 * Has no fields, so only its type can distinguish it.
 */
public class LocationSettingsChangedEvent {

public LocationSettingsChangedEvent(){}

}
