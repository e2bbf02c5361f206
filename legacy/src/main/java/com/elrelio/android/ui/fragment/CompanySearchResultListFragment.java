/*
 * Lists companies matching a keyword, on top of BaseListFragment, which drives loading, paging and
 * the adapter. init sets the header, the empty view and the keyword from arguments or the intent.
 * getData fetches one page from ContentManager and turns each failure into a result type, an empty
 * message and the end of paging. Follow-state events from the bus update the matching rows, and
 * setQueryKeyword resets the list for a caller that then requests data.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.CompanyAdapter;
import com.elrelio.android.event.CompanyFollowChangeEvent;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class CompanySearchResultListFragment extends BaseListFragment  {
	
	public static final String EXTRA_COMPANY_LIST = "extra_company_list";
    public static final String EXTRA_COMPANY_SEARCH_KEYWORD = "extra_company_search_keyword";

    protected TextView titleTextView;
	private String ANALYTICS_CONTEXT = "companies_results_list";

	private String keyword = "";

    /**
     * The bundle is passed through as is and may be null, which makes init fall back to the
     * intent.
     */
    public static CompanySearchResultListFragment newInstance(Bundle bundle) {
        CompanySearchResultListFragment fragment = new CompanySearchResultListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

	@Override
	public void onResume() {
		super.onResume();

		BusProvider.getInstance().register(this);
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_search_company));
	}

	@Override
	public void onDestroy() {
		try {
			// Unregistering an object that is not registered throws IllegalArgumentException in
			// Otto, which is ignored here.
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) {}
		
		super.onDestroy();
	}
	
	@Subscribe
	public void onCompanyFollowChange(CompanyFollowChangeEvent event) {
		// Every row with the event's company id is updated, not only the first, before the adapter
		// redraws.
		for (int i = 0; i < itemsList.size(); i++) {
			if (itemsList.get(i).getId().equals(event.getCompanyBean().getId())) {
				((CompanyBean) itemsList.get(i)).setIsFollowed(event.getCompanyBean().isFollowed());
			}
		}
	
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startCompanyPageActivity((CompanyBean) itemsList.get((int) id));
	}
	
	@Override
	protected void init() {
		// Long clicks are off, matching initLongClickMenuFactory returning no menu.
		isLongClickable = false;

		// SectionList header
		View v = View.inflate(context, R.layout.list_item_header_search_result, null);
		titleTextView = (TextView)v.findViewById(R.id.listTitle_textView);
		headerViewContainer = (LinearLayout)v.findViewById(R.id.container);
		headerView = v;
		titleTextView.setText(R.string.quick_search_section_company);

		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_key, null, false);
		((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.search_result_no_company);

		if (getArguments() != null) {
			keyword = getArguments().getString(EXTRA_COMPANY_SEARCH_KEYWORD);
		} else {
			// Without arguments the keyword and an initial company list both come from the
			// launching intent.
			keyword = getActivity().getIntent().getStringExtra(EXTRA_COMPANY_SEARCH_KEYWORD);
			initItemList();
		}
	}

	private void initItemList() {
		ArrayList<CompanyBean> companies = getActivity().getIntent().getParcelableArrayListExtra(EXTRA_COMPANY_LIST);
		// An empty intent list leaves itemsList as the base class set it.
		if (!companies.isEmpty()) {
			itemsList = new ArrayList<BaseBean>();
			itemsList.addAll(companies);
		}
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		return null;
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		CompanyAdapter companyAdapter = new CompanyAdapter(context, R.layout.list_item_search_company_one, itemsList);
		companyAdapter.setAnalyticsContext(getAnalyticsContext());
		return companyAdapter;
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {

		Bundle params = new Bundle();
		// All parameters are sent as strings; for example, with LIMIT 20 and page 3 the request
		// carries limit "20" and page "3".
		params.putString("keywords",keyword);
		params.putString("limit", String.valueOf(LIMIT));
		params.putString("page", String.valueOf(page));
		params.putString("user_detail", "partial");

		try {
			return ContentManager.getInstance(context).getQuickSearchCompanies(params, null);

		} catch (ApiException e) {
			// Every failure branch sets hasMoreData to false, so paging stops and the final empty
			// list is returned.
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
			// getEmptyResultString returns null here, so emptyString becomes null; the no-company
			// message comes from the empty view built in init.
			expectionType = ResultType.NO_MORE_DATA;
			hasMoreData = false;
			emptyString = getEmptyResultString();
		} catch (NoMoreDataException e) {
			expectionType = ResultType.NO_MORE_DATA;
			hasMoreData = false;
			// This exception carries a final page of results, which is returned instead of an
			// empty list.
			return e.getData();
		}

		return new ArrayList<BaseBean>();
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
		// Restores the section title that setQuery replaced with the loading text.
		titleTextView.setText(R.string.quick_search_section_company);
	}

	@Override
	protected String getEmptyResultString() {
		return null;
	}

	@Override
	protected String getAnalyticsContext() {
		return ANALYTICS_CONTEXT;
	}

	private void startCompanyPageActivity(CompanyBean companyBean) {
		// On tablets, or for a null bean, clicking a row opens nothing.
		if (null != companyBean && !Utils.isTablet(context)) {
			LaunchScreens.company(context, companyBean, ANALYTICS_CONTEXT);
        }
	}

	public void setQuery() {
		// Before reload
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		itemsList.clear();
		titleTextView.setText(R.string.advanced_search_loading);

		// Restart from the first page
		page = 1;
		hasMoreData = true;

	}

	/**
	 * Sets the search keyword and resets the list for a new query
	 */
	public void setQueryKeyword(String keyword) {
		this.keyword = keyword;
		setQuery();
	}
}
