/*
 * Supplies the pages of a tablet news slider by overriding the base limited pager adapter's
 * factory methods. Each content page is a BlockSmartNewsSliderItemFragment built from the bean at
 * that index of the inherited items list, and the extra last page is the same fragment type
 * created with the flag true instead of a bean.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.tablet.BlockSmartNewsSliderItemFragment;
import com.elrelio.core.bean.BaseBean;

import java.util.ArrayList;

/**
 SmartNewsPagerAdapter
 */
public class SmartNewsPagerAdapter extends com.elrelio.android.adapter.tablet.BasePagerLimitedAdapter {
	
	/* ************************************************************ */
	/* ********************* Constructor ************************** */
	/* ************************************************************ */
	
	public SmartNewsPagerAdapter(final FragmentManager manager, final ArrayList<? extends BaseBean> newsBeans) {
		super(manager, newsBeans);
	}

	/* ************************************************************ */
	/* ********************* Override ***************************** */
	/* ************************************************************ */

	@Override
	public Fragment createContentItem(final int position) {
		// position indexes the inherited items list directly, so it must be within that list's
		// bounds.
		return BlockSmartNewsSliderItemFragment.newInstance(items.get(position));
	}

    @Override
    public Fragment createLastItem() {
        return BlockSmartNewsSliderItemFragment.newInstance(true);
    }
}
