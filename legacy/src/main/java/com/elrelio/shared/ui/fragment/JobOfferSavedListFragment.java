/*
 * Displays the user's saved job offers as a paged, pull-to-refresh list on top of
 * BaseListFragment, which calls getData to load each page and onGetDataFinished afterwards.
 * getData requests ten offers per page through ContentManager and keeps the returned
 * JobOfferBeans, whose total count feeds the header title. It maps each failure to a ResultType
 * and an empty message. Bus events keep the list current: a saved job reloads from page one, and a
 * deleted offer lowers the count and drops that row. The fragment registers on the bus in onResume
 * and unregisters in onDestroy; the container is kept in the saved instance state.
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
import com.elrelio.shared.adapter.JobSavedAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.JobOfferBeans;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.JobOfferDeletedEvent;
import com.elrelio.shared.event.JobSavedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.JobOfferActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.JobOfferMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;

public class JobOfferSavedListFragment extends BaseListFragment implements AbsTabsFragment.OnPageSelectedChangeListener {

	private TextView titleTextView;

	/**
	 * Resets paging and reloads everything, so a newly saved offer appears; it is received only
	 * while registered.
	 */
	@Subscribe
	public void onJobSave(final JobSavedEvent event) {
		hasMoreData = true;
		page = 1;
		requestData(RefreshMode.REFRESH_ALL);
	}

	public static final String KEY_JOBS_SAVED = "key_jobs_saved";
	private JobOfferBeans jobSavedOffersBeans;

	protected static final String ANALYTICS_CONTEXT = "saved_job_offers";

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {

		// Restores the container from a previous instance so the header count can be shown again
		// after recreation.
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_JOBS_SAVED)) {
			jobSavedOffersBeans = savedInstanceState.getParcelable(KEY_JOBS_SAVED);
		}
		super.onActivityCreated(savedInstanceState);
		// Returning false hides the keyboard without consuming the touch, so scrolling and clicks
		// still reach the list.
		listView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				hideKeyboard(v);
				return false;
			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ArrayList<? extends BaseBean> getData(final RefreshMode mode) {
		try {

			final Bundle params = new Bundle();
			// Page size is fixed at 10; page is the base class's current page number.
			params.putString("limit", String.valueOf(10));
			params.putString("page", String.valueOf(page));

			// Replaced on every page, so the total count comes from the latest response.
			jobSavedOffersBeans = ContentManager.getInstance(context).getJobSaved(params);
			return jobSavedOffersBeans.getJobOffers();

		} catch (final ApiException e) {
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
		} catch (final NoDataException e) {
			expectionType = ResultType.NO_DATA;
			hasMoreData = false;
			emptyString = getEmptyResultString();
		} catch (final NoMoreDataException e) {
			// The last, partial page: its count is taken from the first value of getCount and its
			// data is still returned, creating the container if none was loaded yet.
			expectionType = ResultType.NO_MORE_DATA;
			hasMoreData = false;
			if (jobSavedOffersBeans == null) {
				jobSavedOffersBeans = new JobOfferBeans();
			}
			jobSavedOffersBeans.setTotalCount(e.getCount()[0]);
			return e.getData();
		}
		// Every other failure yields an empty list; the fields set above tell the base class why.
		return new ArrayList<BaseBean>();
	}

	@Override
	protected void init() {
		// Enables pull-to-refresh and long-click menus, and builds a header whose title shows the
		// offer count.
		pullToRefresh = true;
		isLongClickable = true;
		mode = RefreshMode.REFRESH_ALL;

		final View v = View.inflate(context, R.layout.list_item_header, null);
		titleTextView = (TextView) v.findViewById(R.id.title_textView);
		headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
		headerView = v;

		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key_light, null, false);
		((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_job_save_offer);
		((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());
	}

	private void resetTotalCount() {
		if (jobSavedOffersBeans != null) {
			// Counts of 0 and 1 use the singular string and larger counts the plural; nothing
			// changes when no container was loaded.
			if (jobSavedOffersBeans.getTotalCount() <= 1) {
				titleTextView.setText(String.format(context.getString(R.string.jobs_saved_joffer_header_one), jobSavedOffersBeans.getTotalCount()));
			} else {
				titleTextView.setText(String.format(context.getString(R.string.jobs_saved_joffer_header), jobSavedOffersBeans.getTotalCount()));
			}
		}
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		return new JobSavedAdapter(context, R.layout.list_item_job_offer_saved, itemsList);
	}

	@Override
	protected void onGetDataFinished(final ArrayList<? extends BaseBean> result) {
		resetTotalCount();
	}

	@Override
	protected String getAnalyticsContext() {
		return "";
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		Log.d("ELRELIO", "onItemClick", context);
		// The bean is looked up with id, not position, as its index in itemsList.
		final JobOfferBean jobOfferBean = (JobOfferBean) itemsList.get((int) id);
		// Offers whose end date has passed ignore the click; offers without an end date always
		// open.
		if (jobOfferBean.getEndDate() == null || !DateUtils.getInstance().isExpired(jobOfferBean.getEndDate())) {
			if (!Utils.isTablet(context)) {
				// for phones: open JobOfferActivity
				final Intent ite = new Intent(getActivity(), JobOfferActivity.class);
				ite.putExtra("extra_job_offer_bean", itemsList.get((int) id));
				ite.putExtra("extra_context", ANALYTICS_CONTEXT);
				context.startActivity(ite);
			} else {
				// for tablets: slide in a JobOfferFragment
				new BaseContainerSlidingFragment<JobOfferFragment>(JobOfferFragment.newInstance(jobOfferBean)).addSlide(getActivity());
			}
		}
	}

	@Override
	public void onPageSelected() {
		EventLogger.onPageEvent(context, ANALYTICS_CONTEXT);
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		return new JobOfferMenuFactory(context);
	}

	@Override
	protected String getEmptyResultString() {
		return context.getString(R.string.jobs_saved_job_offer_none);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onResume() {
		super.onResume();
		// this fragment is called by others
		// register only when onResume
		BusProvider.getInstance().register(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onDestroy() {
		// Otto throws IllegalArgumentException when unregistering an object that is not
		// registered, which happens if onResume was never reached.
		try {
			BusProvider.getInstance().unregister(this);
		} catch (final IllegalArgumentException e) {
			// NOTHING TO DO
		}
		super.onDestroy();
	}

	@Subscribe
	public void onDeleteJobOffer(final JobOfferDeletedEvent event) {
		// The count never drops below zero, and is left alone if no list has been loaded yet.
		if (jobSavedOffersBeans != null && jobSavedOffersBeans.getTotalCount() > 0) {
			jobSavedOffersBeans.setTotalCount(jobSavedOffersBeans.getTotalCount() - 1);
		}
		resetTotalCount();

		// update the list view
		outerLoop: for (int i = 0; i < itemsList.size(); i++) {
			if (event.getJobOfferBean() != null) {
				for (final Iterator<BaseBean> iter = itemsList.iterator(); iter.hasNext();) {
					final JobOfferBean bean = (JobOfferBean) iter.next();
					if (bean.getId().equals(event.getJobOfferBean().getId())) {
						iter.remove();
						continue outerLoop;
					}
				}
			}
		}
		// The header count above is lowered even when the deleted offer was not in the loaded
		// pages.
		adapter.notifyDataSetChanged();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// Stored so onActivityCreated can restore the total count after the fragment is recreated.
		outState.putParcelable(KEY_JOBS_SAVED, jobSavedOffersBeans);
		super.onSaveInstanceState(outState);
	}

}
