/*
 * Pager adapter that turns each bean into a BlockNewsFeedSliderItemFragment page, on top of the
 * tablet BasePagerLimitedAdapter. createLastItem adds one more page through the boolean overload
 * of newInstance.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.tablet.BlockNewsFeedSliderItemFragment;
import com.elrelio.core.bean.BaseBean;

import java.util.ArrayList;

public class NewsFeedPagerAdapter extends com.elrelio.android.adapter.tablet.BasePagerLimitedAdapter {

    public NewsFeedPagerAdapter(FragmentManager fm, ArrayList<? extends BaseBean> newsBeans) {
        super(fm, newsBeans);
    }

    @Override
    public Fragment createContentItem(int position) {
        return BlockNewsFeedSliderItemFragment.newInstance(items.get(position));
    }

    @Override
    public Fragment createLastItem() {
        return BlockNewsFeedSliderItemFragment.newInstance(true);
    }
}
