/*
 * Hosts the skills screens as pager tabs. The first tab is a SkillsListContainerFragment built
 * from this fragment's arguments. The second tab, suggested skills, exists only when the user is
 * the local user. isMe is set in onCreate before super.onCreate, and the tab list and titles both
 * depend on it, so their counts match. The title is refreshed on resume and whenever the skills
 * list posts that a load has finished.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.SkillListStatusEvent;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class SkillsTabFragment extends AbsTabsFragment {

	private SkillsListContainerFragment skillsListContainerFragment;
	private UserBean userBean;

	private boolean isMe;

	/**
	 * These arguments are passed unchanged to the container fragment, so it receives the same user
	 * bean and loading flag.
	 */
	public static SkillsTabFragment newInstance(UserBean userBean, int item,
			boolean isProfileLoading, String prevContext) {
		SkillsTabFragment fragment = new SkillsTabFragment();
		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", userBean);
		args.putInt("extra_current_item", item);
		args.putString("extra_context", prevContext);
		args.putBoolean(SkillsListFragment.PROFILE_IS_LOADING,
				isProfileLoading);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (getArguments() != null) {
			userBean = (UserBean) getArguments().getParcelable("extra_user_bean");
		}
		if (userBean != null)
			isMe = userBean.getId().equals(
					ContentManager.getInstance(getActivity()).getLocalMe()
							.getId());

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The activity intent's context wins; the argument is used only when the intent has none.
		String analyticsPrevContext = getActivity().getIntent()
				.getStringExtra("extra_context");

		if (analyticsPrevContext == null)
			analyticsPrevContext = getArguments().getString(
					"extra_context");

		if (Utils.isTablet(getActivity()))
			actionBarView.setTitle(String.format(
					getActivity().getString(R.string.titlebar_skills_list),
					userBean.getName()));
		else
			actionBarView.setVisibility(View.GONE);

		// A value of -1 means no tab was requested, and that case falls back to tab 0.
		int currentItem = -1;
		if (getArguments() != null)
			currentItem = getArguments().getInt("extra_current_item",
					-1);

		if (currentItem != -1) {
			pager.setCurrentItem(currentItem);
			// A page event is logged only when tab 0 opens. For example, currentItem 1 selects the
			// suggestions tab and logs nothing here.
			if (currentItem == 0) {
				if (isMe)
					EventLogger.onPageEvent(getActivity(),
							"my_skills_list",
							analyticsPrevContext);
				else
					EventLogger.onPageEvent(getActivity(),
							"member_skills_list",
							analyticsPrevContext);
			}

		} else {
			pager.setCurrentItem(0);
			if (isMe)
				EventLogger.onPageEvent(getActivity(),
						"my_skills_list", analyticsPrevContext);
			else
				EventLogger.onPageEvent(getActivity(),
						"member_skills_list",
						analyticsPrevContext);

		}
		if (isMe)
			skillsListContainerFragment
					.setAnalyticsContext("my_skills_list");
		else
			skillsListContainerFragment
					.setAnalyticsContext("member_skills_list");
	}

	@Override
	public void onResume() {
		super.onResume();

		// Register your bus
		BusProvider.getInstance().register(this);
		updateTitle();
	}

	/**
	 * Sets the action bar title: "my skills" for me, otherwise the member's skills; an empty
	 * member name leaves the title as it is.
	 */
	private void updateTitle() {
		if (isMe)
			ActionBarManager.getInstance(context).setTitle(
					context.getString(R.string.titlebar_my_skills));
		else if (!StringUtils.isEmpty(userBean.getName()))
			ActionBarManager.getInstance(context).setTitle(
					String.format(
							context.getString(R.string.titlebar_skills_list),
							userBean.getName()));
	}

	@Override
	public ArrayList<Fragment> initFragmentsList() {
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		skillsListContainerFragment = SkillsListContainerFragment
				.newInstance(getArguments());
		fragments.add(skillsListContainerFragment);
		// SkillsSuggestionListFragment gets no arguments because it reads the activity intent.
		if (isMe)
			fragments.add(new SkillsSuggestionListFragment());
		return fragments;
	}

	/**
	 * Must return one title per fragment from initFragmentsList: two when isMe, otherwise one.
	 */
	@Override
	public String[] initTitles() {
		String[] titles;
		if (isMe)
			titles = new String[] {
					getString(R.string.skill_list_tab_skill).toUpperCase(),
					getString(R.string.skill_list_tab_suggest_skill)
							.toUpperCase() };
		else
			titles = new String[] { getString(R.string.skill_list_tab_skill)
					.toUpperCase() };
		return titles;
	}

	@Override
	public int initOffscreenPageLimit() {
		return 1;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}



	/**
	 * Every page fragment must implement OnPageSelectedChangeListener, or this cast throws
	 * ClassCastException.
	 */
	@Override
	public void onPageSelected(int position) {
		((OnPageSelectedChangeListener) viewPagerAdapter.getItem(position))
				.onPageSelected();
	}

	/**
	 * Back handling is passed to the container only while the first tab is showing. On other tabs
	 * it returns false.
	 */
	public boolean onBackPressed() {
		if (pager.getCurrentItem() == 0)
			return skillsListContainerFragment.onBackPressed();
		return false;
	}

	@Override
	public void onDestroy() {
		// Ignores the IllegalArgumentException that unregister can raise, so super.onDestroy
		// always runs.
		try {
			BusProvider.getInstance().unregister(this);
		} catch (java.lang.IllegalArgumentException e) {

		}
		super.onDestroy();
	}

	@Subscribe
	public void onSkillListUpdate(SkillListStatusEvent event) {
		// The title is updated again after SkillsListFragment posts that its load is done.
		updateTitle();
	}
}
