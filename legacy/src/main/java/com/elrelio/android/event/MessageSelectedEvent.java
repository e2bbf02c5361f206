/*
 * Wraps one MessageBean reference; the constructor and setter assign it directly and the getter
 * hands back that same object, possibly null.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.MessageBean;

public class MessageSelectedEvent {

    private MessageBean messageBean;

    public MessageSelectedEvent(MessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public MessageBean getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(MessageBean messageBean) {
        this.messageBean = messageBean;
    }

}
