/*
 * Holds the text, int icon and long id of one long-click menu entry, with one constructor that
 * sets all three and plain getters and setters. The no-arg constructor leaves text null and both
 * numbers at 0.
 */
package com.elrelio.core.bean;


/**
 * An entry of a long-click menu: its text, its icon and its id.
 */
public class LongClickMenuBean {

	private String text;
	private int icon;
	private long id;

	public LongClickMenuBean() {
	}

	public LongClickMenuBean(String text, int icon, long id) {
		this.text = text;
		this.icon = icon;
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "LongClickMenuBean [text=" + text + ", icon=" + icon + ", id=" + id + "]";
	}
}
