package com.elrelio.core.event;

import com.elrelio.core.bean.BaseBean;

/**
 * Carries a tab position plus an optional BaseBean and type string; the shorter constructors leave
 * bean and type null.
 */
public class SwitchTabEvent {
	private int position;
	private BaseBean bean;
	/**
	 * Non-null only when the three-argument constructor received a non-null value.
	 */
	private String type;

	public SwitchTabEvent(int position) {
		this.position = position;
	}

	public SwitchTabEvent(int position, BaseBean bean) {
		this.position = position;
		this.bean = bean;
	}
	
	public SwitchTabEvent(int position, BaseBean bean, String type) {
		this.position = position;
		this.bean = bean;
		this.type = type;
	}

	public int getPosition() {
		return position;
	}

	public BaseBean getBean() {
		return bean;
	}

	public String getType() {
		return type;
	}
}
