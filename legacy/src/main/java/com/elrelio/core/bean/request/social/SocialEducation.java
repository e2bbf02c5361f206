/*
 * Holds one education entry as plain mutable fields, with its start and end stored as Calendar
 * objects. toString returns only the school name, so a list of these can be shown directly.
 */
package com.elrelio.core.bean.request.social;

import java.util.Calendar;

/**
 * A school of the social-network profile (as the sign-in service gives it).
 */
public class SocialEducation {

	private String school;
	private String schoolType;
	private String fieldOfStudy;
	private String degree;
	/**
	 * A full Calendar object; this class does not limit it to a year.
	 */
	private Calendar startYear;
	private Calendar endYear;

	public SocialEducation() {
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getSchoolType() {
		return schoolType;
	}

	public void setSchoolType(String schoolType) {
		this.schoolType = schoolType;
	}

	public String getFieldOfStudy() {
		return fieldOfStudy;
	}

	public void setFieldOfStudy(String fieldOfStudy) {
		this.fieldOfStudy = fieldOfStudy;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public Calendar getStartYear() {
		return startYear;
	}

	public void setStartYear(Calendar startYear) {
		this.startYear = startYear;
	}

	public Calendar getEndYear() {
		return endYear;
	}

	public void setEndYear(Calendar endYear) {
		this.endYear = endYear;
	}

	/**
	 * What the choice lists show.
	 */
	@Override
	public String toString() {
		// Returns null when school is unset.
		return school;
	}
}
