/*
 * Shows the tablet job space as two tabs: a job suggestion list, and a face-to-face tab whose
 * fragment depends on whether the profile counts as French for that feature. Tab fragments and
 * titles come from initFragmentsList and initTitles, matched by position. onActivityCreated picks
 * the starting tab from the intent, the arguments or saved state, and builds the action bar menu.
 * Each call to onPageSelected tells the chosen page it was shown and switches the search label
 * between job and face-to-face text. The fragment stays on the thread-enforcing bus from resume
 * until destroy.
 */
package com.elrelio.android.ui.tablet.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.AbsTabsFragment;
import com.elrelio.android.ui.fragment.F2FFragment;
import com.elrelio.android.ui.fragment.F2FNoFrenchFragment_;
import com.elrelio.android.ui.fragment.JobSuggestionListFragment;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuJobSpace;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.ElrelioUtils;

import java.util.ArrayList;

public class DashboardJobsTabletFragment extends AbsTabsFragment implements ViewPager.OnPageChangeListener, View.OnClickListener{

	/**
	 * Key for the starting tab index in the activity intent, the fragment arguments and saved
	 * state; -1 stands for no index given.
	 */
	public final static String EXTRA_CURRENT_ITEM = "extra_current_item";
	private Context context;
	private boolean faceToFaceSearch;
	private CustomActionBarMenuJobSpace menu;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View base = super.onCreateView(inflater, container, savedInstanceState);
		context = getActivity();
		return base;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		EventLoggerElrelio.onPageEvent(context, "career_space");
		// The intent's value wins, and the arguments only supply the default, with -1 when neither
		// has one. For example, intent value 1 opens the face-to-face tab even if the arguments
		// say 0.
		int currentItem = getActivity().getIntent().getIntExtra(EXTRA_CURRENT_ITEM, getArguments()!=null ? getArguments().getInt(EXTRA_CURRENT_ITEM, -1) : -1);
		// reset the current item only if it is not -1
		if (currentItem != -1) {
			pager.setCurrentItem(currentItem);
		}

		// On recreation the saved index replaces the one chosen above, and a missing saved index
		// falls back to the first tab. Page 0 is told about its selection directly, because
		// setting the pager to its current page raises no page change.
		if (savedInstanceState != null) {
			currentItem = savedInstanceState.getInt(EXTRA_CURRENT_ITEM, -1);
			// reset the current item only if it is not -1
			if (currentItem != -1) {
				pager.setCurrentItem(currentItem);
				// Force refresh first page
				if (currentItem == 0)
					((OnPageSelectedChangeListener) viewPagerAdapter.getItem(0)).onPageSelected();
			}else{
				pager.setCurrentItem(0);
				((OnPageSelectedChangeListener) viewPagerAdapter.getItem(0)).onPageSelected();
			}
		}
		// Index 1 is the face-to-face tab in initFragmentsList; -1 and 0 both count as the job
		// tab.
		faceToFaceSearch = currentItem == 1;
		
		// actionBarView comes from the base class; menu is created only when that view exists.
		if(actionBarView != null){
			menu = new CustomActionBarMenuJobSpace(getActivity());
			actionBarView.setMenu(menu, getActivity().getString(R.string.home_jobs));
		}
		
	}

	@Override
	public void onResume(){
		super.onResume();
		BusProvider.getInstanceThreadEnforcer().register(this);
	}

	@Override
	public void onDestroy() {
		try {
			// The empty catch covers the IllegalArgumentException the bus raises when this
			// fragment was never registered, for example if it is destroyed before any resume.
			BusProvider.getInstanceThreadEnforcer().unregister(this);
		} catch (IllegalArgumentException e) {
		}
		super.onDestroy();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {
	    // Every fragment in the adapter must implement OnPageSelectedChangeListener, or this cast
	    // throws.
	    final OnPageSelectedChangeListener selectedPage = (OnPageSelectedChangeListener) viewPagerAdapter.getItem(position);
		selectedPage.onPageSelected();
		
		faceToFaceSearch = position == 1;
		manageJobSearch();
	}

	/**
	 * Relies on menu and actionBarView having been set in onActivityCreated.
	 */
	private void manageJobSearch() {
		// update label of search button
		if (faceToFaceSearch) {
			menu.setText(context.getString(R.string.f2f_search_label));
		} else {
			menu.setText(context.getString(R.string.jobs_search_label));
		}
		actionBarView.refreshItems();
	}

	@Override
	public int initOffscreenPageLimit() {
		// Passed to the base tabs class as the offscreen page limit.
		return 0;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_job_space;
	}

	@Override
	public ArrayList<Fragment> initFragmentsList() {
		Bundle bundle = new Bundle();
		// Both tab fragments share this one bundle, which tags them with the career_space context.
		bundle.putString("extra_context", "career_space");

		ArrayList<Fragment> list = new ArrayList<Fragment>();
		//Offers

		JobSuggestionListFragment jobSuggestionListFragment = new JobSuggestionListFragment();
		jobSuggestionListFragment.setArguments(bundle);
		list.add(jobSuggestionListFragment);

		//F2F
		if(ElrelioUtils.isFrenchProfileForF2f(context)){
			F2FFragment f2FFragment = new F2FFragment();
			f2FFragment.setArguments(bundle);
			list.add(f2FFragment);
		}else {
			F2FNoFrenchFragment_ f2FNoFrenchFragment = new F2FNoFrenchFragment_();
			f2FNoFrenchFragment.setArguments(bundle);
			list.add(f2FNoFrenchFragment);
		}
		return list;
	}

    @Override
    public String[] initTitles() {
        // Titles pair with fragments by position: jobs first, then face-to-face.
        return new String[]{getString(R.string.titlebar_jobs), getString(R.string.f2f_welcome_slider_title_1)};
    }
}
