/*
 * Pages through recent contacts as fragments, relying on BasePagerLimitedAdapter for the paging
 * and for the items field. Each content page wraps the item at its position in a
 * BlockLastContactsSliderItemFragment. The last page is the same fragment type, built with true
 * instead of an item.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.adapter.tablet.BasePagerLimitedAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.ui.fragment.block.tablet.BlockLastContactsSliderItemFragment;

import java.util.ArrayList;

public class LastContactsPagerAdapter extends BasePagerLimitedAdapter {

	public LastContactsPagerAdapter(FragmentManager fm, ArrayList<? extends BaseBean> items) {
		super(fm, items);
	}

	@Override
	public Fragment createContentItem(int position) {
		return BlockLastContactsSliderItemFragment.newInstance(items.get(position));
	}

	@Override
	public Fragment createLastItem() {
		return BlockLastContactsSliderItemFragment.newInstance(true);
	}

}
