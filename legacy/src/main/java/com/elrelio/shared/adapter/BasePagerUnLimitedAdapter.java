/*
 * Base for horizontal sliders whose pages are fragments built from a bean list, plus at most one
 * extra trailing page. That page is a loading page while more data is expected, or an error page
 * after a failed load. Subclasses supply the three fragment factories, and the owner switches
 * state through setHasMoreData and setResultTypeBean, then calls notifyDataSetChanged.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.ResultTypeBean;

import java.util.ArrayList;

public abstract class BasePagerUnLimitedAdapter extends FragmentStatePagerAdapter{

	protected ArrayList<? extends BaseBean> items;
	protected boolean hasMoreData;
	protected boolean hasLoadMoreError;
	protected ResultTypeBean resultTypeBean;

	public BasePagerUnLimitedAdapter(final FragmentManager fm, final ArrayList<? extends BaseBean> beans) {
		super(fm);
		items = beans;
	}
	@Override
	public int getCount() {
		// Adds one page for the trailing loading or error fragment. For example, 4 items with
		// hasMoreData give 5 pages.
		return (hasMoreData || hasLoadMoreError) ? items.size() + 1 : items.size();
	}

	public abstract Fragment createErrorItem(ResultTypeBean resultTypeBean);
	public abstract Fragment createLoadingItem();
	public abstract Fragment createContentItem(int position);

	@Override
	public Fragment getItem(final int position) {
		// The extra page sits at index items.size(); loading wins if both flags were set, but the
		// setters keep them exclusive.
		return ( position == items.size() && hasMoreData) ? createLoadingItem() : (position == items.size() && hasLoadMoreError) ? createErrorItem(resultTypeBean) : createContentItem(position);
	}

	@Override
	public int getItemPosition(final Object object) {
		// Makes the pager treat every page as changed on notifyDataSetChanged, so a trailing
		// loading page can become content or an error page.
		return POSITION_NONE;
	}

	@Override
	public float getPageWidth(final int position) {
		// Each page takes 85% of the width, so part of the next page stays visible.
		return 0.85f;
	}

	public boolean isHasMoreData() {
	    return hasMoreData;
    }

	public void setHasMoreData(final boolean hasMoreData) {
	    this.hasMoreData = hasMoreData;
	    // New load state cancels any earlier error page.
	    hasLoadMoreError = false;
    }

	public void setResultTypeBean(final ResultTypeBean resultTypeBean) {
		this.resultTypeBean = resultTypeBean;
		// Storing an error result switches the trailing page from loading to error.
		hasLoadMoreError = true;
		hasMoreData = false;
	}

}
