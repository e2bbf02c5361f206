/*
 * Asks for a company's ratings summary and parses it as one CompanyRatingBean; unlike the paged
 * company requests, it takes no page and returns a single object to the listener.
 */
package com.elrelio.android.network.company;

import android.content.Context;

import com.android.volley.Response;
import com.elrelio.android.bean.CompanyRatingBean;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequestLogged;

/**
 * GET /company/{id}/rating: the company's ratings summary and whether the member may rate it.
 */
public class GetCompanyRatingRequest extends ElrelioRequestLogged<CompanyRatingBean> {

    public GetCompanyRatingRequest(Context context, String companyId, Response.Listener<CompanyRatingBean> listener, ElrelioErrorListener errorListener) {
        super(CompanyRatingBean.class, context, Method.GET, "/company/" + companyId + "/rating", listener, errorListener);
    }
}
