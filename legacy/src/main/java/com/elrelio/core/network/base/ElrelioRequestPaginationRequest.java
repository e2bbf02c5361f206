package com.elrelio.core.network.base;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.elrelio.core.bean.KeyValueBean;

import java.util.ArrayList;

/**
 * Requests one page of a paged list, sending page and limit as GET query parameters, and tells the
 * error listener when the parsed PaginationBean reports no next page.
 */
public class ElrelioRequestPaginationRequest<T extends PaginationBean<?>> extends ElrelioRequestLogged<T> {

    private int page;

    public ElrelioRequestPaginationRequest(final Class<T> clazz,
                                          final Context context,
                                          final int method,
                                          final String graphPath,
                                          final int page,
                                          final Response.Listener<T> listener,
                                          final ElrelioErrorListener errorListener) {
        super(clazz, context, method, graphPath, listener, errorListener);
        this.page = page;
    }

    @Override
    protected ArrayList<KeyValueBean> getGetRequestParameters() throws AuthFailureError {
        ArrayList<KeyValueBean> getTypeRequestParameters = new ArrayList<>();
        // The page number is fixed at construction; the next page needs a new request.
        getTypeRequestParameters.add(new KeyValueBean(PAGE, Integer.toString(page)));
        // Page size is always 10; these reach the server only when the method is GET, since getUrl
        // ignores them otherwise.
        getTypeRequestParameters.add(new KeyValueBean(LIMIT, Integer.toString(10)));
        return getTypeRequestParameters;
    }

    @Override
    protected void processDataNotEmpty(T object) {
        super.processDataNotEmpty(object);
        // Runs from deliverResponse before the success listener, so onNoMoreData arrives before
        // onResponse for the last page.
        if(!object.hasNext()
                && mErrorListener != null) {
            mErrorListener.onNoMoreData();
        }
    }
}
