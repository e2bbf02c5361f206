/*
 * Mutable holder for one UserBean; the constructor and setter store the given reference directly,
 * with no copy or null check.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.UserBean;

public class AddressBookPickEvent {

    private UserBean userBean;

    public AddressBookPickEvent(UserBean userBean) {
        this.userBean = userBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

}
