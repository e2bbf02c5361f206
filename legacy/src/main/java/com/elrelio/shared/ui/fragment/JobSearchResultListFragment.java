/*
 * Shows paged job offer search results for a JSON query and lets the user re-sort them. The query
 * string comes from fragment arguments or the activity intent and is read in init. getData sends
 * it with the page number and keeps the last response in jobOfferBeans. onGetDataFinished then
 * writes the total into the header views that a host supplies through initHeaderView.
 * setQueryKeyword, setQuery and onSingleChoiceItemClick rewrite queryJson and reset the paging and
 * list state, and logCriteriaEvents reports which criteria the query holds. Bus events reach the
 * fragment from onResume until onDestroy.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.JobOfferAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CheckedKeyValueBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.JobOfferBeans;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.JobOfferActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for the sort dialog, whose row positions must follow the order built in
 * initFilterPicker.
 */
public class JobSearchResultListFragment extends BaseListFragment implements SingleChoiceDialogFragment.SingleChoiceDialogFragmentListener {

    /**
     * Key under which the raw query JSON string travels, both in fragment arguments and in
     * activity intent extras; JobSearchSaveFragment reads the same key.
     */
    public static final String EXTRA_JOB_SEARCH_QUERY_JSON = "extra_job_search_query_json";

    private static String ANALYTICS_CONTEXT = "job_search_results_list";

    protected String queryJson;
    /**
     * Last parsed search response; it is null until the first page loads and again after each
     * reset by setQuery or by a new sort choice, and onGetDataFinished hides the header while it
     * is null.
     */
    protected JobOfferBeans jobOfferBeans;

    private TextView titleTextView;
    private TextView sortJobofferButton;

    private ArrayList<CheckedKeyValueBean> sortOptionItems;

    /**
     * Index of the active sort option; it starts at 0, matching the relevance item that
     * initFilterPicker marks as checked, and lets a repeated pick of the same option be ignored.
     */
    private int selectedPosition;

    /**
     * Puts the query JSON in the arguments, which init prefers over the activity intent.
     */
    public static JobSearchResultListFragment newInstance(String bean) {
        JobSearchResultListFragment fragment = new JobSearchResultListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_JOB_SEARCH_QUERY_JSON, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // Swaps the inherited loading view for the advanced-search variant, centred and filling
        // the root; reassigning loadingView keeps later show and hide calls pointing at the new
        // view.
        rootView.removeView(loadingView);
        View advanceSearchLoadingView = inflater.inflate(R.layout.item_loading_advanced_search_view, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        rootView.addView(advanceSearchLoadingView, params);
        loadingView = advanceSearchLoadingView;
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The previous analytics context comes from the launching intent; without it the page
        // event is attributed to "job_search".
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if (analyticsPrevContext == null) {
            analyticsPrevContext = "job_search";
        }
        EventLogger.onPageEvent(getActivity(), ANALYTICS_CONTEXT, analyticsPrevContext);
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Tablets use the one-column row layout; both adapters are built on itemsList, so clearing
        // that list empties what the adapter shows.
        if (Utils.isTablet(context)) {
            return new JobOfferAdapter(context, R.layout.list_item_job_offer_one_column, itemsList);
        } else {
            return new JobOfferAdapter(context, R.layout.list_item_job_offer, itemsList);
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    public void onResume() {
        // Registration happens before super.onResume and is only undone in onDestroy.
        BusProvider.getInstance().register(this);
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_job_search));
    }

    @Override
    public void onDestroy() {
        // An IllegalArgumentException from unregister is ignored so that super.onDestroy still
        // runs.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // do nothing
        }
        super.onDestroy();
    }

