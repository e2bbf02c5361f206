/*
 * Three-tab screen of potential contacts, pending requests and contact search, built on the tab
 * base class. The factory methods put the opening tab and optionally a previous analytics context
 * or a find-contact menu bean into the arguments. onActivityCreated picks the opening tab from the
 * activity intent, then the arguments, then the pending-request count, and both it and
 * onPageSelected cast pages to OnPageSelectedChangeListener, so every page must implement it or a
 * ClassCastException follows.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.FindContactMenuBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.DashBoardCounterManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.tablet.FindContactTabletFragment;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class AddFragment extends AbsTabsFragment{

	private static String ANALYTICS_CONTEXT = "add_contacts";

	public static AddFragment newInstance(int showItem){
		AddFragment f = new AddFragment();
		Bundle args = new Bundle();
		args.putInt(EXTRA_CURRENT_ITEM, showItem);
		f.setArguments(args);
		return f;
	}

	public static AddFragment newInstance(int showItem, String prevContext){
		AddFragment f = new AddFragment();
		Bundle args = new Bundle();
		args.putString("extra_context", prevContext);
		args.putInt(EXTRA_CURRENT_ITEM, showItem);
		f.setArguments(args);
		return f;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		ActionBarManager.getInstance(getActivity()).setTitle(getActivity().getString(R.string.titlebar_add_contacts));
	}
	
	/**
	 * Allow to navigate directly to the find contact fragment with filters
	 * @param showItem the tab to show
	 * @param findContactMenuBean the find contact menu bean
	 * @return AddFragment
	 */
	public static AddFragment newInstance(int showItem, FindContactMenuBean findContactMenuBean) {
		AddFragment f = new AddFragment();
		Bundle args = new Bundle();
		args.putInt(EXTRA_CURRENT_ITEM, showItem);
		// Only the tablet find page receives the arguments bundle, so this bean reaches it on
		// tablets alone.
		args.putParcelable("extra_find_contact_menu_bean", findContactMenuBean);
		f.setArguments(args);
		return f;
	}
	
	@Override
	public ArrayList<Fragment> initFragmentsList() {
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new PotentialContactsListFragment());
		fragments.add(new PendingRequestsListFragment());
		// The add order fixes tab indices: 0 potential, 1 pending, 2 find, as onActivityCreated
		// relies on.
		if (!Utils.isTablet(getActivity())) {
			fragments.add(new FindFragment());
		} else {
			fragments.add(FindContactTabletFragment.newInstance(getArguments()));
		}
		return fragments;
	}

	@Override
	public String[] initTitles() {
		String[] titles = {
				getString(R.string.contacts_potential).toUpperCase(), 
				getString(R.string.contacts_pending).toUpperCase(),
				getString(R.string.contacts_find).toUpperCase()
		};
		return titles;
	}

	@Override
	public int initOffscreenPageLimit() {
		// With three pages a limit of 2 keeps every page alive from any selected tab.
		return 2;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (Utils.isTablet(getActivity())) {
			actionBarView.setTitle(getActivity().getString(R.string.titlebar_add_contacts));
		} else {
			actionBarView.setVisibility(View.GONE);
		}

		String analyticsPrevContext = null;
		if (getArguments() != null) {
			analyticsPrevContext = getArguments().getString(
					"extra_context");
		}
		EventLogger.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);
		
		//We wanna display directly pending requests or show the find contact if the current item is find contact fragment
		int currentItem = getActivity().getIntent().getIntExtra(EXTRA_CURRENT_ITEM, -1);
		if(currentItem == -1 && getArguments() != null){
			currentItem = getArguments().getInt(EXTRA_CURRENT_ITEM, -1);
		}
		if (currentItem != -1) {
			pager.setCurrentItem(currentItem);
			// A ViewPager starts on item 0, so selecting 0 raises no page-selected callback and
			// the page is notified by hand.
			if (currentItem == 0) {				
				((OnPageSelectedChangeListener) viewPagerAdapter.getItem(0)).onPageSelected();
			}
		} else {
			// No explicit tab: a pending count of 0 opens the find tab or tab 0 depending on the
			// setting, any other count opens pending requests, so 3 pending opens tab 1.
			int pendingRequestCount = DashBoardCounterManager.getInstance().getPendingRequestsCount();
			if (pendingRequestCount == 0) {
				if (SettingsManager.getInstance(getActivity()).isFindContactTab()) {
					pager.setCurrentItem(2);
				} else {
					pager.setCurrentItem(0);
					((OnPageSelectedChangeListener) viewPagerAdapter.getItem(0)).onPageSelected();
				}
			} else {
				pager.setCurrentItem(1);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {		
	}

	@Override
	public void onPageSelected(int position) {
		((OnPageSelectedChangeListener) viewPagerAdapter.getItem(position)).onPageSelected();
	}
}
