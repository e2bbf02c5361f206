/*
 * Builds paged requests for a list that can grow at both ends. getData turns a refresh mode into a
 * since or until bound taken from the first or last item's last-update time. getMessageModeData
 * packs that bound, a fixed LIMIT and partial user detail into a Bundle and hands it to the
 * subclass's sendRequest. Each failure from sendRequest is mapped onto the inherited
 * expectionType, hasMoreData and emptyString fields, and most failures end in an empty list.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ContactNewsFeedHiddenException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public abstract class BasePullToRefreshListFragment extends BaseListFragment {

    @Override
    protected ArrayList<? extends BaseBean> getData(final RefreshMode mode) {
        ArrayList<? extends BaseBean> data = null;

        switch (mode) {
            case SINCE:
                // SINCE asks only for items newer than the first item. One second is added so the
                // first item is not fetched again: a first item updated at 10:15:30 gives since
                // 10:15:31.
                if (itemsList.size() != 0) {
                    final BaseBean lastRefresh = itemsList.get(0);
                    data = getMessageModeData(DateUtils.getInstance().addSecondsAPIDate(lastRefresh.getLastUpdate(), 1), null, null);
                } else {
                    // With nothing shown yet, paging restarts at page 1 and the request carries no
                    // date bound.
                    page = 1;
                    data = getMessageModeData(null, null, null);
                }
                break;
            case UNTIL:
                try {
                    // UNTIL asks for items older than the last item, minus one second: a last item
                    // at 10:15:30 gives until 10:15:29. On an empty list get(-1) throws, so no
                    // request is sent and data stays null.
                    final BaseBean lastRefresh = itemsList.get(itemsList.size()-1);
                    data = getMessageModeData(null, DateUtils.getInstance().addSecondsAPIDate(lastRefresh.getLastUpdate(), -1), null);
                } catch (IndexOutOfBoundsException e){
                    // empty list: nothing older to load
                }
                break;
        }

        // This can be null: UNTIL on an empty list, or a mode that neither case handles.
        return data;
    }


    protected ArrayList<? extends BaseBean> getMessageModeData(String since, String until, String pullFromId) {

        final Bundle params = new Bundle();

        // limit
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("user_detail", "partial");

        // A null or empty bound or id is left out of the Bundle, so the request carries only the
        // filters that were given.
        if (!StringUtils.isEmpty(pullFromId)) {
            params.putString("pull_from_id", pullFromId);
        }


        if (!StringUtils.isEmpty(since)) {
            params.putString("since", since);
        }

        if (!StringUtils.isEmpty(until)) {
            params.putString("until", until);
        }

        try {
            return sendRequest(params);
        } catch (NoMoreDataException e) {
            VLog.w("ELRELIO", "No more data for potential contacts");
            // A newer-items request (since set) that finds nothing leaves paging state untouched.
            // Only a request without since ends paging; this includes the first load from an empty
            // list, which passes null.
            if (since == null) {
                expectionType = ResultType.NO_MORE_DATA;
                hasMoreData = false;
            }

            // Whatever the subclass builds is returned unchanged, so this path can hand back a
            // non-empty list or null.
            return updateAfterNoMoreData(e);
        } catch (NoDataException e) {
            VLog.w("ELRELIO", "No data for potential contacts");
            if (since == null) {
                expectionType = ResultType.NO_DATA;
                hasMoreData = false;
                emptyString = getEmptyResultString();
            }
        } catch (ApiException e) {
            VLog.e("ELRELIO", "getPotentialContacts " + e.getMessage());
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
            emptyString = context.getString(R.string.error_connection_server);
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
            emptyString = disconnectedString;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
            emptyString = context.getString(R.string.error_no_connection);
        } catch (ContactNewsFeedHiddenException e) {
            expectionType = ResultType.HIDDEN_NEWS;
            hasMoreData = false;
            emptyString = context.getString(R.string.error_contact_hidden);
            // Only this failure hides the retry button inside the error view.
            emptyResultErrorView.findViewById(R.id.retryButton).setVisibility(View.GONE);
        }

        // NoDataException and the four failures above all end here with an empty list.
        return new ArrayList<>();
    }


    /**
     * Subclasses perform the actual fetch with the assembled parameters and report each outcome by
     * one of these exceptions.
     */
    protected abstract ArrayList<? extends BaseBean> sendRequest(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, ContactNewsFeedHiddenException;

    /**
     * Called when sendRequest throws NoMoreDataException. Its return value becomes
     * getMessageModeData's result.
     */
    protected abstract ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e);
}
