/*
 * Supplies the fragments of a limited pager over beans. createContentItem wraps the bean at the
 * given position of the inherited items list in a BlockJobHiringCompanySliderItemFragment, and
 * createLastItem builds the same fragment type from the flag true instead of from a bean.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.adapter.tablet.BasePagerLimitedAdapter;
import com.elrelio.android.ui.fragment.block.tablet.BlockJobHiringCompanySliderItemFragment;
import com.elrelio.core.bean.BaseBean;

import java.util.ArrayList;

public class JobHiringCompanyPagerAdapter extends BasePagerLimitedAdapter {

    public JobHiringCompanyPagerAdapter(FragmentManager fm, ArrayList<? extends BaseBean> newsBeans) {
        super(fm, newsBeans);
    }

    @Override
    public Fragment createContentItem(int position) {
        return BlockJobHiringCompanySliderItemFragment.newInstance(items.get(position));
    }

    @Override
    public Fragment createLastItem() {
        return BlockJobHiringCompanySliderItemFragment.newInstance(true);
    }
}
