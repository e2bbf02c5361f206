/*
 * Pager adapter that builds one slider fragment per job offer. Each fragment receives the
 * analytics context given at construction.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.phone.JYMWSliderItemFragment;
import com.elrelio.core.bean.JobOfferBean;

import java.util.ArrayList;

public class JYMWPagerAdapter extends BasePagerLimitedAdapter {

    private String analyticsContext;

    public JYMWPagerAdapter(FragmentManager fm, ArrayList<JobOfferBean> items, String analyticsContext) {
        super(fm, items);
        this.analyticsContext = analyticsContext;
    }

    @Override
    public Fragment createContentItem(final int position) {
        // Each element of the base adapter's items list is cast to JobOfferBean, so the list must
        // hold only job offers.
        return JYMWSliderItemFragment.newInstance((JobOfferBean) items.get(position), analyticsContext);
    }
}
