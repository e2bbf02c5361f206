/*
 * Lists the people who can help with one job offer. The offer comes from the activity intent or,
 * if absent, the fragment arguments. init fills the list from the helpers the offer already
 * carries. getData then pages more helpers from ContentManager using the offer id. Each failure
 * exception becomes a result type, an empty-state text and a stop to paging. The fragment is on
 * the bus from onResume until onDestroy, and phone taps open a profile slider over the loaded
 * items.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButton;
import com.elrelio.android.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.JobOfferBean;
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

public class JobPeopleHelpListFragment extends BaseListFragment {

    protected static final String ANALYTICS_CONTEXT = "contacts_that_can_help_list";

    protected JobOfferBean jobOfferBean;

    private TextView titleTextView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Log page
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if (analyticsPrevContext == null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLoggerElrelio.onPageEvent(getActivity(), getAnalyticsContext(), analyticsPrevContext);
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Both adapters get the same row layout and the shared itemsList; Utils.isTablet alone
        // picks the tablet variant.
        return Utils.isTablet(context) ? new ContactsAdapterAddContactButtonTabletAdapter(getActivity(), R.layout.list_item_member_add_contact_button, itemsList) : new ContactsAdapterAddContactButton(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    public void onResume() {
        BusProvider.getInstance().register(this);

        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_job));
    }

    @Override
    public void onDestroy() {
        try {
            // The bus throws IllegalArgumentException when asked to drop an object it does not
            // hold, so the catch covers destruction without a prior registration.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // Not registered
        }
        super.onDestroy();
    }

    @Override
    protected void init() {

        // Long clicks are off, which is consistent with initLongClickMenuFactory returning null.
        isLongClickable = false;

        // HEADER (title)
        final View v = View.inflate(context, R.layout.list_item_header, null);
        titleTextView = (TextView) v.findViewById(R.id.title_textView);

        headerView = v;
        titleTextView.setText(R.string.jobs_offer_network_subtitle_plural);

        emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_job_search, null);
        initItemList();
    }

    private void initItemList() {
        jobOfferBean = (JobOfferBean) getActivity().getIntent().getParcelableExtra("extra_job_offer_bean");

        if (jobOfferBean == null) {
            jobOfferBean = (JobOfferBean) getArguments().getParcelable("extra_job_offer_bean");
        }

        // itemsList is replaced only when an offer was found and it has at least one helper;
        // otherwise whatever list the base class holds is kept.
        if ((jobOfferBean != null) && !jobOfferBean.getPeopleHelp().isEmpty()) {
            itemsList = new ArrayList<>();
            itemsList.addAll(jobOfferBean.getPeopleHelp());
        }
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        final Bundle params = new Bundle();
        // LIMIT sets the page size and page is the base class's current page counter, so each call
        // fetches the next slice with partial user details.
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("page", String.valueOf(page));
        params.putString("user_detail", "partial");

        // GET job people help list
        try {
            // Requires jobOfferBean to be set by initItemList; the offer id selects whose helpers
            // are fetched.
            return ContentManager.getInstance(getActivity()).getJobPeopleMayHelp(params, jobOfferBean.getId());

        } catch (NoMoreDataException e) {
            // The last page arrives inside the exception, so its items are returned and shown
            // while paging stops.
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            return e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            // The empty text here is getEmptyResultString, which is an empty string for this list.
            emptyString = getEmptyResultString();
        } catch (ApiException e) {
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

        // Every failure except NoMoreDataException ends here with an empty list; the caller tells
        // the cases apart through expectionType.
        return new ArrayList<>();
    }

    @Override
    protected void onGetDataFinished(final ArrayList<? extends BaseBean> result) {
        // not yet used
    }

    protected ArrayList<? extends BaseBean> updateAfterNoMoreData(final NoMoreDataException e) {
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

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Tablet taps do nothing here. On phone the slider gets the whole list, the tapped id as
        // the start index, and the current page and offer id so it can keep paging.
        if (!Utils.isTablet(context)) {
            LaunchScreens.profileSliderJobPeopleHelpList( context,
                    itemsList, (int) id, page, jobOfferBean.getId(), getAnalyticsContext());
        }
    }
}
