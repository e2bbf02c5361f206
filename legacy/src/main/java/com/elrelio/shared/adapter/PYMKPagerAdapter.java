/*
 * Feeds an unlimited pager with PYMKPagerItemFragment pages for a list of UserBean items, plus a
 * loading page and an error page built from a ResultTypeBean.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.ui.fragment.block.phone.PYMKPagerItemFragment;

import java.util.ArrayList;

public class PYMKPagerAdapter extends BasePagerUnLimitedAdapter {

	public PYMKPagerAdapter(FragmentManager fm, ArrayList<UserBean> userBeans) {
		super(fm, userBeans);
	}

	@Override
	public Fragment createContentItem(int position) {
		// Entries are cast back to UserBean and passed to newInstance_2, so the stored list must
		// hold only UserBean objects.
		return PYMKPagerItemFragment.newInstance_2((UserBean) this.items.get(position));
	}

	@Override
	public Fragment createLoadingItem() {
		return PYMKPagerItemFragment.newInstanceLoadingItem();
	}

	@Override
	public Fragment createErrorItem(ResultTypeBean typeBean) {
		return PYMKPagerItemFragment.newInstance(typeBean);
	}
}
