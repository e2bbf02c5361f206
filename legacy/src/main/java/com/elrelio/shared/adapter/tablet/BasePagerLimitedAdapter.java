/*
 * Serves one fragment per bean to a pager, with the last page built by createLastItem instead of
 * createContentItem. The list is held by reference, so the caller's later changes show up in
 * getCount.
 */
package com.elrelio.shared.adapter.tablet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.elrelio.shared.bean.BaseBean;

import java.util.ArrayList;

public abstract class BasePagerLimitedAdapter extends FragmentStatePagerAdapter {

	protected ArrayList<? extends BaseBean> items;

	public BasePagerLimitedAdapter(FragmentManager fm, ArrayList<? extends BaseBean> beans) {
		super(fm);
		items = beans;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Fragment getItem(int position) {
		if(position == items.size() - 1){
			return createLastItem();
		} else {
			return createContentItem(position);
		}
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager recreate every page on notifyDataSetChanged.
		return PagerAdapter.POSITION_NONE;
	}
	
	public abstract Fragment createContentItem(int position);

	public abstract Fragment createLastItem();

}
