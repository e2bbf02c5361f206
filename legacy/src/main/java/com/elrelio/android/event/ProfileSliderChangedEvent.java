package com.elrelio.android.event;

import com.elrelio.core.bean.UserBean;

/**
 * Event carrying the member whose page the profile slider now shows, so that this page becomes the
 * current one.
 */
public class ProfileSliderChangedEvent {

    private String userBeanID;

    public ProfileSliderChangedEvent(UserBean userBean) {
        this.userBeanID = userBean.getId();
    }

    public String getUserBeanID() {
        return userBeanID;
    }

}
