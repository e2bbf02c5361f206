package com.elrelio.core.event;

/**
 * Posted when the member picks another department on the face-to-face welcome screen.
 */
public class F2FChangeDepartmentEvent {

	private final String departement;

	public F2FChangeDepartmentEvent(String departement) {
		this.departement = departement;
	}

	public String getDepartement() {
		return departement;
	}
}
