/*
 * Builds slider fragments for job offers on top of an unlimited pager base. It makes a content
 * page for the offer at a position, a loading page, and an error page built from a result-type
 * bean. The analytics context fixed at construction goes into every content page.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.ui.fragment.block.phone.JYMWSliderItemFragment;

import java.util.ArrayList;

public class JYMWPagerAdapter extends BasePagerUnLimitedAdapter {

    private String analyticsContext;

    public JYMWPagerAdapter(FragmentManager fm, ArrayList<JobOfferBean> items, String analyticsContext) {
        super(fm, items);
        this.analyticsContext = analyticsContext;
    }

    @Override
    public Fragment createContentItem(int position) {
        return JYMWSliderItemFragment.newInstance((JobOfferBean) items.get(position), analyticsContext);
    }

    @Override
    public Fragment createLoadingItem() {
        return JYMWSliderItemFragment.newInstanceLoadingItem();
    }

    @Override
    public Fragment createErrorItem(ResultTypeBean resultTypeBean) {
        return JYMWSliderItemFragment.newInstance(resultTypeBean);
    }

}
