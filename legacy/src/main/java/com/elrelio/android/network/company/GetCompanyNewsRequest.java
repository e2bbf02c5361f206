/*
 * Asks for one page of a company's news and parses it into CompanyNewsPaginationBean, a
 * PaginationBean of CompanyNewsBean. The page number and the company path go to the paged base
 * class.
 */
package com.elrelio.android.network.company;

import android.content.Context;
import android.os.Parcel;

import com.android.volley.Response;
import com.elrelio.android.bean.CompanyNewsBean;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequestPaginationRequest;
import com.elrelio.core.network.base.PaginationBean;

/**
 * GET /company/{id}/news: one page of the company's news, newest first.
 */
public class GetCompanyNewsRequest extends ElrelioRequestPaginationRequest<GetCompanyNewsRequest.CompanyNewsPaginationBean> {

    public GetCompanyNewsRequest(Context context, String companyId, int page,
                                 Response.Listener<CompanyNewsPaginationBean> listener, ElrelioErrorListener errorListener) {
        super(CompanyNewsPaginationBean.class, context, Method.GET, "/company/" + companyId + "/news", page, listener, errorListener);
    }

    /**
     * A concrete subclass is needed because the class object handed to super must carry the item
     * type; Gson reads CompanyNewsBean from the generic superclass, which a raw PaginationBean
     * would not give.
     */
    public static class CompanyNewsPaginationBean extends PaginationBean<CompanyNewsBean> {

        public CompanyNewsPaginationBean() {
        }

        protected CompanyNewsPaginationBean(Parcel in) {
            super(in);
        }
    }
}
