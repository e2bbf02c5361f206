/*
 * Feeds a limited pager base with slider fragments: one content page per bean, built from the bean
 * at the given index, plus a closing page built with the true flag.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.adapter.tablet.BasePagerLimitedAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.ui.fragment.block.tablet.BlockJobHiringCompanySliderItemFragment;

import java.util.ArrayList;

public class JobHiringCompanyPagerAdapter extends BasePagerLimitedAdapter {

    public JobHiringCompanyPagerAdapter(FragmentManager fm, ArrayList<? extends BaseBean> newsBeans) {
        super(fm, newsBeans);
    }


    @Override
    public Fragment createContentItem(int index) {
        // Indexes the items list held by the base class.
        return BlockJobHiringCompanySliderItemFragment.newInstance(items.get(index));
    }

    @Override
    public Fragment createLastItem() {
        return BlockJobHiringCompanySliderItemFragment.newInstance(true);
    }
}
