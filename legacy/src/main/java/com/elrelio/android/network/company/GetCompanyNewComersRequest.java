/*
 * Asks for one page of a company's newcomers and parses it into CompanyNewComersPaginationBean,
 * with the company path and the page number handed to the paged base class. configureGson adds an
 * adapter so that each item, which arrives shaped like a member, first goes through
 * UserBeanDeserializer and is then turned into a CompanyRecruitedEmployeesBean. The base class's
 * own Gson setup is kept by calling super first.
 */
package com.elrelio.android.network.company;

import android.content.Context;
import android.os.Parcel;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.elrelio.android.bean.CompanyRecruitedEmployeesBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.deserializer.UserBeanDeserializer;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.ElrelioRequestPaginationRequest;
import com.elrelio.core.network.base.PaginationBean;

import java.lang.reflect.Type;

/**
 * GET /company/{id}/newcomers: one page of the members the company recruited lately. Each one is
 * read as a member is.
 */
public class GetCompanyNewComersRequest extends ElrelioRequestPaginationRequest<GetCompanyNewComersRequest.CompanyNewComersPaginationBean> {

    public GetCompanyNewComersRequest(Context context, String companyId, int page,
                                      Response.Listener<CompanyNewComersPaginationBean> listener, ElrelioErrorListener errorListener) {
        super(CompanyNewComersPaginationBean.class, context, Method.GET, "/company/" + companyId + "/newcomers", page, listener, errorListener);
    }

    @Override
    protected void configureGson(GsonBuilder gsonBuilder) {
        // Called first so the adapters of the base class stay registered; the adapter below is
        // added on top of them for CompanyRecruitedEmployeesBean only.
        super.configureGson(gsonBuilder);
        // Each newcomer is read by the member parser, then copied into a recruited employee.
        gsonBuilder.registerTypeAdapter(CompanyRecruitedEmployeesBean.class, new JsonDeserializer<CompanyRecruitedEmployeesBean>() {
            @Override
            public CompanyRecruitedEmployeesBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // mContext is the request's context from the base class; the same
                // JsonDeserializationContext is passed on so that nested types use the adapters of
                // this Gson.
                final UserBean userBean = new UserBeanDeserializer(mContext).deserialize(json, UserBean.class, context);
                // A null from the member parser becomes a null entry in the page, and from is
                // never called with null.
                return userBean == null ? null : CompanyRecruitedEmployeesBean.from(userBean);
            }
        });
    }

    /**
     * Public and static with a no-arg constructor so Gson can build it from the class handed to
     * super; naming a concrete subclass keeps the item type that Gson needs.
     */
    public static class CompanyNewComersPaginationBean extends PaginationBean<CompanyRecruitedEmployeesBean> {

        public CompanyNewComersPaginationBean() {
        }

        protected CompanyNewComersPaginationBean(Parcel in) {
            super(in);
        }
    }
}
