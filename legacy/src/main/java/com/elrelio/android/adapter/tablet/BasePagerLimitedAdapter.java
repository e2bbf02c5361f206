/*
 * Feeds a fragment pager one page per item, building the page for the final item with
 * createLastItem and every other page with createContentItem. Subclasses supply both factories.
 */
package com.elrelio.android.adapter.tablet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elrelio.core.bean.BaseBean;

import java.util.ArrayList;

/**
 * N slides + create last item slide
 */
public abstract class BasePagerLimitedAdapter extends FragmentStatePagerAdapter {

    protected ArrayList<? extends BaseBean> items;

    public BasePagerLimitedAdapter(FragmentManager fm, ArrayList<? extends BaseBean> pendingRequests) {
        super(fm);
        // The list is kept by reference, so changes made to it show up after notifyDataSetChanged.
        this.items = pendingRequests;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Example with 3 items: positions 0 and 1 call createContentItem, and position 2 calls
        // createLastItem.
        return (position == items.size() - 1) ? createLastItem() : createContentItem(position);
    }

    public abstract Fragment createContentItem(int position);
    public abstract Fragment createLastItem();

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // the last-item page follows the list as it grows or shrinks.
        return POSITION_NONE;
    }
}
