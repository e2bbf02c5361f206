package com.elrelio.core.bean.request.onboarding;


/**
 * A company proposed by the company autocomplete: its id, name and logo URL.
 */
public class Company {

	private String id;
	private String name;
	private String logo;

	public Company() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	@Override
	public String toString() {
		return "Company [id=" + id + ", name=" + name + ", logo=" + logo + "]";
	}
}
