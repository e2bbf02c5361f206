/*
 * Lists companies that are recruiting, on top of BaseListFragment, which supplies the list view,
 * paging state and empty-view handling. The first items can come from a HiringCompanyBean passed
 * through the activity intent or the arguments; further pages are fetched from ContentManager ten
 * at a time with a recruiting filter. Each kind of fetch failure is turned into a result type and
 * an empty message, and paging stops. On phones a tap opens the company page; on tablets a tablet
 * adapter is used and taps are not handled here.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.JobHiringCompanyAdapter;
import com.elrelio.shared.adapter.tablet.JobHiringCompanyTabletAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.HiringCompanyBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.CompanyPageActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

/**
 * Fragment used to display a list of hiring companies
 */
public class JobHiringCompanyListFragment extends BaseListFragment {

	protected HiringCompanyBean hiringCompanyBean;
	private TextView titleTextView;
	/**
	 * Sent with page events and passed on as the previous context when a company page is opened.
	 */
	protected static final String ANALYTICS_CONTEXT = "hiring_companies_list";

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Previous context comes from the intent first, then from the arguments; it stays null
		// when neither has it.
		analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
		if (analyticsPrevContext == null && getArguments() != null) {
			analyticsPrevContext = getArguments().getString("extra_context");
		}
		EventLogger.onPageEvent(getActivity(), getAnalyticsContext(), analyticsPrevContext);
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		// Both adapters use the same row layout and share itemsList with the base class.
		return Utils.isTablet(context)?
				new JobHiringCompanyTabletAdapter(context, R.layout.list_item_hiring_company, itemsList)
				:new JobHiringCompanyAdapter(context, R.layout.list_item_hiring_company, itemsList);
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		// Together with isLongClickable = false in init, this leaves the list without a long-press
		// menu.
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
		// An IllegalArgumentException from unregistering is ignored so that super.onDestroy still
		// runs.
		try {
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) {}
    	super.onDestroy();
    }

	@Override
	protected void init() {
		isLongClickable = false;
		// Tablets show the title in the custom action bar; phones get it as a list header view
		// instead.
		if (Utils.isTablet(context)) {
			customActionBarView.setTitle(context.getString(R.string.jobs_hiring_company_header));
			customActionBarView.setVisibility(View.VISIBLE);
		} else {
			View v = View.inflate(context, R.layout.list_item_header, null);
	    	titleTextView = (TextView) v.findViewById(R.id.title_textView);
	    	headerView = v;
	    	titleTextView.setText(R.string.jobs_hiring_company_header);
		}

		emptyResultNoDataView = View.inflate(context, R.layout.list_item_empty_job_search, null);
		initItemList();
	}

	private void initItemList() {
		// The intent extra takes precedence over the argument with the same key.
		hiringCompanyBean = getActivity().getIntent().getParcelableExtra(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN);
		if (hiringCompanyBean == null && getArguments() != null) {
			hiringCompanyBean = getArguments().getParcelable(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN);
		}

		// itemsList is replaced only by a non-empty preloaded list; otherwise it stays as the base
		// class left it and is filled through getData.
		if (hiringCompanyBean != null && !hiringCompanyBean.getCompanyBeans().isEmpty()) {
	    	itemsList = new ArrayList<>();
	    	itemsList.addAll(hiringCompanyBean.getCompanyBeans());
    	}
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode actionMode) {
		// Request parameters are sent as strings: the recruiting filter, a page size of 10 and the
		// base class's current page counter.
		Bundle bundle = new Bundle();
		bundle.putString("is_recruiting", "true");
		bundle.putString("limit", String.valueOf(10));
		bundle.putString("page", String.valueOf(page));
		try {
			ContentManager contentManager = ContentManager.getInstance(getActivity());
			return contentManager.getJobHiringCompany(bundle).getCompanyBeans();
		} catch (NoMoreDataException noMoreDataException) {
			expectionType = ResultType.NO_MORE_DATA;
			hasMoreData = false;
			return updateAfterNoMoreData(noMoreDataException);
		} catch (NoDataException noDataException) {
			expectionType = ResultType.NO_DATA;
			hasMoreData = false;
			// getEmptyResultString returns "" here, so the no-data case sets an empty message.
			emptyString = getEmptyResultString();
		}
		catch (ApiException e) {expectionType = ResultType.API_ERROR; hasMoreData = false;}
		catch (UnauthorizedException e) {emptyString = disconnectedString; expectionType = ResultType.UNAUTHORIZED;  hasMoreData = false;}
		catch (NoInternetConnectionException e) {emptyString = context.getString(R.string.error_no_connection); expectionType = ResultType.NO_INTERNET;  hasMoreData = false;}
		// Every failure except no-more-data ends here with an empty list; expectionType tells the
		// base class why.
		return new ArrayList<CompanyBean>();
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> data) {
		
	}

    /**
     * Returns the data carried by the exception in the case of no more data
     * @param exception
     */
    protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException exception) {
    	// Protected so a subclass can change what is kept from the final partial page.
    	return exception.getData();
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
	 * Start "CompanyPageActivity"
	 * @param companyBean
	 */
	private void startCompanyActivity(CompanyBean companyBean) {
		// A null bean is ignored. Tablets slide a company page fragment over the current activity;
		// phones start CompanyPageActivity. Both pass this list's analytics context as the
		// previous context.
		if (companyBean != null) {
			if (Utils.isTablet(context)) {
				// Create & start the side Sliding fragment
				BaseContainerSlidingFragment<CompanyPageFragment> companyPageSlide = new BaseContainerSlidingFragment<CompanyPageFragment>(CompanyPageFragment.newInstance(companyBean, getAnalyticsContext()));
				companyPageSlide.addSlide(getActivity());
			} else {
				Intent ite = new Intent(context, CompanyPageActivity.class);
				ite.putExtra("extra_company_bean", companyBean);
				ite.putExtra("extra_context", getAnalyticsContext());
				context.startActivity(ite);
			}
		}
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	if (!Utils.isTablet(context)) {
    		// The row id is cast to int and used as the index into itemsList.
    		startCompanyActivity((CompanyBean) itemsList.get((int) id));
    	}
    }
}
