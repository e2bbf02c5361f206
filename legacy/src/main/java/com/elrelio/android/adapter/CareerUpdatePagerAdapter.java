/*
 * Supplies career-update slider pages, each built from one item and the analytics context; because
 * the base is the limited one, no loading or error page is ever added.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.phone.CareerUpdateSliderItemFragment;
import com.elrelio.core.bean.CareerUpdateBean;

import java.util.ArrayList;

public class CareerUpdatePagerAdapter extends BasePagerLimitedAdapter {

    private String analyticsContext;

    public CareerUpdatePagerAdapter(FragmentManager fm, ArrayList<CareerUpdateBean> list,String analyticsContext) {
        super(fm, list);
        this.analyticsContext = analyticsContext;
    }

    @Override
    public Fragment createContentItem(int position) {
        return CareerUpdateSliderItemFragment.newInstance(items.get(position),analyticsContext);
    }

}
