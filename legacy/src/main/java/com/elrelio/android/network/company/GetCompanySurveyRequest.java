/*
 * Builds a GET request for one company's survey, typed to CompanySurveyBean, with the result or
 * error going to the given listeners.
 */
package com.elrelio.android.network.company;

import android.content.Context;

import com.android.volley.Response;
import com.elrelio.android.bean.CompanySurveyBean;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequestLogged;

/**
 * GET /company/{id}/survey: the rating categories that the member can rate the company on.
 */
public class GetCompanySurveyRequest extends ElrelioRequestLogged<CompanySurveyBean> {

    public GetCompanySurveyRequest(Context context, String companyId, Response.Listener<CompanySurveyBean> listener, ElrelioErrorListener errorListener) {
        // companyId is joined into the path unescaped, so "42" gives /company/42/survey and a null
        // id gives /company/null/survey.
        super(CompanySurveyBean.class, context, Method.GET, "/company/" + companyId + "/survey", listener, errorListener);
    }
}
