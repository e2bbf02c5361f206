package com.elrelio.android.network.company;

import android.content.Context;

import com.android.volley.Response;
import com.elrelio.android.bean.CompanyDescriptionBean;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequestLogged;

/**
 * GET /company/{id}: the company page (the company, its statistics, the member's contacts there,
 * its recruiters, news and benefits).
 */
public class GetCompanyRequest extends ElrelioRequestLogged<CompanyDescriptionBean> {

    public GetCompanyRequest(Context context, String companyId, Response.Listener<CompanyDescriptionBean> listener, ElrelioErrorListener errorListener) {
        super(CompanyDescriptionBean.class, context, Method.GET, "/company/" + companyId, listener, errorListener);
    }
}
