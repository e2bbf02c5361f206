package com.elrelio.android.network.company;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.elrelio.android.bean.CompanyRatingCategoryBean;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequestLogged;

import java.util.HashMap;
import java.util.Map;

/**
 * POST /company/{id}/rating: the member rates the company on one category (the body names the
 * category and carries it); the answer is the category with its new average score.
 */
public class PostCompanyRatingCategoryRequest extends ElrelioRequestLogged<CompanyRatingCategoryBean> {

    private final CompanyRatingCategoryBean mCategory;

    public PostCompanyRatingCategoryRequest(Context context, String companyId, CompanyRatingCategoryBean category,
                                            Response.Listener<CompanyRatingCategoryBean> listener, ElrelioErrorListener errorListener) {
        super(CompanyRatingCategoryBean.class, context, Method.POST, "/company/" + companyId + "/rating", listener, errorListener);
        mCategory = category;
        setShouldCache(false);
    }

    @Override
    public Map<String, ?> getComplexParams() throws AuthFailureError {
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("categoryId", mCategory.getId());
        params.put("category", mCategory);
        return params;
    }
}
