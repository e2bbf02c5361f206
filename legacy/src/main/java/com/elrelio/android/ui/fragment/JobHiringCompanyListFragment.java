/*
 * Shows the companies that are currently recruiting, as a paged list built on the BaseListFragment
 * hooks. init sets the header (a list header on phones, the custom action bar on tablets) and the
 * empty view, then seeds itemsList from a HiringCompanyBean passed through the intent or
 * arguments. getData asks for one page of recruiting companies, and on failure it records a result
 * type and empty message, stops further paging and returns an empty list. The fragment is
 * registered with the event bus from onResume until onDestroy, and on phones a tapped row opens
 * that company's screen.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.JobHiringCompanyAdapter;
import com.elrelio.android.adapter.tablet.JobHiringCompanyTabletAdapter;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.HiringCompanyBean;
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

public class JobHiringCompanyListFragment extends BaseListFragment {
    private TextView titleTextView;

    protected HiringCompanyBean hiringCompanyBean;

    protected static final String ANALYTICS_CONTEXT = "hiring_companies_list";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The previous analytics context comes from the host intent, falling back to the fragment
        // arguments, and is logged with this page's context.
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if (analyticsPrevContext == null && getArguments() != null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLoggerElrelio.onPageEvent(getActivity(), getAnalyticsContext(), analyticsPrevContext);
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        ArrayAdapter<? extends BaseBean> adapter;
        // Both adapters use the same row layout and wrap the shared itemsList; only the adapter
        // class differs on tablets.
        if (Utils.isTablet(context)) {
            adapter = new JobHiringCompanyTabletAdapter(context, R.layout.list_item_hiring_company, itemsList);
        } else {
            adapter =new JobHiringCompanyAdapter(context, R.layout.list_item_hiring_company, itemsList);
        }
        return adapter;
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        // No long-click menu, which matches isLongClickable being set false in init.
        return null;
    }

    @Override
    public void onResume() {
        BusProvider.getInstance().register(this);
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_hiring_companies));
    }

    @Override
    public void onDestroy() {
        // Unregistering throws IllegalArgumentException when the fragment was never registered,
        // for example if onResume never ran; that case is ignored.
        try{
            BusProvider.getInstance().unregister(this);
        }catch(IllegalArgumentException e){
            // Not registered
        }
        super.onDestroy();
    }

    @Override
    protected void init() {
        isLongClickable = false;
        if (Utils.isTablet(context)) {
            customActionBarView.setTitle(context.getString(R.string.jobs_hiring_company_header));
            customActionBarView.setVisibility(View.VISIBLE);
        } else {
            // On phones the title is a list header row rather than the action bar.
            View v = View.inflate(context, R.layout.list_item_header, null);
            titleTextView = (TextView) v.findViewById(R.id.title_textView);
            headerView = v;
            titleTextView.setText(R.string.jobs_hiring_company_header);

        }
        emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_job_search, null);
        initItemList();
    }

    private void initItemList(){
        hiringCompanyBean = getActivity().getIntent().getParcelableExtra(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN);
        if(hiringCompanyBean == null && getArguments() != null){
            hiringCompanyBean = getArguments().getParcelable(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN);
        }

        // itemsList is replaced only when the passed bean holds at least one company; otherwise it
        // is left as it was.
        if(hiringCompanyBean!= null && !hiringCompanyBean.getCompanyBeans().isEmpty()){
            itemsList = new ArrayList<BaseBean>();
            itemsList.addAll(hiringCompanyBean.getCompanyBeans());
        }
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        Bundle params = new Bundle();
        // Requests only recruiting companies, one page at a time, using the inherited page size
        // and current page number.
        params.putString("is_recruiting", "true");
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("page", String.valueOf(page));
        try {
            return ContentManager.getInstance(getActivity())
                    .getJobHiringCompany(params).getCompanyBeans();

        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            // A NoMoreDataException still carries the final page's items, which are returned
            // through the overridable updateAfterNoMoreData hook.
            return updateAfterNoMoreData(e);
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            // getEmptyResultString returns an empty string here, so the no-data case shows an
            // empty message.
            emptyString = getEmptyResultString();
        } catch (ApiException e) {
            // An API error leaves emptyString unchanged.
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
        // Every caught failure except no-more-data ends here, with paging stopped and nothing
        // added.
        return new ArrayList<BaseBean>();
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> data) {
    }

    protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e) {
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

    private void startCompanyActivity(CompanyBean companyBean) {
        // Tablets never open the company screen, and neither does a null company.
        if (companyBean != null && !Utils.isTablet(context)) {
            LaunchScreens.company(context, companyBean, ANALYTICS_CONTEXT);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!Utils.isTablet(context)) {
            // Looks up the row by id rather than position: the id is the wrapped adapter's own
            // index into itemsList, so list header rows do not shift it.
            startCompanyActivity((CompanyBean) itemsList.get((int) id));
        }
    }
}