    @Override
    protected void init() {
        // Long-press menus are off, which matches the null menu factory above.
        isLongClickable = false;
        emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_job_search, null);
        // Arguments win over the intent, so a fragment built by newInstance never falls back to
        // the activity extras.
        if (getArguments() != null) {
            queryJson = getArguments().getString(EXTRA_JOB_SEARCH_QUERY_JSON);
        } else {
            queryJson = getActivity().getIntent().getStringExtra(EXTRA_JOB_SEARCH_QUERY_JSON);
        }
        // Sort options need context strings, so they are built here, before getSortOptionItems can
        // hand them to a dialog.
        initFilterPicker();
        logCriteriaEvents();
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(final RefreshMode refreshMode) {
        // Request Params
        Bundle params = new Bundle();
        // Each request asks for 10 offers for the inherited page counter.
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));

        try {
            // On success the whole response is kept for the header count, and only its offers go
            // to the list.
            jobOfferBeans = ContentManager.getInstance(getActivity()).getJobSearch(params, queryJson);
            return jobOfferBeans.getJobOffers();
        } catch (NoMoreDataException e) {
            Log.w("ELRELIO", "job search", context);
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            return updateAfterNoMoreData(e);
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        } catch (ApiException e) {
            Log.e("ELRELIO", "job search api exception", e, context);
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

        return new ArrayList<JobOfferBean>();
    }


    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> jobOfferBean) {
        // The header views exist only after initHeaderView; until then results are listed without
        // a header.
        if (titleTextView != null && sortJobofferButton != null) {
            if (jobOfferBeans != null) {
                // A total of 0 hides the title and sort button, and 1 uses the singular header
                // string. Any larger total, such as 42, is formatted into the plural string.
                if (jobOfferBeans.getTotalCount() == 0) {
                    titleTextView.setVisibility(View.GONE);
                    sortJobofferButton.setVisibility(View.GONE);
                } else if (jobOfferBeans.getTotalCount() == 1) {
                    titleTextView.setVisibility(View.VISIBLE);
                    sortJobofferButton.setVisibility(View.VISIBLE);
                    titleTextView.setText(String.format(context.getString(R.string.jobs_search_header_singular), jobOfferBeans.getTotalCount()));
                } else {
                    titleTextView.setVisibility(View.VISIBLE);
                    sortJobofferButton.setVisibility(View.VISIBLE);
                    titleTextView.setText(String.format(context.getString(R.string.jobs_search_header), jobOfferBeans.getTotalCount()));
                }
            } else {
                titleTextView.setVisibility(View.GONE);
                sortJobofferButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates a response holder if none was loaded yet and takes the total from the first element
     * of the exception's count array, so the header shows a count even when the final page ended
     * paging.
     */
    protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e) {
        if (jobOfferBeans == null) {
            jobOfferBeans = new JobOfferBeans();
        }
        jobOfferBeans.setTotalCount(e.getCount()[0]);
        return e.getData();
    }

    @Override
    protected String getAnalyticsContext() {
        return ANALYTICS_CONTEXT;
    }

    @Override
    protected String getEmptyResultString() {
        return "";
    }

    /**
     * Puts the screen back into a loading state for a new query: it shows the loading view,
     * empties the list, shows the loading title and restarts at page 1 with no stored response.
     * titleTextView must have been set through initHeaderView first.
     */
    public void setQuery() {
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        itemsList.clear();
        titleTextView.setText(R.string.advanced_search_loading);
        page = 1;
        jobOfferBeans = null;
    }

    public void setQueryJson(String queryJson) {
        this.queryJson = queryJson;
    }

    /**
     * Replaces any earlier query with a keyword-only one. For example, keyword "nurse" gives
     * {"sortBy":"RELEVANCY","keywords":["nurse"],"country":...} with the user's country code. A
     * JSONException is swallowed, leaving whatever fields were already added.
     */
    public void setQueryKeyword(String queryKeyword) {
        JSONObject jsonObject = new JSONObject();
        try {
            ArrayList<String> tmp = new ArrayList<String>();
            tmp.add(queryKeyword);
            jsonObject.put("sortBy", "RELEVANCY");
            jsonObject.put("keywords",  new JSONArray(tmp));
            jsonObject.put("country", SettingsManager.getInstance(context).getMeCountryCode());
        } catch (JSONException e) {
        }
        queryJson = jsonObject.toString();
        // The new query is logged and the screen reset; this method does not call getData itself.
        logCriteriaEvents();
        setQuery();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Rows are looked up in itemsList by their id, so adapter ids have to equal list indices.
        // Tablets slide in the offer fragment, while phones open JobOfferActivity with the offer
        // and this list's analytics context.
        if (Utils.isTablet(context)) {
            JobOfferFragment jobOfferFragment = JobOfferFragment.newInstance((JobOfferBean) itemsList.get((int) id));
            new BaseContainerSlidingFragment(jobOfferFragment).addSlide(getActivity());
        } else {
            Intent ite = new Intent(context, JobOfferActivity.class);
            ite.putExtra("extra_job_offer_bean", itemsList.get((int) id));
            ite.putExtra("extra_context", ANALYTICS_CONTEXT);
            context.startActivity(ite);
        }
    }

    @Override
    public void onSingleChoiceItemClick(String tag, View view, int position, long id) {
        // Choosing the current option again does nothing; otherwise the button label changes and
        // paging restarts with no stored response.
        if (selectedPosition != position) {
            selectedPosition = position;
            sortJobofferButton.setText(sortOptionItems.get(position).getValue());
            page = 0;
            hasMoreData = true;
            jobOfferBeans = null;
            try {

                // Old sort keys are removed first so that relevance, which has no sortOrder, does
                // not keep a leftover order. Positions follow initFilterPicker: 0 is relevance, 1
                // is newest start date first (DESC) and 2 is oldest first (ASC).
                JSONObject jObject = new JSONObject(queryJson);
                jObject.remove("sortBy");
                jObject.remove("sortOrder");

                if (position == 0) {
                    jObject.put("sortBy", "RELEVANCY");
                } else if (position == 1){
                    jObject.put("sortBy", "START_DATE");
                    jObject.put("sortOrder", "DESC");
                } else {
                    jObject.put("sortBy", "START_DATE");
                    jObject.put("sortOrder", "ASC");
                }
                // With the query rewritten, the list is cleared and the adapter notified before
                // the loading view replaces the list. If queryJson does not parse, the
                // JSONException skips these steps, although the paging fields above were already
                // reset.
                queryJson = jObject.toString();
                itemsList.clear();
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } catch (JSONException e) {
                //do nothing
            }
        }
    }

    /**
     * Sends one job_search_criteria_used event for each known criterion in the query, so a query
     * with keywords and country yields two events. The bundle is reused and cleared before each
     * event. An empty query logs nothing, and a query that does not parse only prints its stack
     * trace.
     */
    private void logCriteriaEvents() {
        Bundle bundle = new Bundle();
        if (!StringUtils.isEmpty(queryJson)) {
            try {
                JSONObject jsonObject = new JSONObject(queryJson);
                if(jsonObject.has("keywords")){
                    bundle.clear();
                    bundle.putString("criteria", "keywords");
                    EventLogger.onActionEvent(context, "job_search_criteria_used", bundle);
                }
                if(jsonObject.has("country")){
                    bundle.clear();
                    bundle.putString("criteria", "country");
                    EventLogger.onActionEvent(context, "job_search_criteria_used", bundle);
                }
                if(jsonObject.has("countyIDs")){
                    bundle.clear();
                    bundle.putString("criteria", "countyIDs");
                    EventLogger.onActionEvent(context, "job_search_criteria_used", bundle);
                }
                if(jsonObject.has("contractTypeIDs")){
                    bundle.clear();
                    bundle.putString("criteria", "contractTypeIDs");
                    EventLogger.onActionEvent(context, "job_search_criteria_used", bundle);
                }
                if(jsonObject.has("experienceLevelIDs")){
                    bundle.clear();
                    bundle.putString("criteria", "experienceLevelIDs");
                    EventLogger.onActionEvent(context, "job_search_criteria_used", bundle);
                }
                if(jsonObject.has("categoryIDs")){
                    bundle.clear();
                    bundle.putString("criteria", "categoryIDs");
                    EventLogger.onActionEvent(context, "job_search_criteria_used", bundle);
                }
                if(jsonObject.has("companyName")){
                    bundle.clear();
                    bundle.putString("criteria", "companyName");
                    EventLogger.onActionEvent(context, "job_search_criteria_used", bundle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Three options in a fixed order, which onSingleChoiceItemClick maps by index; only the first
     * starts checked, and the keys stay empty because the choice is identified by position.
     */
    private void initFilterPicker() {
        sortOptionItems = new ArrayList<CheckedKeyValueBean>();
        sortOptionItems.add(new CheckedKeyValueBean("", context.getString(R.string.jobs_search_results_filter_relevance), true));
        sortOptionItems.add(new CheckedKeyValueBean("", context.getString(R.string.jobs_search_results_filter_recent)));
        sortOptionItems.add(new CheckedKeyValueBean("", context.getString(R.string.jobs_search_results_filter_old)));
    }

    public ArrayList<CheckedKeyValueBean> getSortOptionItems() {
        return sortOptionItems;
    }

    /**
     * Takes the header title and sort button owned by the host; onGetDataFinished, setQuery and
     * onSingleChoiceItemClick then update them.
     */
    public void initHeaderView(TextView title, TextView button) {
        titleTextView = title;
        sortJobofferButton = button;
    }
}
