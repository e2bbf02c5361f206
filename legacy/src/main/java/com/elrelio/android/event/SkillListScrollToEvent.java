/*
 * Pairs a SkillBean with a boolean flag; two constructors let callers leave the flag out.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.SkillBean;

public class SkillListScrollToEvent {

    private SkillBean skillBean;
    /**
     * Defaults to false, which the one-argument constructor keeps.
     */
    private boolean needChangeStatus;

    public SkillListScrollToEvent(SkillBean skillBean) {
        this.skillBean = skillBean;
    }

    /**
     * Sets both fields; passing false here gives the same state as the one-argument form.
     */
    public SkillListScrollToEvent(SkillBean skillBean, boolean needChangeStatus) {
        this.skillBean = skillBean;
        this.needChangeStatus = needChangeStatus;
    }

    public SkillBean getSkillBean() {
        return skillBean;
    }

    public void setSkillBean(SkillBean skillBean) {
        this.skillBean = skillBean;
    }

    public boolean isNeedChangeStatus() {
        return needChangeStatus;
    }

    public void setNeedChangeStatus(boolean needChangeStatus) {
        this.needChangeStatus = needChangeStatus;
    }
}
