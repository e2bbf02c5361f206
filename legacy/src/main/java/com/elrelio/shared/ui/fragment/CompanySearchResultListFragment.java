/*
 * Lists companies matching a keyword through the content manager's quick search, 10 per page,
 * under a header whose title shows loading or the section name. The keyword comes from the
 * arguments, or from the activity intent, which can also supply companies to show at once. getData
 * turns each failure from the request into a result type, a possible empty-state string and a stop
 * to paging. It returns an empty list unless the failure carries data. Follow-state events from
 * the bus update the matching rows. A tap opens the company page as a slide on tablets or as an
 * activity on phones.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.CompanyAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.CompanyFollowChangeEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.CompanyPageActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class CompanySearchResultListFragment extends BaseListFragment {

	/**
	 * Passed to the adapter and to the company page so both report under this label.
	 */
	private String ANALYTICS_CONTEXT = "companies_results_list";

	public static final String EXTRA_COMPANY_SEARCH_KEYWORD = "extra_company_search_keyword";
	public static final String EXTRA_COMPANY_LIST = "extra_company_list";

	protected TextView titleTextView;
    private String keyword = "";

	public static CompanySearchResultListFragment newInstance(final Bundle bundle) {
		final CompanySearchResultListFragment f = new CompanySearchResultListFragment();
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers on every resume and unregisters only in onDestroy. Otto's unregister throws
		// IllegalArgumentException for an object it does not hold, which is why the catch below is
		// needed.
		BusProvider.getInstance().register(this);
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_search_company));
	}

	@Override
	public void onDestroy() {
		try {
			BusProvider.getInstance().unregister(this);
		} catch (final IllegalArgumentException e) {
			// do nothing
		}
		super.onDestroy();
	}

	@Subscribe
	public void onCompanyFollowChange(final CompanyFollowChangeEvent event) {
		// Matches rows by company id and copies the event's following flag into every matching
		// row, duplicates included. The adapter is refreshed even when no row matched.
		for (int i = 0; i < itemsList.size(); i++) {
			if (itemsList.get(i).getId().equals(event.getCompanyBean().getId())) {
				((CompanyBean) itemsList.get(i)).setFollowing(event.getCompanyBean().isFollowing());
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// Uses the row id, not the position. ArrayAdapter returns the item's index as its id, so
		// it indexes itemsList directly, while the position would also count the header row.
		startCompanyPageActivity((CompanyBean) itemsList.get((int) id));
	}

	@Override
	protected void init() {
		// Long click is turned off, which fits initLongClickMenuFactory returning null.
		isLongClickable = false;
		final View v = View.inflate(context, R.layout.list_item_header_search_result, null);
		titleTextView = (TextView) v.findViewById(R.id.listTitle_textView);
		headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
		headerView = v;
		titleTextView.setText(R.string.quick_search_section_company);

		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_key, null, false);
		((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.search_result_no_company);

        // With arguments, only the keyword is read. Without them, the keyword and the preloaded
        // list both come from the activity intent.
        if (getArguments() != null) {
            this.keyword = getArguments().getString(EXTRA_COMPANY_SEARCH_KEYWORD);
        } else {
            this.keyword = getActivity().getIntent().getStringExtra(EXTRA_COMPANY_SEARCH_KEYWORD);
            // Initiate list with companies which are present in intent
            initItemList();
        }
	}

	private void initItemList() {
		// The extra must be present, because a missing list makes isEmpty fail. An empty list
		// leaves itemsList untouched. A non-empty one replaces itemsList with a fresh copy.
		final ArrayList<CompanyBean> tmpArrayList = getActivity().getIntent().getParcelableArrayListExtra(EXTRA_COMPANY_LIST);
		if (!tmpArrayList.isEmpty()) {
			itemsList = new ArrayList<BaseBean>();
			itemsList.addAll(tmpArrayList);
		}
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		return null;
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		final CompanyAdapter companyAdapter = new CompanyAdapter(context, R.layout.list_item_search_company_one, itemsList);
		companyAdapter.setAnalyticsContext(getAnalyticsContext());
		return companyAdapter;
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(final RefreshMode refreshMode) {
		final Bundle params = new Bundle();

		// Requests 10 results for the current page, asking for partial user detail. For example,
		// page 3 asks for the third block of ten.
		params.putString("keywords", keyword);
		params.putString("limit", String.valueOf(10));
		params.putString("page", String.valueOf(page));
		params.putString("user_detail", "partial");

        // Each failure records its ResultType and stops paging. Unauthorized and no-connection
        // errors set their own empty-state text. NoDataException sets emptyString from
        // getEmptyResultString, which is null here. NoMoreDataException returns the data it
        // carries as the last page. Every other failure falls through to the empty list below.
        try {
            return ContentManager.getInstance(context).getQuickSearchCompanies(params, null);
        } catch (final ApiException e) {
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        } catch (UnauthorizedException e) {
        	emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        } catch (NoDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            return e.getData();
        }

        return new ArrayList<BaseBean>();
	}

	@Override
	protected void onGetDataFinished(final ArrayList<? extends BaseBean> result) {
		// Puts the section title back after a load, replacing the loading text that setQuery
		// wrote.
		titleTextView.setText(R.string.quick_search_section_company);
	}

	@Override
	protected String getEmptyResultString() {
		// Returning null means NoDataException sets emptyString to null. The no-company message
		// comes from the empty view built in init.
		return null;
	}

	@Override
	protected String getAnalyticsContext() {
		return ANALYTICS_CONTEXT;
	}

	private void startCompanyPageActivity(final CompanyBean companyBean) {
		if (companyBean != null) {
			// Both paths carry the bean and the analytics label. The phone path uses
			// "extra_company_bean", the key CompanyNewsFeedFragment reads.
			if (Utils.isTablet(context)) {
                new BaseContainerSlidingFragment<CompanyPageFragment>(
                        CompanyPageFragment.newInstance(companyBean, getAnalyticsContext())
                ).addSlide(getActivity());
			} else {
				final Intent ite = new Intent(context, CompanyPageActivity.class);
				ite.putExtra("extra_company_bean", companyBean);
                ite.putExtra("extra_context", getAnalyticsContext());
                context.startActivity(ite);
			}
		}
	}

    public void setQuery() {
        // Prepares for a new search: shows the loading view, hides and empties the list, shows the
        // loading title and returns to page 1. It does not fetch anything itself.
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        itemsList.clear();
        titleTextView.setText(R.string.advanced_search_loading);
        page = 1;
    }

    public void setQueryKeyword(final String keyword) {
        this.keyword = keyword;
        setQuery();
    }

}
