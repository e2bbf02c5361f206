/*
 * Loads more profile visits for the slider, paging by time instead of by page number. Each request
 * asks for visits up to one second before the lastUpdate of the last item already in bean. Ten
 * partial profiles come back per request, and resetCounter is sent on each call. Errors are mapped
 * to a ResultType in expectionType, with an empty list returned, except NO_MORE_DATA, which
 * returns the data carried by the exception.
 */
package com.elrelio.android.ui.fragment.slider;

import android.os.Bundle;

import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

public class VisitsProfileSliderFragment extends BaseProfileSliderFragment {

    @Override
    protected ArrayList<UserBean> getData() {
        try {
            // A fresh Bundle is built on every call, so no filter carries over from a previous
            // request.
            Bundle params = new Bundle();
            params.putString("limit", String.valueOf(10));
            params.putString("user_detail", "partial");

            // Continue from one second before the last loaded visit
            BaseBean bBean = bean.get(bean.size() - 1);
            // bean must hold at least one item. On an empty list, get(-1) throws
            // IndexOutOfBoundsException, and none of the catch clauses below handles it.
            String date = DateUtils.getInstance().addSecondsAPIDate(bBean.getLastUpdate(), -1);

            // When the date helper returns an empty string, no until key is sent and the request
            // is not bounded by time.
            if (!StringUtils.isEmpty(date)) {
                params.putString("until", date);
            }

            // Sent on every page request, not only the first.
            params.putString("resetCounter", "true");
            // The visits list from the response is cast to ArrayList, so it must be that concrete
            // type at runtime.
            return (ArrayList<UserBean>) ContentManager.getInstance(getActivity()).getVisits(params).getVisits();
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // Returns the final partial batch instead of dropping it.
            return (ArrayList<UserBean>) e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }
        // Empty fallback for every error path except NO_MORE_DATA.
        return new ArrayList<UserBean>();
    }

    @Override
    public boolean getDefaultHasMoreData() {
        return true;
    }
}
