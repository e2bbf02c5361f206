/*
 * Tablet home screen: on first creation it adds the current user's news feed as a child fragment
 * and, in landscape, a smart news slider beside it. It then sets the custom action bar's menu and
 * news feed title.
 */
package com.elrelio.android.ui.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.NewsFeedFragment;
import com.elrelio.android.ui.fragment.block.tablet.BlockSmartNewsFragment;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuHomeNewsfeed;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.common.Utils;

/**
 * Tablet home
 */
public class HomeNewsFeedFragment extends Fragment {

	private CustomActionBarView customActionBarView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.fragment_home_news_feed,
				null);

		// Null if the layout has no such view; onActivityCreated checks for that before setting
		// the menu.
		customActionBarView = (CustomActionBarView) root
				.findViewById(R.id.custom_action_bar_view);

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Children are added only on a fresh creation; after a restore the child fragment manager
		// already holds them.
		if (savedInstanceState == null) {
			final NewsFeedFragment newsFeedFragment = NewsFeedFragment
					.newInstance(
							ContentManager.getInstance(getActivity()).getLocalMe(),
							false, null);
			// Si on est en landscape, on affiche le smart news slider
			if (Utils.isLandscape(getActivity())) {
				// Both children go into one transaction, so they are committed together.
				final BlockSmartNewsFragment smartNewsSliderFragment = new BlockSmartNewsFragment();
				getChildFragmentManager()
						.beginTransaction()
						.add(R.id.newsfeed_layout, newsFeedFragment)
						.add(R.id.smartnews_layout, smartNewsSliderFragment)
						.commit();
			} else {
				getChildFragmentManager().beginTransaction()
						.add(R.id.newsfeed_layout, newsFeedFragment).commit();
			}
		}

		// The menu is set on every creation, including after a restore.
		if (customActionBarView != null) {
			customActionBarView.setMenu(
					new CustomActionBarMenuHomeNewsfeed(getActivity()),
					getActivity().getString(R.string.titlebar_newsfeed));
		}
		// The superclass call comes last, after the children are queued and the menu is set.
		super.onActivityCreated(savedInstanceState);
	}
}
