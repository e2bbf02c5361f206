/*
 * Runs an advanced people search from query criteria and shows the results as a paged list, with a
 * header view of matching companies above them. The criteria come from the fragment arguments, or
 * else the host activity's intent extras. getData copies them into the request bundle, adds paging
 * and strictness options, and turns each failure into a result type plus an empty page.
 * Separately, a background CompanySearchTask uses the keyword (or else the company) criterion to
 * fill companyBeans. That list is shared with the header view, which reads isShowCompany and
 * isMainListEmpty back through its listener.
 */
package com.elrelio.android.ui.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.AdvancedSearchListAdapter;
import com.elrelio.android.adapter.QuickSearchAdapter;
import com.elrelio.android.ui.view.SearchCompanyView;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.SearchBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class AdvancedSearchResultListFragment extends SearchListFragment implements QuickSearchAdapter.QuickSearchListener, SearchCompanyView.SearchCompanyListener {

    /**
     * Serves as both the page-event name and the analytics context handed to the adapter, the
     * long-click menu factory and the company header.
     */
    private String ANALYTICS_CONTEXT = "advanced_search_results_list";

    /**
     * When false, onActivityCreated starts no company search, so the company header stays empty.
     */
    protected boolean enableCompanySearch = true;
    protected Bundle queryParams;

    private CompanySearchTask companySearchTask;
    /**
     * This same list instance is handed to searchCompanyView in init and then refilled in place by
     * CompanySearchTask, so it must not be reassigned after init.
     */
    private ArrayList<CompanyBean> companyBeans;
    private SearchCompanyView searchCompanyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Swaps the superclass's loading view for the advanced-search one, centred in rootView,
        // and points loadingView at it so the superclass shows and hides the new view.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        rootView.removeView(loadingView);
        View advanceSearchLoadingView = inflater.inflate(R.layout.item_loading_advanced_search_view, null, false);

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        rootView.addView(advanceSearchLoadingView, layoutParams);
        loadingView = advanceSearchLoadingView;
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keyword takes precedence: when both "keyword" and "company" are present, only the
        // keyword drives the company search.
        if (enableCompanySearch && queryParams != null) {
            if (queryParams.containsKey("keyword")) {
                startCompanySearch(queryParams.getString("keyword"));
            } else if (queryParams.containsKey("company")) {
                startCompanySearch(queryParams.getString("company"));
            }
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
        return new ContactMenuFactory((AppCompatActivity) getActivity(), getAnalyticsContext());
    }

    @Override
    public void onResume() {
        // Registers on the bus before super.onResume runs.
        BusProvider.getInstance().register(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // unregister can throw IllegalArgumentException; catching it lets onDestroy still reach
        // super.onDestroy.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {

        }
        super.onDestroy();
    }

    @Override
    protected void init() {
        isLongClickable = true;
        // The company view becomes the list header and shares the companyBeans list, so filling
        // that list changes what the header shows.
        searchCompanyView = new SearchCompanyView(context);
        headerView = searchCompanyView;
        companyBeans = new ArrayList<>();
        searchCompanyView.setAnalyticsContext(getAnalyticsContext());
        searchCompanyView.setCompanyBeans(companyBeans);
        searchCompanyView.setSearchCompanyListener(this);

        emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_icon_key, null);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.search_no_result);
        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_search);

        // Fragment arguments win over the activity's intent extras; getExtras can give null, which
        // the later null checks on queryParams allow for.
        if (getArguments() != null) {
            queryParams = getArguments();
        } else {
            queryParams = getActivity().getIntent().getExtras();
        }

        EventLoggerElrelio.onPageEvent(getActivity(), ANALYTICS_CONTEXT);

        // Logs one "advanced_search_criteria_used" event for each criterion present.
        logCriteriaEvents();

    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        if (queryParams != null) {
            // params is rebuilt from the query criteria on every call, so every page sends the
            // same criteria and none of an earlier search's.
            params = new Bundle(queryParams);
        }

        if (adapt != null) {
            adapt.setAnalyticsContext(getAnalyticsContext());
        }

        // A school or company criterion is matched strictly rather than loosely.
        if (params.containsKey("school")) {
            params.putString("school_option", "strict");
        }
        if (params.containsKey("company")) {
            params.putString("company_option", "strict");
        }
        // Paging is driven by the inherited LIMIT and page fields, so each call fetches one page
        // of LIMIT users.
        params.putString("user_detail", "partial");
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("page", String.valueOf(page));
        try {
            searchBean = ContentManager.getInstance(getActivity()).getUserSearch(params, null, true);
            return searchBean.getResults();
        } catch (NoMoreDataException e) {
            VLog.w("ELRELIO", "No more data for potential contacts");
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            return updateAfterNoMoreData(e);
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            // Only the NoData case uses the search-specific empty text; unauthorized and offline
            // cases set their own messages, and an API error leaves emptyString as it was.
            emptyString = getEmptyResultString();
        } catch (ApiException e) {
            VLog.e("ELRELIO", "getPotentialContacts " + e.getMessage());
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

        return new ArrayList<>();
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // On the first page a "section_member" marker bean is put at index 0 once; the id check
        // stops a second marker when this runs again with the list already filled.
        if (!itemsList.isEmpty() && page == 1) {
            if (!itemsList.get(0).getId().equals("section_member")) {
                itemsList.add(0, new UserBean("section_member"));
            }
        }
        // The header is refreshed after each load, so it can react to the main list becoming empty
        // or non-empty.
        searchCompanyView.notifyDataSetChanged();
    }

    protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e) {
        if (searchBean == null) {
            searchBean = new SearchBean();
        }
        // The first element of the exception's count array is taken as the total result count;
        // searchBean is created first because no successful call may have set it.
        searchBean.setTotalCount(e.getCount()[0]);
        return e.getData();
    }

    @Override
    protected String getAnalyticsContext() {
        return ANALYTICS_CONTEXT;
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.search_no_result);
    }

    private void logCriteriaEvents() {

        if (queryParams != null) {

            // One bundle is reused, and clearing it before each event means every event carries
            // exactly one criterion; for example, name plus city gives two events, "name" then
            // "city".
            Bundle bundle = new Bundle();
            if (queryParams.containsKey("name")) {
                bundle.clear();
                bundle.putString("criteria", "name");
                EventLoggerElrelio.onActionEvent(context, "advanced_search_criteria_used", bundle);
            }

            if (queryParams.containsKey("keyword")) {
                bundle.clear();
                bundle.putString("criteria", "keyword");
                EventLoggerElrelio.onActionEvent(context, "advanced_search_criteria_used", bundle);
            }

            if (queryParams.containsKey("country")) {
                bundle.clear();
                bundle.putString("criteria", "country");
                EventLoggerElrelio.onActionEvent(context, "advanced_search_criteria_used", bundle);
            }

            if (queryParams.containsKey("city")) {
                bundle.clear();
                bundle.putString("criteria", "city");
                EventLoggerElrelio.onActionEvent(context, "advanced_search_criteria_used", bundle);
            }

            if (queryParams.containsKey("company")) {
                bundle.clear();
                bundle.putString("criteria", "company");
                EventLoggerElrelio.onActionEvent(context, "advanced_search_criteria_used", bundle);
            }

            if (queryParams.containsKey("school")) {
                bundle.clear();
                bundle.putString("criteria", "school");
                EventLoggerElrelio.onActionEvent(context, "advanced_search_criteria_used", bundle);
            }

            if (queryParams.containsKey("industry")) {
                bundle.clear();
                bundle.putString("criteria", "industry");
                EventLoggerElrelio.onActionEvent(context, "advanced_search_criteria_used", bundle);
            }

            if (queryParams.containsKey("position")) {
                bundle.clear();
                bundle.putString("criteria", "position");
                EventLoggerElrelio.onActionEvent(context, "advanced_search_criteria_used", bundle);
            }
        }
    }

    protected void startCompanySearch(String keyword) {
        // An empty keyword starts no task, leaving companyBeans as it is.
        if (!StringUtils.isEmpty(keyword)) {
            companySearchTask = new CompanySearchTask();
            // From Honeycomb on, plain execute runs AsyncTasks one at a time, so the thread pool
            // lets this search run alongside other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                companySearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword);
            } else {
                companySearchTask.execute(keyword);
            }
        }
    }

    @Override
    public void onMessengerButtonClick(AdapterView<?> parent, View view, int position, long id) {
        // With Quick search, onItemLongClick allows to show the contact when you click on quick search button
        onItemLongClick(parent, view, position, id);
    }

    @Override
    public boolean isShowCompany() {
        // Reports whether the company search returned at least one company, which the header view
        // asks through its listener.
        return !companyBeans.isEmpty();
    }

    @Override
    public boolean isMainListEmpty() {
        return itemsList.isEmpty();
    }

    private class CompanySearchTask extends AsyncTask<String, Void, ArrayList<CompanyBean>> {

        /**
         * Kept from doInBackground so onPostExecute can tell the header which keyword the
         * companies belong to.
         */
        private String currentKeyword;

        @Override
        protected ArrayList<CompanyBean> doInBackground(String... keyword) {
            currentKeyword = keyword[0];
            Bundle params = new Bundle();
            params.putString("keywords", currentKeyword);
            params.putString("user_detail", "partial");
            
            ArrayList<CompanyBean> quickSearchCompanies;
            try {
                quickSearchCompanies = ContentManager.getInstance(context)
                        .getQuickSearchCompanies(params, null);
            } catch (NoMoreDataException | ApiException | UnauthorizedException | NoInternetConnectionException
                    | NoDataException e) {
                // Any of the five failures gives an empty list, so onPostExecute clears earlier
                // companies and isShowCompany becomes false.
                quickSearchCompanies = new ArrayList<>();

            }
            return quickSearchCompanies;
        }

        @Override
        protected void onPostExecute(ArrayList<CompanyBean> result) {
            // Runs on the UI thread; the shared list is cleared and refilled rather than replaced
            // so searchCompanyView keeps the same reference, then both the header and the main
            // list adapter are redrawn.
            companyBeans.clear();
            companyBeans.addAll(result);
            searchCompanyView.setKeyword(currentKeyword);
            searchCompanyView.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
    }

}
