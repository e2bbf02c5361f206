/*
 * Holds a school's id, name, working name, field, location and member count, and formats them for
 * display in toString.
 */
package com.elrelio.shared.bean;

public class SchoolBean {

	private String id;
	private String schoolName;
	private String fieldOfExpertise;
	private String tempSchoolName;
	private LocationBean location;
	private int memberCount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getFieldOfExpertise() {
		return fieldOfExpertise;
	}

	public void setFieldOfExpertise(String fieldOfExpertise) {
		this.fieldOfExpertise = fieldOfExpertise;
	}

	public LocationBean getLocation() {
		return location;
	}

	public void setLocation(LocationBean location) {
		this.location = location;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public String getTempSchoolName() {
		return tempSchoolName;
	}
	
	public void setTempSchoolName(String tempSchoolName) {
		this.tempSchoolName = tempSchoolName;
	}

	/**
	 * A non-empty field of expertise wins: field "Math" with 12 members gives "Math(12)", with no
	 * space before the bracket. Otherwise it prints name, city and count, and location must then
	 * be non-null.
	 */
	@Override
	public String toString() {
		if (fieldOfExpertise != null && !fieldOfExpertise.equals("")) {
			return fieldOfExpertise + "(" + memberCount + ")";
		}
		return schoolName + " - " + location.getCity() + " (" + memberCount + ")";
	}

	
}
