/*
 * Supplies job-suggestion slider pages as the two overrides of BasePagerLimitedAdapter: one
 * BlockJobSuggestionSliderItemFragment per bean, and a closing page made with newInstance(true).
 */
package com.elrelio.android.adapter.tablet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.tablet.BlockJobSuggestionSliderItemFragment;
import com.elrelio.core.bean.BaseBean;

import java.util.ArrayList;

public class JobSuggestionPagerAdapter extends BasePagerLimitedAdapter {
	
	public JobSuggestionPagerAdapter(FragmentManager fm, ArrayList<? extends BaseBean> newsBeans) {
		super(fm, newsBeans);
	}
	
	@Override
	public Fragment createContentItem(int position) {
		// position indexes items directly, so it must lie within the list.
		return BlockJobSuggestionSliderItemFragment.newInstance(items.get(position));
	}
	
	@Override
	public Fragment createLastItem() {
		return BlockJobSuggestionSliderItemFragment.newInstance(true);
	}

}
