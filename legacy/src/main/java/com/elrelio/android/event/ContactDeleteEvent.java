package com.elrelio.android.event;

import com.elrelio.core.bean.UserBean;

/**
 * Event carrying the contact that was just deleted, so that contact lists drop it.
 */
public class ContactDeleteEvent {

    private UserBean userBean;

    public ContactDeleteEvent(UserBean userBean) {
        this.userBean = userBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }
}
