/*
 * Fills a status-update slider built on the unlimited pager base adapter by supplying three kinds
 * of page, all StatusUpdateSliderItemFragment instances: one per StatusUpdateBean, a loading page,
 * and an error page built from a ResultTypeBean. The overrides only build fragments and keep no
 * state of their own.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.unused.StatusUpdateSliderItemFragment;
import com.elrelio.core.bean.ResultTypeBean;
import com.elrelio.core.bean.StatusUpdateBean;

import java.util.ArrayList;

public class StatusUpdatePagerAdapter extends BasePagerUnLimitedAdapter {

	/* ************************************************************ */
	/* ********************* Constructor ************************** */
	/* ************************************************************ */
	
	public StatusUpdatePagerAdapter(final FragmentManager manager, final ArrayList<StatusUpdateBean> beans) {
		super(manager, beans);
	}

	/* ************************************************************ */
	/* ********************* Override ***************************** */
	/* ************************************************************ */

	@Override
	public Fragment createContentItem(final int position) {
		// position indexes the inherited items list directly, so it must be within that list's
		// bounds.
		return StatusUpdateSliderItemFragment.newInstance(items.get(position));
	}
	
	@Override
	public Fragment createLoadingItem() {
		return StatusUpdateSliderItemFragment.newInstanceLoadingItem();
	}

	
	@Override
	public Fragment createErrorItem(final ResultTypeBean resultTypeBean) {	
		// The error page is built from the result bean alone, with no StatusUpdateBean behind it.
		return StatusUpdateSliderItemFragment.newInstance(resultTypeBean);
	}
	
}
