/*
 * Loads list items in time windows around the items already shown and requests 10 at a time
 * through the subclass's sendRequest. getData chooses the window from the first or last entry of
 * itemsList, and getMessageModeData turns that window into a parameter Bundle. getMessageModeData
 * also turns each checked exception into a ResultType, the hasMoreData flag and an emptyString
 * message held by the base list. Subclasses supply the request itself and the list to return when
 * the server reports no more data.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ContactNewsFeedHiddenException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public abstract class BasePullToRefreshListFragment extends BaseListFragment {

    /**
     * Throws the listed exceptions instead of returning error values; getMessageModeData turns
     * each of them into list state.
     */
    protected abstract ArrayList<? extends BaseBean> sendRequest(Bundle apiFields) throws NoMoreDataException,
            ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, ContactNewsFeedHiddenException;

    /**
     * Called only after sendRequest threw NoMoreDataException; whatever it returns is handed back
     * as the fetched list.
     */
    protected abstract ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e);

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        ArrayList<? extends BaseBean> list = null;
        BaseBean bean;
        // Any other mode leaves list null, and null is returned.
        switch (mode) {
            case SINCE:
                // Asks only for items updated after the first item's last update, plus one second
                // so that item is not fetched again.
                if (this.itemsList.size() != 0) {
                    bean = this.itemsList.get(0);
                    list = getMessageModeData(DateUtils.getInstance().addSecondsAPIDate(bean.getLastUpdate(), 1), null, null);
                } else {
                    // With nothing loaded yet, paging is reset and the first window is requested
                    // with no time bound.
                    this.page = 1;
                    list = getMessageModeData(null, null, null);
                }
                break;
            case UNTIL:
                try {
                    // On an empty list get(-1) throws, the exception is swallowed and getData
                    // returns null.
                    bean = this.itemsList.get(this.itemsList.size() - 1);
                    // The bound is one second before the last item's last update, so that item is
                    // not returned again.
                    list = getMessageModeData(null, DateUtils.getInstance().addSecondsAPIDate(bean.getLastUpdate(), -1), null);
                } catch (IndexOutOfBoundsException e) {
                }
                break;
        }
        return list;
    }

    protected ArrayList<? extends BaseBean> getMessageModeData(String since, String until, String pull) {
        Bundle apiFields = new Bundle();
        apiFields.putString("limit", String.valueOf(10));
        apiFields.putString("user_detail", "partial");
        if (!StringUtils.isEmpty(pull)) {
            apiFields.putString("pull_from_id", pull);
        }
        if (!StringUtils.isEmpty(since)) {
            apiFields.putString("since", since);
        }
        if (!StringUtils.isEmpty(until)) {
            apiFields.putString("until", until);
        }
        try {
            return sendRequest(apiFields);
        } catch (NoMoreDataException e) {
            Log.w("ELRELIO", "No more data for potential contacts", context);
            // since is null on the initial load and on UNTIL loads, so only those end pagination;
            // a SINCE refresh that finds nothing new leaves hasMoreData unchanged.
            if (since == null) {
                this.expectionType = ResultType.NO_MORE_DATA;
                this.hasMoreData = false;
            }
            return updateAfterNoMoreData(e);
        } catch (NoDataException ex) {
            Log.w("ELRELIO", "No data for potential contacts", context);
            if (since == null) {
                this.expectionType = ResultType.NO_DATA;
                this.hasMoreData = false;
                this.emptyString = getEmptyResultString();
            }
        } catch (ApiException e) {
            Log.e("ELRELIO", "getPotentialContacts " + e.getMessage(), context);
            this.expectionType = ResultType.API_ERROR;
            this.hasMoreData = false;
            this.emptyString = context.getString(R.string.error_connection_server);
        } catch (UnauthorizedException e) {
            this.expectionType = ResultType.UNAUTHORIZED;
            this.hasMoreData = false;
            this.emptyString = disconnectedString;
        } catch (NoInternetConnectionException e) {
            this.expectionType = ResultType.NO_INTERNET;
            this.hasMoreData = false;
            this.emptyString = context.getString(R.string.error_no_connection);
        } catch (ContactNewsFeedHiddenException e) {
            this.expectionType = ResultType.HIDDEN_NEWS;
            this.hasMoreData = false;
            this.emptyString = context.getString(R.string.error_contact_hidden);
            // hide the retry button
            emptyResultErrorView.findViewById(R.id.retryButton).setVisibility(View.GONE);
        }
        // Every caught error except NoMoreDataException ends here, so callers get an empty list
        // rather than null and read the cause from expectionType.
        return new ArrayList<>();
    }
}
