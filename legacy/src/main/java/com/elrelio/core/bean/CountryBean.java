package com.elrelio.core.bean;


/**
 * A country: its ISO code and its name in the device language.
 */
public class CountryBean {

	private String code;
	private String name;

	public CountryBean() {
	}

	/** Name first, as LocaleUtils builds them. */
	public CountryBean(String name, String code) {
		this.name = name;
		this.code = code;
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

	/** The name, which the country spinners show. */
	@Override
	public String toString() {
		return name;
	}
}
