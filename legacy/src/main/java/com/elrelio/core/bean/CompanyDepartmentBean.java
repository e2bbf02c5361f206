/*
 * Pairs a department name with the id inherited from BaseBean; the two-argument constructor sets
 * both, and toString shows only the name.
 */
package com.elrelio.core.bean;


/**
 * A department of a company (its id and name).
 */
public class CompanyDepartmentBean extends BaseBean {

	private String name;

	public CompanyDepartmentBean() {
	}

	public CompanyDepartmentBean(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "CompanyDepartmentBean [name=" + name + "]";
	}
}
