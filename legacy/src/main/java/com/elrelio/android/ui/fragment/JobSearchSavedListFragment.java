/*
 * Shows the user's saved job searches as a list, with a header line giving their total count.
 * getData fetches the searches through ContentManager and keeps the wrapper bean. resetTotalCount
 * turns the wrapper's total into the header text, both after a load and after a local delete. Bus
 * events keep the screen current: a saved search triggers a full reload, and a deleted one is
 * removed from the list locally. The wrapper is parceled on save and restored before the
 * superclass setup, so the count survives recreation.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.JobSavedSearchAdapter;
import com.elrelio.android.adapter.tablet.JobSavedSearchTabletAdapter;
import com.elrelio.android.event.JobSavedSearchDeletedEvent;
import com.elrelio.android.event.JobSearchSavedEvent;
import com.elrelio.android.ui.phone.JobSearchResultActivity;
import com.elrelio.android.util.JobOfferMenuFactory;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.JobSavedSearchBean;
import com.elrelio.core.bean.JobSavedSearchBeans;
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
import java.util.Iterator;

public class JobSearchSavedListFragment extends BaseListFragment {

    protected static final String ANALYTICS_CONTEXT = "saved_job_searches";
    public static final String KEY_JOBS = "key_jobs";

    /**
     * Last wrapper returned by the fetch, kept for its total count. It is null until the first
     * load or a restore, and resetTotalCount does nothing while it is null.
     */
    private JobSavedSearchBeans jobSavedSearchBeans;
    private TextView titleTextView;

    
    /**
     * Registers on the event bus at every resume, and unregisters only in onDestroy.
     */
    @Override
    public void onResume() {
        BusProvider.getInstance().register(this);
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.jobs_tab_saved_search));
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when asked to unregister an object it does not
        // hold, which happens if the fragment is destroyed without ever resuming.
        try {
        	BusProvider.getInstance().unregister(this);
        } catch(IllegalArgumentException e) {
            // Ignore
        }
        super.onDestroy();
    }

    @Subscribe
    public void onJobSearchSave(JobSearchSavedEvent event) {
        // A newly saved search changes the list, so paging state goes back to page 1 and a full
        // reload is requested.
        hasMoreData = true;
        page = 1;
        requestData(RefreshMode.REFRESH_ALL);
    }

    /**
     * Updates locally instead of refetching: the cached total drops by one, the header is redrawn,
     * and the entry with the deleted bean's id is taken out of itemsList, which the adapter
     * shares.
     */
    @Subscribe
    public void onDeleteSavedSearch(JobSavedSearchDeletedEvent event) {

        // The header count never drops below 0 here; a count of 1 or less shows the
        // singular header text.
        if (jobSavedSearchBeans.getTotalCount() > 0)
            jobSavedSearchBeans.setTotalCount(jobSavedSearchBeans.getTotalCount() - 1);

        resetTotalCount();

        for (int i = 0; i < itemsList.size(); i++) {
            // An event with no bean removes nothing, though the count above has already been
            // lowered.
            if (event.getJobSavedSearchBean() != null) {
                // Removes at most one matching item per pass
                for (Iterator<BaseBean> iter = itemsList.iterator(); iter.hasNext();) {
                    JobSavedSearchBean bean = (JobSavedSearchBean) iter.next();
                    // Matching is by id value, so the event's bean need not be the same instance
                    // as the one in the list.
                    if (bean.getId().equals(event.getJobSavedSearchBean().getId())) {
                        iter.remove();
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only phones navigate from here; on a tablet a tap does nothing in this fragment.
        if (!Utils.isTablet(context)) {
            final JobSavedSearchBean jobSavedSearchBean = (JobSavedSearchBean) itemsList.get((int) id);
            // A saved search with an empty bundle has no query and is ignored. Otherwise the
            // bundle is sent as JSON, along with this screen's analytics context.
            if (!jobSavedSearchBean.getBundle().isEmpty()) {
                final Intent intent = new Intent(getActivity(), JobSearchResultActivity.class);
                intent.putExtra("extra_job_search_query_json", jobSavedSearchBean.bundleToJson());
                intent.putExtra("extra_context", ANALYTICS_CONTEXT);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Restores the wrapper that onSaveInstanceState stored, so the header count can be redrawn
        // after recreation.
        if(savedInstanceState != null) {
            if(savedInstanceState.containsKey(KEY_JOBS)) {
                jobSavedSearchBeans = savedInstanceState.getParcelable(KEY_JOBS);
            }
        }
        super.onActivityCreated(savedInstanceState);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(v);
                // Returning false hides the keyboard without consuming the touch, so scrolling and
                // clicks still reach the list.
                return false;
            }
        });
        EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT);
    }
    
    @Override
    protected void init() {
        pullToRefresh = true;
        isLongClickable = true;
    	mode = RefreshMode.REFRESH_ALL;
    	
    	View v = View.inflate(context, R.layout.list_item_header, null);
        // resetTotalCount writes into this view, so the header must be inflated here before any
        // count update.
        titleTextView = (TextView)v.findViewById(R.id.title_textView);
        headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
        headerView = v;

        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key_light, null, false);
        ((ImageView)emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_job_search);
        ((TextView)emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());
    }
    
    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return new JobOfferMenuFactory(context);
    }
    
    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        return !Utils.isTablet(context) ? new JobSavedSearchAdapter(context, R.layout.list_item_job_saved_search, itemsList)
                : new JobSavedSearchTabletAdapter(context, R.layout.list_item_job_saved_search, itemsList);
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(BaseListFragment.RefreshMode mode) {
        try {
            // No paging parameters are passed, so page and mode do not change what is fetched.
            jobSavedSearchBeans = ContentManager.getInstance(context).getJobSavedSearch(null);
            return jobSavedSearchBeans.getJobSavedSearchBeans();
        }
        catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        }
        catch (UnauthorizedException e) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        }
        catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }
        catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        }
        catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            // The exception still carries the final batch and its counts. A wrapper is created if
            // none exists, and its total is set from the first count entry.
            if (jobSavedSearchBeans == null)
                jobSavedSearchBeans = new JobSavedSearchBeans();
            jobSavedSearchBeans.setTotalCount(e.getCount()[0]);
            return e.getData();
        }
        return new ArrayList<JobSavedSearchBean>();
    }
    
    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        resetTotalCount();
    }
    
    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.jobs_saved_search_none);
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }
    
    /**
     * Counts of 0 or 1 use the singular format and anything higher uses the plural. For example, a
     * total of 5 fills the plural string with 5.
     */
    private void resetTotalCount() {
        if (jobSavedSearchBeans != null) {
            if (jobSavedSearchBeans.getTotalCount() <= 1)
                titleTextView.setText(String.format(context.getString(R.string.jobs_saved_search_header_one), jobSavedSearchBeans.getTotalCount()));
            else
                titleTextView.setText(String.format(context.getString(R.string.jobs_saved_search_header), jobSavedSearchBeans.getTotalCount()));
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The wrapper may still be null here if no load has finished.
        outState.putParcelable(KEY_JOBS, jobSavedSearchBeans);
        super.onSaveInstanceState(outState);

    }




}
