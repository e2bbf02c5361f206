/*
 * Feeds a limited pager with BlockNewsFeedSliderItemFragment pages: one per bean in the list
 * handed to the base class, built from items.get(position), plus a closing page that
 * createLastItem makes with newInstance(true).
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.adapter.tablet.BasePagerLimitedAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.ui.fragment.block.tablet.BlockNewsFeedSliderItemFragment;

import java.util.ArrayList;

public class NewsFeedPagerAdapter extends BasePagerLimitedAdapter {

	public NewsFeedPagerAdapter(FragmentManager fm,
			ArrayList<? extends BaseBean> newsBeans) {
		super(fm, newsBeans);
	}

	@Override
	public Fragment createContentItem(int position) {
		return BlockNewsFeedSliderItemFragment.newInstance(this.items.get(position));
	}

	@Override
	public Fragment createLastItem() {
		return BlockNewsFeedSliderItemFragment.newInstance(true);
	}
}
