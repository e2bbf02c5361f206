/*
 * Pager adapter that makes one OtherUpdateSliderItemFragment page per news bean, tagged with the
 * analytics context fixed at construction. It has the same shape as NewConnectionsPagerAdapter.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.phone.OtherUpdateSliderItemFragment;
import com.elrelio.core.bean.NewsBean;

import java.util.ArrayList;

public class OtherUpdatePagerAdapter extends BasePagerLimitedAdapter {

    private String analyticsContext;

    public OtherUpdatePagerAdapter(FragmentManager manager, ArrayList<NewsBean> beans, String analyticsContext) {
        super(manager, beans);
        this.analyticsContext = analyticsContext;
    }

    @Override
    public Fragment createContentItem(int position) {
        return OtherUpdateSliderItemFragment.newInstance(items.get(position), analyticsContext);
    }
}
