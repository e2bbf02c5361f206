/*
 * Holds one MessageBean reference, set by the constructor and replaceable by the setter, with no
 * copying or checks.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.MessageBean;

public class MessageChangeDeleteEvent {

    private MessageBean messageBean;

	public MessageChangeDeleteEvent(MessageBean messageBean) {
		this.messageBean = messageBean;
	}

	public MessageBean getMessageBean() {
		return messageBean;
	}

	public void setMessageBean(MessageBean messageBean) {
		this.messageBean = messageBean;
	}
}
