/*
 * Holds one action-bar entry: a display kind, text, an icon int, an id and an enabled flag that
 * starts true. Three constructors fill text, icon and id in different combinations. setType
 * returns the bean, so a type can be chained onto a constructor call.
 */
package com.elrelio.core.bean;


/**
 * An item of the tablet action bar: an icon, a button (plain or grey) or a text, with its id and
 * whether it is enabled.
 */
public class CustomActionBarMenuBean {

	public enum Type {
		TYPE_ICON, TYPE_BUTTON, TYPE_BUTTON_GREY, TYPE_TEXT
	}

	private Type type;
	private String text;
	private int icon;
	private int id;
	private boolean enable = true;

	public CustomActionBarMenuBean() {
	}

	public CustomActionBarMenuBean(String text, int id) {
		this.text = text;
		this.id = id;
	}

	public CustomActionBarMenuBean(String text, int icon, int id) {
		this.text = text;
		this.icon = icon;
		this.id = id;
	}

	public CustomActionBarMenuBean(int icon, int id) {
		this.icon = icon;
		this.id = id;
	}

	public Type getType() {
		return type;
	}

	/**
	 * Returns this, so new CustomActionBarMenuBean(text, id).setType(Type.TYPE_TEXT) builds a
	 * typed item in one expression. No constructor sets the type, so it stays null until this is
	 * called.
	 */
	public CustomActionBarMenuBean setType(Type type) {
		this.type = type;
		return this;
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

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	@Override
	public String toString() {
		return "CustomActionBarMenuBean [type=" + type + ", text=" + text + ", icon=" + icon + ", id=" + id + ", enable=" + enable + "]";
	}
}
