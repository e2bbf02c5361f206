/*
 * Builds the pages of an unlimited suggested app pager: one slider fragment per SuggestedAppBean,
 * plus loading and error pages requested by the base class.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.bean.SuggestedAppBean;
import com.elrelio.shared.ui.fragment.block.phone.BlockSuggestedAppSliderItemFragment;

import java.util.ArrayList;

public class SuggestedAppPagerAdapter extends BasePagerUnLimitedAdapter {

    public SuggestedAppPagerAdapter(final FragmentManager fragmentManager, final ArrayList<SuggestedAppBean> newsBeans) {
        super(fragmentManager, newsBeans);
    }

    @Override
    public Fragment createContentItem(final int position) {
        // items is the bean list given to the superclass; position indexes it directly.
        return BlockSuggestedAppSliderItemFragment.newInstance(items.get(position));
    }

    @Override
    public Fragment createLoadingItem() {
        // The loading page carries no bean.
        return BlockSuggestedAppSliderItemFragment.newInstanceLoadingItem();
    }

    @Override
    public Fragment createErrorItem(final ResultTypeBean resultTypeBean) {
        // The error page is built from the ResultTypeBean the base class passes in.
        return BlockSuggestedAppSliderItemFragment.newInstance(resultTypeBean);
    }
}
