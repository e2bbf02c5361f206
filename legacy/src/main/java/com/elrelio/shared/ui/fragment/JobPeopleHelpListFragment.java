/*
 * Shows the contacts who can help with one job offer as a list, on top of the paging, empty-view
 * and adapter handling that BaseListFragment supplies. The job offer comes from the activity
 * intent, or from the fragment arguments when the intent lacks it. Its embedded people-help list
 * seeds itemsList before any fetch. getData then asks ContentManager for further pages of ten
 * partial user records for that offer's id. Each failure is turned into the inherited
 * expectionType, hasMoreData and emptyString fields that the base class reads.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.ContactsAdapterAddContactButton;
import com.elrelio.shared.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class JobPeopleHelpListFragment extends BaseListFragment {

    protected static final String ANALYTICS_CONTEXT = "contacts_that_can_help_list";

    private TextView titleTextView;
    protected JobOfferBean jobOfferBean;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The intent extra wins over the argument of the same key, so a hosting activity's context
        // takes precedence over one passed with the fragment; the page event is logged once the
        // source is known.
        analyticsPrevContext = getActivity().getIntent().getStringExtra(
                "extra_context");
        if (analyticsPrevContext == null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLogger.onPageEvent(getActivity(), getAnalyticsContext(), analyticsPrevContext);
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Both adapters share the same row layout and the inherited itemsList, so later changes to
        // itemsList show up in whichever adapter the device gets.
        return Utils.isTablet(context) ? new ContactsAdapterAddContactButtonTabletAdapter(
                getActivity(), R.layout.list_item_member_add_contact_button, itemsList)
                : new ContactsAdapterAddContactButton(getActivity(),
                R.layout.list_item_member_add_contact_button, itemsList);
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        // No long-click menu is offered, consistent with init clearing isLongClickable.
        return null;
    }

    @Override
    public void onResume() {
        // Registration happens before super.onResume so that bus events can be received while the
        // base class resumes.
        BusProvider.getInstance().register(this);
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_job));
    }

    @Override
    public void onDestroy() {
        // Any IllegalArgumentException from unregister is swallowed so that super.onDestroy still
        // runs.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    @Override
    protected void init() {
        isLongClickable = false;
        // The header row is inflated without a parent and handed to the base class through
        // headerView, with a fixed plural subtitle.
        View v = View.inflate(context, R.layout.list_item_header, null);
        titleTextView = (TextView) v.findViewById(R.id.title_textView);
        headerView = v;
        titleTextView.setText(R.string.jobs_offer_network_subtitle_plural);
        emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_job_search, null);
        initItemList();
    }

    private void initItemList() {
        jobOfferBean = getActivity().getIntent().getParcelableExtra(
                "extra_job_offer_bean");
        if (jobOfferBean == null) {
            jobOfferBean = getArguments().getParcelable(
                    "extra_job_offer_bean");
        }
        // itemsList is replaced only when the offer carries at least one helper; otherwise
        // whatever list the base class prepared is left in place.
        if (jobOfferBean != null && jobOfferBean.getPeopleHelp().isEmpty() == false) {
            itemsList = new ArrayList<>();
            itemsList.addAll(jobOfferBean.getPeopleHelp());
        }
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode refreshMode) {
        Bundle params = new Bundle();
        // The page size is fixed at 10 and the page index comes from the inherited page counter,
        // e.g. page 2 sends limit "10", page "2", user_detail "partial".
        final String limit = String.valueOf(10);
        final String pageNumber = String.valueOf(page);
        params.putString("limit", limit);
        params.putString("page", pageNumber);
        params.putString("user_detail", "partial");
        try {
            ArrayList<? extends BaseBean> items = ContentManager.getInstance(getActivity())
                    .getJobPeopleMayHelp(params, jobOfferBean.getId());
            return items;
        } catch (final NoMoreDataException e) {
            // Running out of results is not an error: the exception still carries the last partial
            // page, which is returned so it can be appended.
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            return e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            // getEmptyResultString returns an empty string here, so no message text is set for the
            // no-data case.
            emptyString = getEmptyResultString();
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
            // An API error leaves emptyString as it was.
            hasMoreData = false;
        } catch (final UnauthorizedException e) {
            emptyString = disconnectedString;
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
        } catch (NoInternetConnectionException e) {
            emptyString = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        }

        // Every failure path except NoMoreDataException ends with hasMoreData false and an empty
        // list.
        return new ArrayList<BaseBean>();
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
    }

    protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e) {
        // The partial page carried by the exception is returned unchanged.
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

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                            final long id) {
        // Only phones open a profile; on tablets a click does nothing here. The row id, cast to
        // int, is the index into itemsList.
        if (Utils.isTablet(context) == false) {
            startProfileActivity((UserBean) itemsList.get((int) id));
        }
    }
}
