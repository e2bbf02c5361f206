/*
 * Shows the results of an advanced user search as a paged list, with a header view that lists
 * companies matching the keyword or company criterion. init reads the criteria from the fragment
 * arguments or, failing those, from the activity's intent extras. getData copies the criteria into
 * a fresh request for each page. onActivityCreated starts a background company search, which
 * refills the list shared with the header view. Every user-search exception is turned into a
 * result type, stops further paging, and in most cases sets an empty-list message; the criteria in
 * use are logged once, from init.
 */
package com.elrelio.shared.ui.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.AdvancedSearchListAdapter;
import com.elrelio.shared.adapter.QuickSearchAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.SearchBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.view.SearchCompanyView;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ContactMenuFactory;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public class AdvancedSearchResultListFragment extends SearchListFragment implements QuickSearchAdapter.QuickSearchListener, SearchCompanyView.SearchCompanyListener {

	private SearchCompanyView searchCompanyView;

	/**
	 * Used for the page event and passed to the adapter, the header view and the long-click menu
	 * factory.
	 */
	private String ANALYTICS_CONTEXT = "advanced_search_results_list";

	/**
	 * Filled in init and may be null when the activity intent has no extras, so every reader here
	 * checks for null first.
	 */
	protected Bundle queryParams;

	/**
	 * The same list instance is handed to searchCompanyView in init, so CompanySearchTask refills
	 * it in place rather than replacing it.
	 */
	private ArrayList<CompanyBean> companyBeans;

	private CompanySearchTask companySearchTask;

	/**
	 * When false, onActivityCreated skips the company search; this class never changes it.
	 */
	protected boolean enableCompanySearch = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootViewTmp = super.onCreateView(inflater, container, savedInstanceState);
		// Swaps the parent's loading view for a full-size centred one. loadingView is reassigned
		// so later uses of it refer to the new view.
		rootView.removeView(loadingView);
		View advanceSearchLoadingView = inflater.inflate(R.layout.item_loading_advanced_search_view, null, false);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rootView.addView(advanceSearchLoadingView, params);
		loadingView = advanceSearchLoadingView;
		return rootViewTmp;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The company search runs only when a keyword or company criterion exists. It searches one
		// term: the keyword when there is one, else the company.
		if (enableCompanySearch && queryParams != null && (queryParams.containsKey("keyword") || queryParams.containsKey("company"))) {
			String keyword = queryParams.getString("keyword");
			String company = queryParams.getString("company");
			// An empty term makes startCompanySearch do nothing.
			startCompanySearch(keyword != null ? keyword : company);
		}
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		AdvancedSearchListAdapter advancedSearchListAdapter = new AdvancedSearchListAdapter(getActivity(), itemsList);
		advancedSearchListAdapter.setQuickSearchListenerListener(this);
		advancedSearchListAdapter.setAnalyticsContext(getAnalyticsContext());
		return advancedSearchListAdapter;
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		return new ContactMenuFactory((ActionBarActivity) getActivity(), getAnalyticsContext());
	}

	@Override
	public void onResume() {
		BusProvider.getInstance().register(this);
		super.onResume();
	}

	@Override
	public void onDestroy() {
		try{
			BusProvider.getInstance().unregister(this);
		}catch(IllegalArgumentException e){
			
		}
		super.onDestroy();
	}

	@Override
	protected void init() {
		isLongClickable = true;

		searchCompanyView = new SearchCompanyView(context);
		// The company view becomes the list header and receives the same companyBeans list that
		// CompanySearchTask fills.
		headerView = searchCompanyView;
		companyBeans = new ArrayList<CompanyBean>();
		searchCompanyView.setAnalyticsContext(getAnalyticsContext());
		searchCompanyView.setCompanyBeans(companyBeans);
		searchCompanyView.setSearchCompanyListener(this);

		emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_icon_key, null);
		((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.search_no_result);
		((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_search);

		// Fragment arguments take precedence over the intent extras.
		if (getArguments() != null) {
			queryParams = getArguments();
		} else {
			queryParams = getActivity().getIntent().getExtras();
		}

		EventLogger.onPageEvent(getActivity(), ANALYTICS_CONTEXT);
		logCriteriaEvents();
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
		// Works on a copy, so the strict options and paging keys added below never end up in
		// queryParams.
		Bundle params = new Bundle();
		if (queryParams != null)
			params.putAll(queryParams);
		if (adapt != null)
			adapt.setAnalyticsContext(getAnalyticsContext());
		// Only school and company criteria get a strict matching option; other criteria are sent
		// as given.
		if (params.containsKey("school"))
			params.putString("school_option", "strict");
		if (params.containsKey("company"))
			params.putString("company_option", "strict");
		params.putString("user_detail", "partial");
		// Page size is fixed at 10, and the current page number is sent with each request.
		params.putString("limit", String.valueOf(10));
		params.putString("page", String.valueOf(page));

		try {
			searchBean = ContentManager.getInstance(getActivity()).getUserSearch(params, null, true);
			return searchBean.getResults();
		} catch (NoMoreDataException e1) {
			Log.w("ELRELIO", "No more data for potential contacts", context);
			expectionType = ResultType.NO_MORE_DATA;
			hasMoreData = false;
			return updateAfterNoMoreData(e1);
		} catch (NoDataException e) {
			expectionType = ResultType.NO_DATA;
			hasMoreData = false;
			emptyString = getEmptyResultString();
		} catch (ApiException e) {
			Log.e("ELRELIO", "getPotentialContacts " + e.getMessage(), context);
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
		}
		return new ArrayList<BaseBean>();
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
		// A UserBean built from "section_member" is inserted at index 0 ahead of first-page
		// results; it is skipped when nothing was found and is not repeated on later pages.
		if (!itemsList.isEmpty() && page == 1)
			itemsList.add(0, new UserBean("section_member"));
		// The header is refreshed after each page because isMainListEmpty reads itemsList.
		searchCompanyView.notifyDataSetChanged();
	}

	protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e1) {
		// Creates a SearchBean when no earlier page set one, then takes the first entry of the
		// exception's count array as the total.
		if (searchBean == null)
			searchBean = new SearchBean();
		searchBean.setTotalCount(e1.getCount()[0]);
		return e1.getData();
	}

	@Override
	protected String getAnalyticsContext() {
		return ANALYTICS_CONTEXT;
	}

	@Override
	protected String getEmptyResultString() {
		return context.getString(R.string.search_no_result);
	}

	// ------------------------------------------------------------------------
	//
	// Analytics
	//
	// ------------------------------------------------------------------------

	private void logCriteriaEvents() {
		// Logs one advanced_search_criteria_used event per criterion key present, and only the key
		// name, never its value. One bundle is reused and cleared before each event.
		if (queryParams != null) {
			Bundle bundle = new Bundle();
			if (queryParams.containsKey("name")) {
				bundle.clear();
				bundle.putString("criteria", "name");
				EventLogger.onActionEvent(context, "advanced_search_criteria_used", bundle);
			}
			if (queryParams.containsKey("keyword")) {
				bundle.clear();
				bundle.putString("criteria", "keyword");
				EventLogger.onActionEvent(context, "advanced_search_criteria_used", bundle);
			}
			if (queryParams.containsKey("country")) {
				bundle.clear();
				bundle.putString("criteria", "country");
				EventLogger.onActionEvent(context, "advanced_search_criteria_used", bundle);
			}
			if (queryParams.containsKey("city")) {
				bundle.clear();
				bundle.putString("criteria", "city");
				EventLogger.onActionEvent(context, "advanced_search_criteria_used", bundle);
			}
			if (queryParams.containsKey("company")) {
				bundle.clear();
				bundle.putString("criteria", "company");
				EventLogger.onActionEvent(context, "advanced_search_criteria_used", bundle);
			}
			if (queryParams.containsKey("school")) {
				bundle.clear();
				bundle.putString("criteria", "school");
				EventLogger.onActionEvent(context, "advanced_search_criteria_used", bundle);
			}
			if (queryParams.containsKey("industry")) {
				bundle.clear();
				bundle.putString("criteria", "industry");
				EventLogger.onActionEvent(context, "advanced_search_criteria_used", bundle);
			}
			if (queryParams.containsKey("position")) {
				bundle.clear();
				bundle.putString("criteria", "position");
				EventLogger.onActionEvent(context, "advanced_search_criteria_used", bundle);
			}
		}
	}

	@SuppressLint("NewApi")
	protected void startCompanySearch(String keyword) {
		// An empty term starts no task, so companyBeans stays empty and isShowCompany stays false.
		if (!StringUtils.isEmpty(keyword)) {
			companySearchTask = new CompanySearchTask();
			// From Honeycomb on, execute runs AsyncTasks one at a time, so the thread-pool
			// executor lets this search run alongside other tasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				companySearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword);
			} else {
				companySearchTask.execute(keyword);
			}
		}
	}

	@Override
	public void onMessengerButtonClick(AdapterView<?> parent, View view, int position, long id) {
		// The messenger button opens the same menu as a long click on that row.
		onItemLongClick(parent, view, position, id);
	}

	@Override
	public boolean isShowCompany() {
		return !companyBeans.isEmpty();
	}

	@Override
	public boolean isMainListEmpty() {
		return itemsList.isEmpty();
	}

	/**
	 * Runs the company quick search off the UI thread, then publishes the results on the UI
	 * thread.
	 */
	private class CompanySearchTask extends AsyncTask<String, Void, ArrayList<CompanyBean>> {
		private String currentKeyword;

		@Override
		protected ArrayList<CompanyBean> doInBackground(String... args) {
			// Kept in a field so onPostExecute can give the header view the term that was
			// searched.
			currentKeyword = args[0];
			Bundle params = new Bundle();
			params.putString("keywords", currentKeyword);
			params.putString("user_detail", "partial");

			ArrayList<CompanyBean> quickSearchCompanies;
			try {
				quickSearchCompanies = ContentManager
						.getInstance(context)
						.getQuickSearchCompanies(params,
								null);
			} catch (NoMoreDataException | ApiException | UnauthorizedException | NoInternetConnectionException | NoDataException e) {
				quickSearchCompanies = new ArrayList<CompanyBean>();
			}
			return quickSearchCompanies;
		}

		@Override
		protected void onPostExecute(ArrayList<CompanyBean> result) {
			// Refilled in place because the header view holds this same list; the header and the
			// main adapter are then both notified.
			companyBeans.clear();
			companyBeans.addAll(result);
			searchCompanyView.setKeyword(currentKeyword);
			searchCompanyView.notifyDataSetChanged();
			adapter.notifyDataSetChanged();
		}
	}
}
