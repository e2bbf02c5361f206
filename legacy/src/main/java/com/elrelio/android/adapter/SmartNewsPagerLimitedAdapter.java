/*
 * Supplies phone slider pages for a list of NewsBean objects by overriding the base limited
 * adapter's content factory to build a BlockSmartNewsSliderItemWithActionFragment from the item at
 * each position of the inherited items list.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.phone.BlockSmartNewsSliderItemWithActionFragment;
import com.elrelio.core.bean.NewsBean;

import java.util.ArrayList;

/**
 SmartNewsPagerLimitedAdapter

 The smart news slider adapter support a finite number of item
 */
public class SmartNewsPagerLimitedAdapter extends BasePagerLimitedAdapter {

	/* ************************************************************ */
	/* ********************* Constructor ************************** */
	/* ************************************************************ */
	
	public SmartNewsPagerLimitedAdapter(final FragmentManager manager, final ArrayList<NewsBean> newsBeans) {
		super(manager, newsBeans);
	}

	/* ************************************************************ */
	/* ********************* Override ***************************** */
	/* ************************************************************ */

	@Override
	public Fragment createContentItem(final int position) {
		// position is used as a direct index into the inherited items list, so it must be within
		// that list's bounds.
		return BlockSmartNewsSliderItemWithActionFragment.newInstance(items.get(position));
	}
}
