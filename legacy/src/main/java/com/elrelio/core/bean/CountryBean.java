package com.elrelio.core.bean;


/**
 * A country: its ISO code and its name in the device language.
 */
public class CountryBean {

	private String code;
	private String name;

	public CountryBean() {
	}

	public CountryBean(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "CountryBean [code=" + code + ", name=" + name + "]";
	}
}
