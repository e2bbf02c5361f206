/*
 * Lists the job offers of one company, on top of BaseListFragment. The company comes from the
 * activity intent or the arguments in init; its preloaded offers fill the list first, and further
 * pages are fetched by company id ten at a time. On phones a tap opens JobOfferActivity for that
 * offer; tablet taps are not handled here. Touching the list hides the keyboard.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.JobOfferAdapter;
import com.elrelio.shared.adapter.tablet.JobOfferTabletAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.JobOfferActivity;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

/**
 * Fragment used to display job offer of a company
 */
public class JobOfferCompanyFragment extends BaseListFragment {

	private CompanyBean companyBean;
	protected static final String ANALYTICS_CONTEXT = "company_jobs_list";

    @Override
    public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
    	if (!Utils.isTablet(context)) {
	    	Intent ite = new Intent(context, JobOfferActivity.class);
	    	// The row id is cast to int and used as the index into itemsList; this list's
	    	// analytics context goes along as the previous context.
	    	ite.putExtra("extra_job_offer_bean", itemsList.get((int) id));
	    	ite.putExtra("extra_context", ANALYTICS_CONTEXT);
			startActivity(ite);
    	}
    }

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Previous context comes from the intent first, then from the arguments.
		analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
		if (analyticsPrevContext == null) {
			analyticsPrevContext = getArguments().getString("extra_context");
		}
		EventLogger.onPageEvent(getActivity(), getAnalyticsContext(), analyticsPrevContext);

		// Returning false lets the list still handle scrolling and clicks after the keyboard is
		// hidden.
		listView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideKeyboard(v);
				return false;
			}
		});
	}

	@Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_jobs));
    }

    @Override
    protected void init() {
    	isLongClickable = false;

    	// The empty view gets a job-offer icon and the same message that getEmptyResultString
    	// returns.
    	emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key_light, null, false);
    	((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_job_offer);
		((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());

    	
    	// The intent extra takes precedence over the argument with the same key.
    	companyBean = getActivity().getIntent().getParcelableExtra("extra_company_bean");
    	
    	if (companyBean == null) {
    		companyBean = getArguments().getParcelable("extra_company_bean");
    	}

    	View v = View.inflate(context, R.layout.list_item_header, null);
    	((TextView)v.findViewById(R.id.title_textView)).setText(String.format(context.getString(R.string.company_jobs_list_header), new Object[]{ companyBean.getName() }));
    	headerView = v;
    	// Preloaded offers are used only when there are some; otherwise the list is filled through
    	// getData.
    	if (companyBean != null && !companyBean.getJobOfferBeans().getJobOffers().isEmpty()) {
	    	itemsList = new ArrayList<>();
	    	itemsList.addAll(companyBean.getJobOfferBeans().getJobOffers());
    	}
    }

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		return null;
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		return Utils.isTablet(context)?
				new JobOfferTabletAdapter(context, R.layout.list_item_job_offer, itemsList)
				:new JobOfferAdapter(context, R.layout.list_item_job_offer, itemsList);
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("limit", String.valueOf(10));
			bundle.putString("page", String.valueOf(page));
			// Pages are requested by company id, ten offers per page, using the base class's
			// current page counter.
			return ContentManager.getInstance(context).getCompanyJob(bundle, companyBean.getId()).getJobOffers();
		} catch (ApiException e) {
			expectionType = ResultType.API_ERROR; hasMoreData = false;
		} catch (UnauthorizedException e) {
			emptyString = disconnectedString;
			expectionType = ResultType.UNAUTHORIZED;  hasMoreData = false;
		} catch (NoInternetConnectionException e) {
			emptyString = context.getString(R.string.error_no_connection);
			expectionType = ResultType.NO_INTERNET;  hasMoreData = false;
		} catch (NoDataException e) {
			expectionType = ResultType.NO_DATA;  hasMoreData = false;
			emptyString = getEmptyResultString();
		} catch (NoMoreDataException e) {
			// The final partial page is still returned; hasMoreData = false stops further paging.
			expectionType = ResultType.NO_MORE_DATA;
			hasMoreData = false;
			return e.getData();
		}
		// Every other failure ends here with an empty list; expectionType and emptyString tell the
		// base class what to show.
		return new ArrayList<>();
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> data) {
	}

	@Override
	protected String getEmptyResultString() {
		// The same message is placed in the empty view built in init.
		return context.getString(R.string.company_jobs_list_empty);
	}

    @Override
    protected String getAnalyticsContext() {
    	return ANALYTICS_CONTEXT;
    }
}
