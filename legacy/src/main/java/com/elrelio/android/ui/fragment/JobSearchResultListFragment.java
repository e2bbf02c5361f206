/*
 * Shows a paged list of job offers for a search query held as JSON text, taken from the fragment
 * arguments or else from the activity intent. getData sends that query with limit and page
 * parameters to ContentManager.getJobSearch and keeps the returned JobOfferBeans, whose total
 * count onGetDataFinished uses to fill or hide a header. That header's title and sort button come
 * from the host through initHeaderView, and init needs them already set because initFilterPicker
 * labels the sort button without a null check. A sort choice from a SingleChoiceDialogFragment
 * rewrites sortBy/sortOrder inside the query and clears the list, and setQueryKeyword replaces the
 * query with a keyword search. Tapping an unexpired offer opens it in a sliding panel on tablets
 * or in JobOfferActivity on phones.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.JobOfferAdapter;
import com.elrelio.android.ui.phone.JobOfferActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.JobOfferBeans;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.fragment.SingleChoiceDialogFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.ElrelioUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobSearchResultListFragment extends BaseListFragment
        implements SingleChoiceDialogFragment.SingleChoiceDialogFragmentListener {

    public static final String EXTRA_JOB_SEARCH_QUERY_JSON = "extra_job_search_query_json";
    public static final String EXTRA_SELECTED_POSITION = "extra_selected_position";
    /**
     * Page name for analytics; it is also passed as extra_context to JobOfferActivity, so the next
     * screen can log where it was opened from.
     */
    private static String ANALYTICS_CONTEXT = "job_search_results_list";
    /**
     * Latest search response, or a holder carrying only the total count after NoMoreDataException;
     * null after a reset or NoDataException, which makes onGetDataFinished hide the header. It is
     * saved across recreation under "extra_base_bean".
     */
    protected JobOfferBeans jobOfferBeans;
    /**
     * The search request sent unchanged by getData; a sort change and setQueryKeyword both replace
     * it.
     */
    protected String queryJson;
    private TextView sortJobofferButton;
    private TextView titleTextView;
    /**
     * Index into sortOptionItems: 0 relevance, 1 START_DATE DESC, 2 START_DATE ASC; it is also
     * saved across recreation.
     */
    private int selectedPosition = 0;
    /**
     * Three sort choices built by initFilterPicker, in the same order as selectedPosition, and
     * exposed through getSortOptionItems.
     */
    private ArrayList<CheckedKeyValueBean> sortOptionItems;

    /**
     * The query goes into the arguments, where init looks first before falling back to the
     * activity intent.
     */
    public static JobSearchResultListFragment newInstance(final String bean) {
        final JobSearchResultListFragment fragment = new JobSearchResultListFragment();

        final Bundle bundle = new Bundle();
        bundle.putString(EXTRA_JOB_SEARCH_QUERY_JSON, bean);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        // Swaps the base class's loading view for the advanced search one, centred and filling the
        // root; loadingView is repointed so setQuery and onSingleChoiceItemClick show and hide the
        // new view.
        rootView.removeView(loadingView);

        final View advanceSearchLoadingView = inflater.inflate(R.layout.item_loading_advanced_search_view, null, false);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootView.addView(advanceSearchLoadingView, params);

        loadingView = advanceSearchLoadingView;

        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Restores the beans and the sort position before the base class runs its own setup.
        if (savedInstanceState != null) {
            jobOfferBeans = savedInstanceState.getParcelable("extra_base_bean");
            selectedPosition = savedInstanceState.getInt(EXTRA_SELECTED_POSITION);
        }

        super.onActivityCreated(savedInstanceState);

        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        // Falls back to "job_search" when the launching intent carries no extra_context.
        if (analyticsPrevContext == null) {
            analyticsPrevContext = "job_search";
        }

        EventLoggerElrelio.onPageEvent(getActivity(), ANALYTICS_CONTEXT, analyticsPrevContext);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (jobOfferBeans != null) {
            outState.putParcelable("extra_base_bean", jobOfferBeans);
        }
        outState.putInt(EXTRA_SELECTED_POSITION, selectedPosition);
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Tablets use the one-column item layout; both adapters wrap itemsList, so clearing
        // itemsList empties the adapter.
        return Utils.isTablet(context) ?
                new JobOfferAdapter(context,
                        R.layout.list_item_job_offer_one_column, itemsList) :
                new JobOfferAdapter(context, R.layout.list_item_job_offer, itemsList);
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        // No long-press menu; init also sets isLongClickable to false.
        return null;
    }

    // ------------------------------------------------------
    // Fragment implementation
    // ------------------------------------------------------

    @Override
    public void onResume() {
        // Registers on the bus before the base onResume; onDestroy unregisters and ignores an
        // IllegalArgumentException from that call.
        BusProvider.getInstance().register(this);
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_job_search));
    }

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (final IllegalArgumentException e) {
            // nothing to do
        }
        super.onDestroy();
    }

    @Override
    protected void init() {
        // init listview
        isLongClickable = false;
        // JobSearch empty view
        emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_job_search, null);

        // retrieved queryJson
        if (null != getArguments()) {
            queryJson = getArguments().getString(EXTRA_JOB_SEARCH_QUERY_JSON);
        } else {
            queryJson = getActivity().getIntent().getStringExtra(EXTRA_JOB_SEARCH_QUERY_JSON);
        }

        // The starting sort comes from a plain substring test: a query whose text contains
        // "keywords" anywhere starts on relevance (0), and any other non-empty query starts on
        // most recent (1). An empty or null query keeps the current value, for example one
        // restored from saved state.
        if (!TextUtils.isEmpty(queryJson)) {
            if (queryJson.contains("keywords")) {
                selectedPosition = 0;
            } else {
                selectedPosition = 1;
            }
        }
        // Must follow the position choice, because the checked option and the button label are
        // taken from selectedPosition.
        initFilterPicker();
        logCriteriaEvents();
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(final RefreshMode mode) {
        // Paging goes out as string parameters: limit from LIMIT, and page from the base class's
        // counter.
        final Bundle params = new Bundle();
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("page", String.valueOf(page));
        try {
            // Each successful page replaces jobOfferBeans, so the header count follows the latest
            // response.
            jobOfferBeans = ContentManager.getInstance(getActivity()).getJobSearch(params, queryJson);

            return jobOfferBeans.getJobOffers();
        } catch (final NoMoreDataException e) {
            VLog.w("ELRELIO", "job search");
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            return updateAfterNoMoreData(e);
        } catch (final NoDataException e) {
            // Clearing the beans makes onGetDataFinished hide the title and the sort button.
            jobOfferBeans = null;
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        } catch (final ApiException e) {
            VLog.e("ELRELIO", "job search api exception", e);
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        } catch (final UnauthorizedException e) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        } catch (final NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }

        // Reached only from the NoData, Api, Unauthorized and NoInternetConnection branches; each
        // one has already set expectionType and stopped paging with hasMoreData false.
        return new ArrayList<BaseBean>();
    }

    @Override
    protected void onGetDataFinished(final ArrayList<? extends BaseBean> result) {

        // Nothing changes until initHeaderView has supplied both views. A count of 0, or null
        // beans, hides both; a count of 1 uses the singular header, and for example 37 fills the
        // plural header with 37.
        if ((titleTextView != null) && (sortJobofferButton != null)) {

            if (jobOfferBeans != null) {
                if (jobOfferBeans.getTotalCount() == 0) {
                    titleTextView.setVisibility(View.GONE);
                    sortJobofferButton.setVisibility(View.GONE);
                } else if (jobOfferBeans.getTotalCount() == 1) {
                    titleTextView.setVisibility(View.VISIBLE);
                    sortJobofferButton.setVisibility(View.VISIBLE);
                    titleTextView.setText(
                            String.format(context.getString(R.string.jobs_search_header_singular), jobOfferBeans.getTotalCount()));
                } else {
                    titleTextView.setVisibility(View.VISIBLE);
                    sortJobofferButton.setVisibility(View.VISIBLE);
                    titleTextView.setText(
                            String.format(context.getString(R.string.jobs_search_header), jobOfferBeans.getTotalCount()));
                }
            } else {
                titleTextView.setVisibility(View.GONE);
                sortJobofferButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates a holder when no response arrived yet, so the count survives; only the first element
     * of the count array is read.
     */
    protected ArrayList<? extends BaseBean> updateAfterNoMoreData(final NoMoreDataException e) {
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
        // Empty, so NoDataException sets no message text.
        return "";
    }

    /**
     * Resets the list for a new query. It shows the loading view, clears the items, and sets the
     * page to 1 with hasMoreData set again, as a sort change does with page 0.
     */
    public void setQuery() {
        // Needs initHeaderView to have run, because titleTextView is used here without a null
        // check; this method only resets state and does not fetch anything itself.
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);

        itemsList.clear();
        titleTextView.setText(R.string.advanced_search_loading);

        page = 1;
        hasMoreData = true;
        jobOfferBeans = null;
    }

    /**
     * Only stores the text: it neither resets the list nor logs the criteria, unlike
     * setQueryKeyword.
     */
    public void setQueryJson(final String queryJson) {
        this.queryJson = queryJson;
    }

    public void setQueryKeyword(final String queryKeyword) {
        // Builds a one-keyword query sorted by relevance in the user's country, for example "java"
        // gives sortBy RELEVANCY, keywords ["java"] and the country code. A JSONException keeps
        // whatever keys were already put.
        final JSONObject jsonObject = new JSONObject();
        try {
            final ArrayList<String> keywords = new ArrayList<String>();
            keywords.add(queryKeyword);
            jsonObject.put("sortBy", "RELEVANCY");
            jsonObject.put("keywords", new JSONArray(keywords));
            jsonObject.put("country", SettingsManager.getInstance(context).getMeCountryCode());
        } catch (final JSONException e) {
            // nothing to do
        }

        queryJson = jsonObject.toString();

        logCriteriaEvents();

        setQuery();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Looks the item up by id; ArrayAdapter reports the item position as its id, which keeps
        // the lookup in step with itemsList.
        final JobOfferBean jobOfferBean = (JobOfferBean) itemsList.get((int) id);
        // A tap on an expired offer does nothing.
        if (!ElrelioUtils.isJobOfferExpired(jobOfferBean)) {
            if (Utils.isTablet(context)) {
                (new BaseContainerSlidingFragment(JobOfferFragment.newInstance(jobOfferBean)))
                        .addSlide(getActivity());
            } else {
                final Intent intent = new Intent(context, JobOfferActivity.class);
                intent.putExtra("extra_job_offer_bean", itemsList.get((int) id));
                intent.putExtra("extra_context", ANALYTICS_CONTEXT);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onSingleChoiceItemClick(final String tag, final View view, final int position, final long id) {
        // Choosing the current option again does nothing; otherwise paging restarts at page 0 with
        // the beans cleared.
        if (selectedPosition != position) {
            selectedPosition = position;
            sortJobofferButton.setText(sortOptionItems.get(position).getValue());
            page = 0;
            hasMoreData = true;
            jobOfferBeans = null;
            try {
                // Both sort keys are removed first, so moving from a dated sort to relevance
                // leaves no stale sortOrder. For example, position 2 writes sortBy START_DATE and
                // sortOrder ASC.
                final JSONObject jObject = new JSONObject(queryJson);
                jObject.remove("sortBy");
                jObject.remove("sortOrder");

                if (position == 0) {
                    jObject.put("sortBy", "RELEVANCY");
                } else if (position == 1) {
                    jObject.put("sortBy", "START_DATE");
                    jObject.put("sortOrder", "DESC");
                } else {
                    jObject.put("sortBy", "START_DATE");
                    jObject.put("sortOrder", "ASC");
                }

                queryJson = jObject.toString();
                // Items are cleared and the adapter told, so the old order vanishes while the
                // loading view shows.
                itemsList.clear();
                adapter.notifyDataSetChanged();

                loadingView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } catch (final JSONException jsonException) {

            }
        }
    }

    // ------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------

    private void logCriteriaEvents() {
        // Logs one job_search_criteria_used event for each criterion key found in the query,
        // reusing one bundle that is cleared each time. An empty query logs nothing, and
        // unparseable JSON only prints the stack trace.
        final JSONObject jsonObject;
        final Bundle       bundle      = new Bundle();

        if (!StringUtils.isEmpty(queryJson)) {
            try {
                jsonObject = new JSONObject(queryJson);
                if (jsonObject.has("keywords")) {
                    bundle.clear();
                    bundle.putString("criteria", "keywords");
                    EventLoggerElrelio.onActionEvent(context, "job_search_criteria_used", bundle);
                }

                if (jsonObject.has("country")) {
                    bundle.clear();
                    bundle.putString("criteria", "country");
                    EventLoggerElrelio.onActionEvent(context, "job_search_criteria_used", bundle);
                }

                if (jsonObject.has("countyIDs")) {
                    bundle.clear();
                    bundle.putString("criteria", "countyIDs");
                    EventLoggerElrelio.onActionEvent(context, "job_search_criteria_used", bundle);
                }

                if (jsonObject.has("contractTypeIDs")) {
                    bundle.clear();
                    bundle.putString("criteria", "contractTypeIDs");
                    EventLoggerElrelio.onActionEvent(context, "job_search_criteria_used", bundle);
                }

                if (jsonObject.has("experienceLevelIDs")) {
                    bundle.clear();
                    bundle.putString("criteria", "experienceLevelIDs");
                    EventLoggerElrelio.onActionEvent(context, "job_search_criteria_used", bundle);
                }

                if (jsonObject.has("categoryIDs")) {
                    bundle.clear();
                    bundle.putString("criteria", "categoryIDs");
                    EventLoggerElrelio.onActionEvent(context, "job_search_criteria_used", bundle);
                }

                if (jsonObject.has("companyName")) {
                    bundle.clear();
                    bundle.putString("criteria", "companyName");
                    EventLoggerElrelio.onActionEvent(context, "job_search_criteria_used", bundle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initFilterPicker() {
        // Each option has an empty key and a label from string resources; its checked flag mirrors
        // selectedPosition, which must be 0 to 2 or the get below throws.
        sortOptionItems = new ArrayList<>();
        sortOptionItems.add((new CheckedKeyValueBean("",
                context.getString(R.string.jobs_search_results_filter_relevance), selectedPosition == 0)));
        sortOptionItems.add((new CheckedKeyValueBean("",
                context.getString(R.string.jobs_search_results_filter_recent), selectedPosition == 1)));
        sortOptionItems.add((new CheckedKeyValueBean("",
                context.getString(R.string.jobs_search_results_filter_old), selectedPosition == 2)));

        sortJobofferButton.setText(sortOptionItems.get(selectedPosition).getValue());


    }

    public ArrayList<CheckedKeyValueBean> getSortOptionItems() {
        return sortOptionItems;
    }

    /**
     * Keeps header views that the host owns; nothing is inflated here, and the views are needed by
     * initFilterPicker, onGetDataFinished and setQuery.
     */
    public void initHeaderView(final TextView title, final TextView button) {
        this.titleTextView = title;
        this.sortJobofferButton = button;
    }

}
