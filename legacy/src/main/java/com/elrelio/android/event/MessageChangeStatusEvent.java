/*
 * Single MessageBean holder: the stored reference is returned unchanged, so later changes to that
 * bean are visible through the getter.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.MessageBean;

public class MessageChangeStatusEvent {

    private MessageBean messageBean;

	public MessageChangeStatusEvent(MessageBean messageBean) {
		this.messageBean = messageBean;
	}

	public MessageBean getMessageBean() {
		return messageBean;
	}

	public void setMessageBean(MessageBean messageBean) {
		this.messageBean = messageBean;
	}
}
