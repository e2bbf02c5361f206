/*
 * Shows a row of tabs above a ViewPager whose pages are child fragments that a subclass supplies.
 * onCreateView builds the pager in code inside the layout's container and gives it a generated id
 * that survives state saves; onActivityCreated then asks the subclass for pages, titles and
 * offscreen limit and wires the adapter and tab indicator to the pager. The tab count comes from
 * the titles array and each page from the fragment list at the same index, so the list must hold
 * at least as many fragments as there are titles.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elrelio.android.R;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.common.Utils;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public abstract class AbsTabsFragment extends Fragment implements ViewPager.OnPageChangeListener{

	public final static String EXTRA_CURRENT_ITEM = "extra_current_item";
	private final static String STATE_VIEW_PAGER_ID = "state_view_pager_id";
	protected CustomActionBarView actionBarView;
	protected TabPageIndicator viewIndicator;
	protected ViewPager pager;
	protected ViewPagerAdapter viewPagerAdapter;
	protected ArrayList<Fragment> fragments;
	protected int OffscreenPageLimit;
	protected String[] titles;
	protected Context context;
	protected int viewPagerId = View.NO_ID;

	public interface OnPageSelectedChangeListener {
		public void onPageSelected();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(getLayoutRes(), null, false);
		actionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);

		FrameLayout pagerContainer = (FrameLayout) root.findViewById(R.id.viewpager_container);
		pager = new ViewPager(getActivity());
		// The saved id is restored before setId so the pager keeps its old id, and state-saved
		// page fragments, which are bound to their container's id, come back into it.
		if(savedInstanceState != null) {
			viewPagerId = savedInstanceState.getInt(STATE_VIEW_PAGER_ID, viewPagerId);
		}
		pager.setId(getViewPagerId());
		pagerContainer.addView(pager);
		viewIndicator = (TabPageIndicator) root.findViewById(R.id.indicator);

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		context = getActivity();

		fragments = initFragmentsList();
		titles = initTitles();
		OffscreenPageLimit = initOffscreenPageLimit();
		// The child fragment manager makes the pages belong to this fragment rather than to the
		// activity.
		viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
		pager.setAdapter(viewPagerAdapter);
		viewIndicator.setFadingEdgeLength(0);
		viewIndicator.setViewPager(pager);
		viewIndicator.setOnPageChangeListener(this);
		pager.setOffscreenPageLimit(OffscreenPageLimit);

		// With a single page the tab strip is hidden.
		if(fragments.size()==1){
			viewIndicator.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_VIEW_PAGER_ID, viewPagerId);
	}

	/**
	 * Generates an id at most once per instance; later calls and restored state reuse it.
	 */
	private int getViewPagerId() {
		if(viewPagerId == View.NO_ID) {
			viewPagerId = Utils.generateViewId();
		}
		return viewPagerId;
	}

	protected int getLayoutRes() {
		 return R.layout.fragment_base_viewpager;
	}

	public abstract ArrayList<Fragment> initFragmentsList();

	public abstract String[] initTitles();

	public abstract int initOffscreenPageLimit();

	/*****************
	 * View Pager Adapter
	 */
	protected class ViewPagerAdapter extends FragmentStatePagerAdapter {

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public String getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return titles.length;
		}

	}
}
