/*
 * Holds one work entry as plain mutable fields, with Calendar dates and a current flag. toString
 * joins company and title into the label shown for it.
 */
package com.elrelio.core.bean.request.social;

import java.util.Calendar;

/**
 * A position of the social-network profile (as the sign-in service gives it).
 */
public class SocialWork {

	private String company;
	private String companyID;
	private String title;
	private String industry;
	private Calendar startDate;
	private Calendar endDate;
	/**
	 * The class does not tie this flag to endDate.
	 */
	private boolean isCurrent;

	public SocialWork() {
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public Calendar getStartDate() {
		return startDate;
	}

	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}

	public Calendar getEndDate() {
		return endDate;
	}

	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}

	public boolean isCurrent() {
		return isCurrent;
	}

	public void setCurrent(boolean isCurrent) {
		this.isCurrent = isCurrent;
	}

	/**
	 * What the choice lists show.
	 */
	@Override
	public String toString() {
		// With a null or empty title it returns company alone; with company "Shop" and title
		// "Clerk" it returns "Shop - Clerk". A null company prints as "null - Clerk".
		return (title == null || title.length() == 0) ? company : company + " - " + title;
	}
}
