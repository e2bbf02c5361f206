/*
 * A slider block that pages through results in a ViewPagerPartial and loads more when the user
 * reaches the last page. init binds the subclass adapter and listens for page changes.
 * onPageSelected logs the first slide after each load, and on the last page, when the adapter
 * reports more data and nothing is loading, it calls requestDataNext, which advances page, runs
 * getData off the main thread and appends the result. Errors roll page back and give the adapter a
 * ResultTypeBean tagged with TAG; a matching ErrorRetryEvent, heard while the fragment is
 * registered on the bus, retries that page.
 */
package com.elrelio.shared.ui.fragment.block;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.event.ErrorRetryEvent;
import com.elrelio.shared.ui.view.ViewPagerPartial;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;
import java.util.UUID;

public abstract class BaseSliderUnLimitedFragment<E> extends BaseDashboardBlockPhoneFragment<ArrayList<E>> implements ViewPagerPartial.OnPageChangeListener {
	
	/**
	 * The random suffix makes the tag distinct per instance, so an ErrorRetryEvent only reaches the
	 * slider whose error page raised it.
	 */
	private String TAG = getClass().getName() + UUID.randomUUID();
	
	protected static final int LIMIT = 10;
	/**
	 * One-based page counter, advanced before each fetch and stepped back when the fetch fails.
	 */
	protected int page = 1;
	/**
	 * Stays false until setHasMoreData is called, so no further pages load by default.
	 */
	protected boolean hasMoreData = false;
	
	protected BasePagerUnLimitedAdapter adapter;
	private FrameLayout pagerContainer;
	protected ViewPagerPartial pager;
	/**
	 * Cleared after each load, so the slide event is logged at most once per load.
	 */
	private boolean isSlided = false;
	
	protected TextView titleView;
	

	@Override
	protected View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
		final View root = inflater.inflate(getSliderFragmentLayoutRes(), null);
		
		pagerContainer = (FrameLayout) root.findViewById(R.id.viewpager_container);
		pager = new ViewPagerPartial(getActivity());
		pager.setId(Utils.generateViewId());
		
		// 5 dp gap between pages, converted to pixels for the current screen.
		pager.setPageMargin(Utils.convertDpToPx(getActivity(), 5));

		pagerContainer.addView(pager);
		titleView = (TextView) root.findViewById(R.id.title);
		
		return root;
	}
	
	@Override
	protected void processResultBean(final ArrayList<E> result, final boolean cleanAll) {
		// A null or empty result leaves the list untouched even when cleanAll is set, so a failed
		// or empty load keeps the pages already shown.
		if (result != null && !result.isEmpty()) {
			if (bean == null) {
				bean = new ArrayList<E>();
			}
			if(cleanAll) {
				bean.clear();
			}
			bean.addAll(result);
		}
	}

	@Override
	protected void init(final Bundle savedInstanceState) {
		if(bean == null) {
			bean = new ArrayList<E>();
		}
		
		
		pager.setOnPageChangeListener(this);
		adapter = initPagerAdapter(getFragmentManager());

		// The adapter learns whether more data exists before it is bound to the pager.
		adapter.setHasMoreData(hasMoreData);
		pager.setAdapter(adapter);
		
		pager.enableCenterLockOfChilds();
		pager.setOffscreenPageLimit(1);
	}
	
	@Override
	protected void onGetDataFinished(final ArrayList<E> beans) {
		isSlided = false;
		// Only NO_DATA and NO_MORE_DATA stop paging; any other result leaves hasMoreData as it
		// was.
		if (expectionType == ResultType.NO_DATA 
				|| expectionType == ResultType.NO_MORE_DATA) {
			hasMoreData = false;
		}
		adapter.setHasMoreData(hasMoreData);
		// Any exception from the refresh is swallowed, so the load still finishes.
		try {
			adapter.notifyDataSetChanged();
		} catch (Exception e) { /* Do nothing */}
	}

	@Override
	protected void onGetDataEmpty() {
		isSlided = false;
	}
	
	@Override
	protected View.OnClickListener getBlockActionListener() {
		return null;
	}

	@Override
	protected boolean isDataEmpty(final ArrayList<E> beans) {
		return beans.isEmpty();
	}
	
	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(final int position) {
		if(!isSlided) {
			EventLogger.onSlideEvent(context, getAnalyticsContext());
			isSlided = true;
		}
		// For example, with getCount() at 11 and more data, selecting position 10 loads the next
		// page; isLoading blocks a second request while one is running.
		if (!isLoading && position == adapter.getCount() - 1 && adapter.isHasMoreData()) {
			requestDataNext();
		}
	}

	@Override
	public void onPageScrollStateChanged(final int state) {
		
	}
	
	protected void requestDataNext() {
		final AsyncTask<Void, Void, ArrayList<E>> task = new AsyncTask<Void, Void, ArrayList<E>>() {

			@Override
			protected void onPreExecute() {
				// Runs on the main thread before getData, advancing the page and resetting the
				// error type so an earlier error cannot carry over into this result.
				page ++;
				isLoading = true;
				expectionType = ResultType.INIT;
			}
			
			@Override
			protected ArrayList<E> doInBackground(final Void... params) {
				return getData();
			}
            
			@Override
            protected void onPostExecute(final ArrayList<E> result) {
				isLoading = false;
				// Appends without clearing, keeping the earlier pages.
				processResultBean(result, false);
				if (expectionType == ResultType.API_ERROR 
						|| expectionType == ResultType.NO_INTERNET
						|| expectionType == ResultType.UNAUTHORIZED) {
					// For example, if page 2 fails with NO_INTERNET, page drops back to 1 and the
					// adapter gets an error bean; a retry advances it to 2 again.
					page --;
					adapter.setResultTypeBean(new ResultTypeBean(expectionType, TAG));
				} else if (expectionType == ResultType.NO_DATA 
						|| expectionType == ResultType.NO_MORE_DATA) {
					hasMoreData = false;
				}
				
				adapter.setHasMoreData(hasMoreData);
				try {
					adapter.notifyDataSetChanged();
				} catch (Exception e) { /* Do nothing */}
				 
				// Re-centres the current page after the page count changes.
				pager.setCurrentItemForceCenter();
            }
		};
		// From Honeycomb on, AsyncTask.execute runs tasks one at a time, so the thread pool keeps
		// this load from waiting behind other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}
	
	
	public void setHasMoreData(final boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}
	
	public abstract int getSliderFragmentLayoutRes();
	public abstract BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fragmentManager);
	
	
	@Override
	public void onResume() {
		super.onResume();
		BusProvider.getInstance().register(this);
	}
	
	@Override
	public void onDestroy() {
		try{
			// Otto throws IllegalArgumentException when unregistering an object that is not
			// registered, for example when onResume never ran.
			BusProvider.getInstance().unregister(this);
		} catch (final IllegalArgumentException e) { /* Do Nothing */}
		super.onDestroy();
	}
	
	@Subscribe
	public void onErrorRetry(final ErrorRetryEvent event) {
		// Only events tagged by this instance pass. More data is switched back on and the adapter
		// refreshed before the same page is requested again.
		if(event.getResultTypeBean().getTag().equals(TAG)) {
			adapter.setHasMoreData(true);
			adapter.notifyDataSetChanged();
			requestDataNext();
		}
	}
		
}
