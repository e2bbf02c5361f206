package com.elrelio.core.bean;


/**
 * A native ad slot given by the session: its name (the kind of ad and where it goes) and the URL
 * of the ad server, and its position in the list once placed.
 */
public class SmartAdsBean {

	private String name;
	private String url;
	private Integer position;

	public SmartAdsBean() {
	}

	public SmartAdsBean(String name, String url) {
		this.name = name;
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	@Override
	public String toString() {
		return "SmartAdsBean [name=" + name + ", url=" + url + ", position=" + position + "]";
	}
}
