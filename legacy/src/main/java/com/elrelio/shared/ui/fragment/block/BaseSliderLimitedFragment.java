/*
 * A slider block that shows at most LIMIT results in a standard ViewPager with a circle indicator.
 * onCreateView builds the pager in code and places it in the layout's container. init creates the
 * list if needed and binds the subclass adapter and the indicator. processResultBean fills the
 * shared bean list, and onGetDataFinished refreshes the adapter, so init has to run before any
 * data finishes loading.
 */
package com.elrelio.shared.ui.fragment.block;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elrelio.shared.R;
import com.elrelio.shared.util.Utils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public abstract class BaseSliderLimitedFragment<T> extends BaseDashboardBlockFragment<ArrayList<T>> {
	
	
	protected static final int PAGE = 1; 
	/**
	 * Caps how many results are copied into the list before the first one is appended again.
	 */
	protected static final int LIMIT = 5; // Default is 5
	
	protected PagerAdapter adapter;
	private FrameLayout pagerContainer;
	protected ViewPager pager;
	private CirclePageIndicator indicator;

	@Override
	protected View onCreateView(final LayoutInflater inflater, final Bundle savedInstanceState) {
		final View root = inflater.inflate(getSliderFragmentLayoutRes(), null);
		
		pagerContainer = (FrameLayout) root.findViewById(R.id.viewpager_container);
		// A pager created in code has no id, so each instance gets a generated one.
		pager = new ViewPager(getActivity());
		pager.setId(Utils.generateViewId());
		
		pagerContainer.addView(pager);
		
		indicator = (CirclePageIndicator)root.findViewById(R.id.indicator);
		
		return root;
	}
	
	@Override
	protected void processResultBean(final ArrayList<T> result, final boolean cleanAll) {
		// Takes up to LIMIT items, then appends the first item again, so five results become six
		// pages with the first shown twice. The old items are cleared first when cleanAll is set.
		if(cleanAll) {
			bean.clear();
		}
		for(int i = 0; i < Math.min(result.size(), LIMIT); i++) {
			bean.add(result.get(i));
		}
		// An empty result appends nothing, so with cleanAll set it leaves the list empty.
		if (!result.isEmpty()) {
			bean.add(result.get(0));
		}
	}
	
	@Override
	protected void onGetDataFinished(final ArrayList<T> beans) {
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void init(final Bundle savedInstanceState) {
		// Keeps a list that is already there, so data processed before init is not lost.
		if(bean == null) {
			bean = new ArrayList<T>();
		}
		adapter = initPagerAdapter();
		pager.setAdapter(adapter);
		// Keeps two pages on each side of the current one alive.
		pager.setOffscreenPageLimit(2);
		// The indicator reads its pages from the pager, so it is attached after the adapter is
		// set.
		indicator.setViewPager(pager);
	}

	@Override
	protected View.OnClickListener getBlockActionListener() {
		return null;
	}
	
	@Override
	protected boolean isDataEmpty(final ArrayList<T> bean) {
		return bean.isEmpty();
	}
	public abstract int getSliderFragmentLayoutRes();
	public abstract PagerAdapter initPagerAdapter();
	
}
