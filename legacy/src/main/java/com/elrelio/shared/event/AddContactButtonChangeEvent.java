/*
 * Holds one UserBean from the shared bean package, not the core one the android events use, stored
 * as given.
 */
package com.elrelio.shared.event;

import com.elrelio.shared.bean.UserBean;

public class AddContactButtonChangeEvent {

    private UserBean userBean;

    public AddContactButtonChangeEvent(UserBean userBean){
        this.userBean = userBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
