/*
 * Supplies the pages that BasePagerUnLimitedAdapter asks for, each built as a
 * SkillsInYourNetworkSliderItemFragment. It creates one page per skill update at a given position,
 * one loading page, and one error page built from a result.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.bean.SkillUpdateBean;
import com.elrelio.shared.ui.fragment.block.unused.SkillsInYourNetworkSliderItemFragment;

import java.util.ArrayList;

public class SkillsInYourNetworkPagerAdapter extends BasePagerUnLimitedAdapter {
	
	public SkillsInYourNetworkPagerAdapter(FragmentManager fm, ArrayList<SkillUpdateBean> data) {
		super(fm, data);
	}

	@Override
	public Fragment createContentItem(int position) {
		return SkillsInYourNetworkSliderItemFragment.newInstance(items.get(position));
	}

	@Override
	public Fragment createLoadingItem() {
		return SkillsInYourNetworkSliderItemFragment.newInstanceLoadingItem();
	}

	@Override
	public Fragment createErrorItem(ResultTypeBean resultTypeBean) {
		return SkillsInYourNetworkSliderItemFragment.newInstance(resultTypeBean);
	}

}
