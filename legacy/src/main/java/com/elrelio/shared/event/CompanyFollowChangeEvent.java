package com.elrelio.shared.event;

import com.elrelio.shared.bean.CompanyBean;

/**
 * Event carrying the company whose follow state changed; the bean is stored as given, never
 * validated.
 */
public class CompanyFollowChangeEvent {

    private CompanyBean companyBean;

    public CompanyFollowChangeEvent(CompanyBean companyBean) {
        this.companyBean = companyBean;
    }

    public CompanyBean getCompanyBean() {
        return companyBean;
    }

    public void setCompanyBean(CompanyBean companyBean) {
        this.companyBean = companyBean;
    }

}
