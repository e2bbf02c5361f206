/*
 * Asks for one page of a company's reviews and parses it into CompanyReviewPaginationBean. Each
 * item is a CompanyReviewBean, which carries its reviewer nested inside it, and the page number
 * goes to the paged base class along with the path.
 */
package com.elrelio.android.network.company;

import android.content.Context;
import android.os.Parcel;

import com.android.volley.Response;
import com.elrelio.android.bean.CompanyReviewBean;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequestPaginationRequest;
import com.elrelio.core.network.base.PaginationBean;

/**
 * GET /company/{id}/reviews: one page of the company's reviews, newest first.
 */
public class GetCompanyReviewsRequest extends ElrelioRequestPaginationRequest<GetCompanyReviewsRequest.CompanyReviewPaginationBean> {

    public GetCompanyReviewsRequest(Context context, String companyId, int page,
                                    Response.Listener<CompanyReviewPaginationBean> listener, ElrelioErrorListener errorListener) {
        super(CompanyReviewPaginationBean.class, context, Method.GET, "/company/" + companyId + "/reviews", page, listener, errorListener);
    }

    /**
     * A concrete subclass is needed so the class handed to super carries CompanyReviewBean as its
     * item type, which Gson reads from the generic superclass.
     */
    public static class CompanyReviewPaginationBean extends PaginationBean<CompanyReviewBean> {

        public CompanyReviewPaginationBean() {
        }

        protected CompanyReviewPaginationBean(Parcel in) {
            super(in);
        }
    }
}
