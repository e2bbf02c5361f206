/*
 * Single SkillBean holder; the getter returns the same object last passed to the constructor or
 * setter.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.SkillBean;

public class SkillConfirmedEvent {

    private SkillBean skillBean;

    public SkillConfirmedEvent(SkillBean skillBean) {
        this.skillBean = skillBean;
    }

    public SkillBean getSkillBean() {
        return skillBean;
    }

    public void setSkillBean(SkillBean skillBean) {
        this.skillBean = skillBean;
    }

}
