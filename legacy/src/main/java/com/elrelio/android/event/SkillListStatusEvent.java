/*
 * Pairs a UserBean with a loading flag, both required by the only constructor and each replaceable
 * by its setter.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.UserBean;

public class SkillListStatusEvent {

    private UserBean userBean;
    private boolean isLoading;

    public SkillListStatusEvent(UserBean userBean, boolean isLoading) {
        this.userBean = userBean;
        this.isLoading = isLoading;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Named setLoading to match the isLoading getter rather than the field name.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

}
