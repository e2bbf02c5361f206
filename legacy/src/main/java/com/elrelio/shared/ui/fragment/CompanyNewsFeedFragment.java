/*
 * Shows one company's news feed inside the NewsFeedFragment list machinery by supplying the hooks
 * that base class declares: the empty view, the adapter, the request and the post-load step. The
 * company bean is resolved in onActivityCreated before the base setup runs, and sendRequest tags
 * every request with that company's id. While scrolling, onPositionChanged puts the date of the
 * item near the top of the list into the scroll bar panel, or hides the panel when there is no
 * such item.
 */
package com.elrelio.shared.ui.fragment;

import com.elrelio.android.ui.fragment.NewsFeedFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dafruits.android.library.widgets.ExtendedListView;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.CompanyNewsAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ContactNewsFeedHiddenException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.common.DateUtils;

import java.util.ArrayList;

public class CompanyNewsFeedFragment extends NewsFeedFragment {

    /**
     * Analytics label returned by getAnalyticsContext and handed to CompanyNewsAdapter.
     */
    protected static final String ANALYTICS_CONTEXT = "companies_statuses_list";
    private CompanyBean companyBean;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // The activity intent is checked first and the fragment arguments second, both under
        // "extra_company_bean", which is the key CompanySearchResultListFragment uses when it
        // opens a company page. This runs before super.onActivityCreated so companyBean is already
        // set for the base setup. sendRequest reads companyBean without a null check, and
        // getArguments() is not checked either.
        companyBean = getActivity().getIntent().getParcelableExtra("extra_company_bean");
        if (companyBean == null) {
            companyBean = getArguments().getParcelable("extra_company_bean");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title comes back when the fragment returns to the
        // foreground.
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_company));
    }

    @Override
    protected void init() {
        pullToRefresh = true;
        // The empty view is inflated without a parent. Its message is the same string that
        // getEmptyResultString returns.
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key, null, false);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.result_empty_contact_news_feed);
        // This fragment is its own position listener. onPositionChanged fills the panel laid out
        // from R.layout.scrollbarpanel.
        listView.setOnPositionChangedListener(this);
        listView.setScrollBarPanel(R.layout.scrollbarpanel);
    }

    @Override
    protected ArrayList<? extends BaseBean> sendRequest(final Bundle params) throws NoMoreDataException,
            ApiException, UnauthorizedException, NoInternetConnectionException,
            NoDataException, ContactNewsFeedHiddenException {
        // Adds the company id to the bundle the caller passed in, so the caller's bundle is
        // changed. The whole response is kept in the inherited newsfeedBean and only its list is
        // returned. Every declared exception from getCompanyNewsfeed passes up to the caller
        // unhandled.
        params.putString("companyID", companyBean.getId());
        newsfeedBean = ContentManager.getInstance(getActivity()).getCompanyNewsfeed(params, companyBean);
        return newsfeedBean.getNewsfeed();
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // The adapter is built over itemsList, so it shows whatever that list holds.
        return new CompanyNewsAdapter(context, R.layout.list_item_news_base, itemsList, getAnalyticsContext());
    }

    @Override
    public void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // Clears the item click listener after each load, so tapping a news row starts no
        // list-level action.
        listView.setOnItemClickListener(null);
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_contact_news_feed);
    }

    @Override
    public void onPositionChanged(ExtendedListView listView, int firstVisiblePosition, View scrollBarPanel) {
        String date;
        try {
            ((TextView) scrollBarPanel).setVisibility(View.VISIBLE);
            // The index is one less than the first visible position. With position 0 the index is
            // -1, get throws IndexOutOfBoundsException, and the catch hides the panel. With
            // position 5, element 4's last-update date is formatted and shown. The cast assumes
            // every item is a NewsBean.
            date = ((NewsBean) itemsList.get(firstVisiblePosition - 1)).getLastUpdate();
            ((TextView) scrollBarPanel).setText(DateUtils.getInstance().formatDate(context, date));
        } catch (IndexOutOfBoundsException ex) {
            ((TextView) scrollBarPanel).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected String getAnalyticsContext() {
        return ANALYTICS_CONTEXT;
    }

}
