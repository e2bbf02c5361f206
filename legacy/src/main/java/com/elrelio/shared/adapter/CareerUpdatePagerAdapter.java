/*
 * Fills the paged slider with career-update pages, using BasePagerUnLimitedAdapter's trailing
 * loading and error pages. An analytics context fixed at construction goes to every content
 * fragment.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.bean.CareerUpdateBean;
import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.ui.fragment.block.phone.CareerUpdateSliderItemFragment;

import java.util.ArrayList;

public class CareerUpdatePagerAdapter extends BasePagerUnLimitedAdapter {

    private String analyticsContext;

    public CareerUpdatePagerAdapter(final FragmentManager fm, final ArrayList<CareerUpdateBean> beans, final String analyticsContext) {
        super(fm, beans);
        this.analyticsContext = analyticsContext;
    }

    @Override
    public Fragment createContentItem(int position) {
        // Items must be CareerUpdateBean instances; loading and error pages do not receive the
        // analytics context.
        return CareerUpdateSliderItemFragment.newInstance((CareerUpdateBean) items.get(position), analyticsContext);
    }

    @Override
    public Fragment createLoadingItem() {
        return CareerUpdateSliderItemFragment.newInstanceLoadingItem();
    }

    @Override
    public Fragment createErrorItem(ResultTypeBean resultTypeBean) {
        return CareerUpdateSliderItemFragment.newInstance(resultTypeBean);
    }


}
