/*
 * Supplies an unlimited pager with OtherUpdateSliderItemFragment pages for NewsBean items. Content
 * pages carry the analytics context stored at construction. A loading page comes from
 * newInstanceLoadingItem, and an error page is built from the ResultTypeBean handed to
 * createErrorItem.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.ui.fragment.block.phone.OtherUpdateSliderItemFragment;

import java.util.ArrayList;

public class OtherUpdatePagerAdapter extends BasePagerUnLimitedAdapter {

	private String analyticsContext;

	public OtherUpdatePagerAdapter(FragmentManager fm,
			ArrayList<NewsBean> newsBeans, String analyticsContext) {
		super(fm, newsBeans);
		this.analyticsContext = analyticsContext;
	}

	@Override
	public Fragment createContentItem(int position) {
		return OtherUpdateSliderItemFragment.newInstance(
				this.items.get(position),analyticsContext);
	}

	@Override
	public Fragment createLoadingItem() {
		return OtherUpdateSliderItemFragment.newInstanceLoadingItem();
	}

	@Override
	public Fragment createErrorItem(ResultTypeBean typeBean) {
		return OtherUpdateSliderItemFragment.newInstance(typeBean);
	}
}
