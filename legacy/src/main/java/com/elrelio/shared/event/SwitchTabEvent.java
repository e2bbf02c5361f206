/*
 * Holds a tab position plus an optional bean and type string; no setters exist, so only the
 * constructors set the fields.
 */
package com.elrelio.shared.event;

import com.elrelio.shared.bean.BaseBean;

public class SwitchTabEvent {

    private int position;
    /**
     * Null unless one of the two longer constructors supplies it; type likewise stays null except
     * in the three-argument form.
     */
    private BaseBean bean;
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
