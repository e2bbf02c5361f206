/*
 * Shows the user's saved job searches in a pull-to-refresh list, with a header giving the total
 * count and an icon-based empty view. getData loads every saved search through ContentManager, and
 * onGetDataFinished then rewrites the header from the stored bean holder. Two bus events keep the
 * list current: a newly saved search triggers a full reload from page 1, and a deleted search is
 * removed locally while the count is lowered by one. The bean holder survives recreation through
 * the saved instance state. On phones, tapping a row opens the search results for that saved
 * query.
 */
package com.elrelio.shared.ui.fragment;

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
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.JobSavedSearchAdapter;
import com.elrelio.shared.adapter.tablet.JobSavedSearchTabletAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.JobSavedSearchBean;
import com.elrelio.shared.bean.JobSavedSearchBeans;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.JobSavedSearchDeletedEvent;
import com.elrelio.shared.event.JobSearchSavedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.JobSearchResultActivity;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.JobOfferMenuFactory;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;

public class JobSearchSavedListFragment extends BaseListFragment implements
        AbsTabsFragment.OnPageSelectedChangeListener {
    protected static final String ANALYTICS_CONTEXT = "saved_job_searches";
    public static final String KEY_JOBS = "key_jobs";
    private JobSavedSearchBeans jobSavedSearchBeans;
    private TextView titleTextView;

    @Override
    public void onResume() {
        // Registration happens on every resume but is undone only in onDestroy, so the
        // subscriptions stay active while the fragment is paused.
        BusProvider.getInstance().register(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // Otto throws IllegalArgumentException when the object is not registered, and here
            // that case is ignored.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    @Subscribe
    public void onJobSearchSave(JobSearchSavedEvent event) {
        // Resetting paging state before the reload makes the list rebuild from the first page, not
        // append after the last loaded one.
        hasMoreData = true;
        page = 1;
        requestData(RefreshMode.REFRESH_ALL);
    }

    @Subscribe
    public void onDeleteSavedSearch(JobSavedSearchDeletedEvent event) {
        // The count is never lowered below 0, so deleting the last search leaves a total of 0 in
        // the header.
        if (jobSavedSearchBeans.getTotalCount() > 0) {
            jobSavedSearchBeans.setTotalCount(jobSavedSearchBeans.getTotalCount() - 1);
        }
        // This updates the header before the list is changed. It reads the same holder that was
        // just decremented, for example going from 3 to 2.
        resetTotalCount();
        for (int i = 0; i < itemsList.size(); i++) {
            if (event.getJobSavedSearchBean() != null) {
                Iterator<BaseBean> iter = itemsList.iterator();
                while (iter.hasNext()) {
                    JobSavedSearchBean bean = (JobSavedSearchBean) iter.next();
                    // Rows are matched by id rather than by reference, so a bean from the event
                    // that is equal but a separate object still removes the shown row.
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
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (!Utils.isTablet(context)) {
            // The row id is used as the index into itemsList, so the adapter's ids must equal list
            // positions.
            JobSavedSearchBean tmpBean = (JobSavedSearchBean) itemsList.get((int) id);
            // Only searches with stored criteria are opened. The criteria go to the results screen
            // as JSON.
            if (!tmpBean.getBundle().isEmpty()) {
                Intent ite = new Intent(getActivity(), JobSearchResultActivity.class);
                ite.putExtra("extra_job_search_query_json", tmpBean.bundleToJson());
                ite.putExtra("extra_context", ANALYTICS_CONTEXT);
                context.startActivity(ite);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_JOBS)) {
            // The holder is restored before the base class runs, so the header count is available
            // to whatever the base setup triggers.
            jobSavedSearchBeans = savedInstanceState.getParcelable(KEY_JOBS);
        }
        super.onActivityCreated(savedInstanceState);
        listView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(v);
                // Returning false lets the list still scroll and handle clicks after the keyboard
                // is hidden.
                return false;
            }
        });
    }

    @Override
    protected void init() {
        pullToRefresh = true;
        isLongClickable = true;
        mode = RefreshMode.REFRESH_ALL;
        View v = View.inflate(context, R.layout.list_item_header, null);
        titleTextView = (TextView) v.findViewById(R.id.title_textView);
        headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
        headerView = v;

        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key_light, null, false);
        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(
                R.drawable.ic_empty_job_search);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return new JobOfferMenuFactory(context);
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Both adapters wrap the same itemsList, so the removal in onDeleteSavedSearch followed by
        // notifyDataSetChanged updates either layout.
        return !Utils.isTablet(context) ? new JobSavedSearchAdapter(context,
                R.layout.list_item_job_saved_search, itemsList) : new JobSavedSearchTabletAdapter(context,
                R.layout.list_item_job_saved_search, itemsList);

    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        try {
            // The request passes no paging parameter, so each call fetches the whole set
            // regardless of page.
            jobSavedSearchBeans = ContentManager.getInstance(context).getJobSavedSearch(null);
            return jobSavedSearchBeans.getJobSavedSearchBeans();
        }
        catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        }
        catch (UnauthorizedException e) {
            // For each failure, expectionType and emptyString pick what the empty view shows, and
            // hasMoreData=false stops further loading. The method then falls through to return an
            // empty list.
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
            // NoMoreDataException still carries a final batch and its count, so the holder is
            // created if needed to keep that total. The first element of the count array is used
            // as the total.
            if (jobSavedSearchBeans == null) {
                jobSavedSearchBeans = new JobSavedSearchBeans();
            }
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

    private void resetTotalCount() {
        if (jobSavedSearchBeans != null) {
            // The singular header string is used for 0 and 1, so an empty list reads with the
            // count 0. A count of 2 or more uses the plural string. If nothing has loaded yet, the
            // holder is null and the header stays unchanged.
            if (jobSavedSearchBeans.getTotalCount() <= 1) {
                titleTextView.setText(String.format(context.getString(R.string.jobs_saved_search_header_one),
                        jobSavedSearchBeans.getTotalCount()));
            }
            else {
                titleTextView.setText(String.format(context.getString(R.string.jobs_saved_search_header),
                        jobSavedSearchBeans.getTotalCount()));
            }
        }
    }

    @Override
    public void onPageSelected() {
        // The page-view analytics event is logged only when the tab host reports this page as
        // selected, not on every resume.
        EventLogger.onPageEvent(context, ANALYTICS_CONTEXT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_JOBS, jobSavedSearchBeans);
        super.onSaveInstanceState(outState);
    }

}
