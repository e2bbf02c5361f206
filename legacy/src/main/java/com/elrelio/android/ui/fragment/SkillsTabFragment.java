/*
 * Hosts the skill tabs for one user. There is always a skills list container, and a suggestion tab
 * is added only when that user is the local member. onActivityCreated works out isMe and then
 * calls super. initFragmentsList and initTitles both read isMe, and initFragmentsList also stores
 * the container that onActivityCreated and onBackPressed later use. Between onResume and onDestroy
 * the fragment is on the event bus, so skill list changes refresh the action bar title.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.event.SkillListStatusEvent;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class SkillsTabFragment extends AbsTabsFragment
{
	public static final String TAG = "tag_SkillsTabFragment";
	private UserBean userBean;
	private boolean isMe;
	private SkillsListContainerFragment skillsListContainerFragment;


	/**
	 * The same arguments bundle is handed whole to the list container in initFragmentsList.
	 */
	public static SkillsTabFragment newInstance(final UserBean userBean, final int currentItem, final boolean isProfileLoading, final String prevContext)
	{
		SkillsTabFragment f = new SkillsTabFragment();
		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", userBean);
		args.putInt("extra_current_item", currentItem);
		args.putString("extra_context", prevContext);
        args.putBoolean("profile_is_loading", isProfileLoading);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		if (getArguments() != null)
		{
			userBean = getArguments().getParcelable("extra_user_bean");
		}

		if(userBean != null)
		{
			// A null user leaves isMe false, so only the plain skills tab is built.
			isMe = userBean.getId().equals(ContentManager.getInstance(getActivity()).getLocalMe().getId());
		}

		super.onActivityCreated(savedInstanceState);

		// The previous analytics context comes from the activity intent first and falls back to
		// the fragment arguments.
		String analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
		if (analyticsPrevContext == null)
		{
			analyticsPrevContext = getArguments().getString("extra_context");
		}

        // On tablets the title names the user; on phones this view is hidden.
        if (Utils.isTablet(getActivity()))
        {
            actionBarView.setTitle(String.format(getActivity().getString(R.string.titlebar_skills_list), userBean.getName()));
        }
        else
        {
            actionBarView.setVisibility(View.GONE);
        }


		// Here -1 means no tab was requested.
		int currentItem = -1;
		if (getArguments() != null)
		{
			currentItem = getArguments().getInt("extra_current_item", -1);

		}
		if (currentItem != -1)
		{
			this.pager.setCurrentItem(currentItem);
			// Only index 0 logs a page event here; for example, currentItem 1 moves to the
			// suggestion tab and this method logs nothing.
			switch (currentItem)
			{
				case 0:
					if (isMe)
					{
						EventLoggerElrelio.onPageEvent(getActivity(), "my_skills_list",
												      analyticsPrevContext);
					}
					else
					{
						EventLoggerElrelio.onPageEvent(getActivity(), "member_skills_list",
												      analyticsPrevContext);
					}
					break;
				default:
					break;
			}

		}
		else
		{
			// With no requested tab the first tab is shown and its page event is logged.
			this.pager.setCurrentItem(0);
			if (isMe)
			{
				EventLoggerElrelio.onPageEvent(getActivity(), "my_skills_list",
										      analyticsPrevContext);
			}
			else
			{
				EventLoggerElrelio.onPageEvent(getActivity(), "member_skills_list",
									          analyticsPrevContext);
			}
		}

		// The container receives the same analytics context as the page event logged above.
		if (isMe)
		{
			skillsListContainerFragment.setAnalyticsContext("my_skills_list");
		}
		else
		{
			skillsListContainerFragment.setAnalyticsContext("member_skills_list");
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// This pairs with the unregister in onDestroy; Otto throws IllegalArgumentException for a
		// fragment that is not registered, and onDestroy swallows it.
		BusProvider.getInstance().register(this);

		updateTitle();
	}

	@Override
	public ArrayList<Fragment> initFragmentsList()
	{
		ArrayList<Fragment> fragments = new ArrayList<>();
		skillsListContainerFragment = SkillsListContainerFragment.newInstance(getArguments());
		fragments.add(skillsListContainerFragment);
		// The number of fragments here must match the number of titles in initTitles: two for the
		// member's own skills, one otherwise.
		if (isMe)
		{
			fragments.add(new SkillsSuggestionListFragment());
		}
		return fragments;
	}

	@Override
	public String[] initTitles()
	{
		String[] titles;
		if (isMe)
		{
			titles = new String[2];
			titles[0] = getString(R.string.skill_list_tab_skill).toUpperCase();
			titles[1] = getString(R.string.skill_list_tab_suggest_skill).toUpperCase();
		}
		else
		{
			titles = new String[1];
			titles[0] = getString(R.string.skill_list_tab_skill).toUpperCase();
		}
		return titles;
	}

	@Override
	public int initOffscreenPageLimit()
	{
		// ViewPager keeps one page on each side of the current one alive.
		return 1;
	}

	@Override
	public void onPageScrollStateChanged(final int state)
	{
		// Do nothing
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
	{
		// Do nothing
	}

	/**
	 * Every fragment from initFragmentsList must implement OnPageSelectedChangeListener, or this
	 * cast throws ClassCastException.
	 */
	@Override
	public void onPageSelected(final int position)
	{
		((AbsTabsFragment.OnPageSelectedChangeListener) viewPagerAdapter.getItem(position)).onPageSelected();
	}

	public boolean onBackPressed()
	{
		// Only the skills tab gets a chance to consume back; returning false lets the caller
		// handle it.
		if (pager.getCurrentItem() == 0)
		{
			return skillsListContainerFragment.onBackPressed();
		}
		return false;
	}

	@Override
	public void onDestroy()
	{
        try{ BusProvider.getInstance().unregister(this); } catch(IllegalArgumentException e){}
		super.onDestroy();
}

	/**
	 * Updates the action bar title when the skill list changes.
	 *
	 * @param event a {@link SkillListStatusEvent}
	 */
	@Subscribe
	public void onSkillListUpdate(SkillListStatusEvent event)
	{
		updateTitle();
	}

	/**
	 * Sets the action bar title: "my skills" for the member's own skills, otherwise the other
	 * member's skills title, left unchanged when that member has no name.
	 */
	private void updateTitle()
	{
		if (isMe)
		{
			ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_my_skills));
		}
		else if (!StringUtils.isEmpty(userBean.getName()))
		{
			ActionBarManager.getInstance(context)
					.setTitle(
							String.format(context.getString(R.string.titlebar_skills_list), userBean.getName()));
		}
	}
}
