/*
 * Carries one CompanyBean, either passed in whole or built from a company id and a follow flag.
 */
package com.elrelio.android.event;

import com.elrelio.core.bean.CompanyBean;

public class CompanyFollowChangeEvent {

    private CompanyBean companyBean;

    public CompanyFollowChangeEvent(CompanyBean companyBean) {
        this.companyBean = companyBean;
    }

    /**
     * For senders that know only the company id and its new follow state.
     */
    public CompanyFollowChangeEvent(String companyId, boolean followed) {
        // Builds a fresh bean with only the id and follow state set; every other field keeps
        // whatever CompanyBean gives a new instance.
        this.companyBean = new CompanyBean();
        this.companyBean.setId(companyId);
        this.companyBean.setIsFollowed(followed);
    }

    public CompanyBean getCompanyBean() {
        return companyBean;
    }

    public void setCompanyBean(CompanyBean companyBean) {
        this.companyBean = companyBean;
    }

}
