/*
 * Builds the pages of an unlimited status update pager: one slider fragment per StatusUpdateBean,
 * plus loading and error pages requested by the base class.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.bean.StatusUpdateBean;
import com.elrelio.shared.ui.fragment.block.unused.StatusUpdateSliderItemFragment;

import java.util.ArrayList;

public class StatusUpdatePagerAdapter extends BasePagerUnLimitedAdapter {

    public StatusUpdatePagerAdapter(final FragmentManager fragmentManager, final ArrayList<StatusUpdateBean> beans) {
        super(fragmentManager, beans);
    }

    @Override
    public Fragment createContentItem(final int position) {
        // items is the bean list given to the superclass; position indexes it directly.
        return StatusUpdateSliderItemFragment.newInstance(items.get(position));
    }

    @Override
    public Fragment createLoadingItem() {
        // The loading page carries no bean.
        return StatusUpdateSliderItemFragment.newInstanceLoadingItem();
    }

    @Override
    public Fragment createErrorItem(final ResultTypeBean resultTypeBean) {
        // The error page is built from the ResultTypeBean the base class passes in.
        return StatusUpdateSliderItemFragment.newInstance(resultTypeBean);
    }
}
