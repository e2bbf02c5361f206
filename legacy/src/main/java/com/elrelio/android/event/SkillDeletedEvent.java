/*
 * Carries one SkillBean reference with plain get and set access and no further behaviour.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.SkillBean;

public class SkillDeletedEvent {

    private SkillBean skillBean;

    public SkillDeletedEvent(SkillBean skillBean) {
        this.skillBean = skillBean;
    }

    public SkillBean getSkillBean() {
        return skillBean;
    }

    public void setSkillBean(SkillBean skillBean) {
        this.skillBean = skillBean;
    }

}
