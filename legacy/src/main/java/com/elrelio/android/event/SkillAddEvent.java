/*
 * Holds one SkillBean reference, assigned directly by the constructor and setter without copying
 * or null checks.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.SkillBean;

public class SkillAddEvent {

    private SkillBean skillBean;

    public SkillAddEvent(SkillBean skillBean) {
        this.skillBean = skillBean;
    }

    public SkillBean getSkillBean() {
        return skillBean;
    }

    public void setSkillBean(SkillBean skillBean) {
        this.skillBean = skillBean;
    }

}
