/*
 * Groups a department string, a list of CategoryBean and an F2FList so they travel as one object.
 * Each is set by the constructor and can be replaced through its setter.
 */
package com.elrelio.core.event;

import com.elrelio.core.bean.request.f2f.CategoryBean;
import com.elrelio.core.bean.request.f2f.F2FList;

import java.util.List;

public class F2FCategoriesEvent {

	private String department;
	/**
	 * Only the reference is stored, so later changes the sender makes to the list are visible to
	 * readers.
	 */
	private List<CategoryBean> categories;
	/**
	 * May be null if the constructor received null; nothing here checks.
	 */
	private F2FList myF2Fs;

	public F2FCategoriesEvent(String department, List<CategoryBean> categories, F2FList myF2Fs) {
		this.department = department;
		this.categories = categories;
		this.myF2Fs = myF2Fs;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public F2FList getMyF2Fs() {
		return myF2Fs;
	}

	public void setMyF2Fs(F2FList myF2Fs) {
		this.myF2Fs = myF2Fs;
	}

	public List<CategoryBean> getCategories() {
		return categories;
	}

	public void setCategories(List<CategoryBean> categories) {
		this.categories = categories;
	}

}
