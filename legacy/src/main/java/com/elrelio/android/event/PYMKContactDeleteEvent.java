package com.elrelio.android.event;

import com.elrelio.core.bean.UserBean;

/**
 * Event carrying the contact suggestion (people you may know) that the member deleted, so that the
 * suggestion sliders drop it.
 */
public class PYMKContactDeleteEvent {

    private UserBean userBean;

    public PYMKContactDeleteEvent(UserBean userBean) {
        this.userBean = userBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }
}
