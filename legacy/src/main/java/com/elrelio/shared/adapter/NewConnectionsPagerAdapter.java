/*
 * Feeds an unlimited pager with OtherUpdateSliderItemFragment pages built from a list of NewsBean
 * items. The overrides build the fragment for a content position, passing on the analytics context
 * given at construction. They also build a loading page and an error page described by a
 * ResultTypeBean.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.ui.fragment.block.phone.OtherUpdateSliderItemFragment;

import java.util.ArrayList;

public class NewConnectionsPagerAdapter extends BasePagerUnLimitedAdapter {

	private String analyticsContext;

	public NewConnectionsPagerAdapter(FragmentManager fm,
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
