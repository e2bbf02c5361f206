/*
 * Builds the pages of an unlimited smart news pager: one slider fragment with actions per
 * NewsBean, plus the loading and error pages the base class asks for.
 */
package com.elrelio.shared.adapter;

import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.ResultTypeBean;
import com.elrelio.android.ui.fragment.block.phone.BlockSmartNewsSliderItemWithActionFragment;

import java.util.ArrayList;

public class SmartNewsPagerUnLimitedAdapter extends BasePagerUnLimitedAdapter {

    public SmartNewsPagerUnLimitedAdapter(final FragmentManager fragmentManager, final ArrayList<NewsBean> newsBeans) {
        super(fragmentManager, newsBeans);
    }

    @Override
    public Fragment createContentItem(final int position) {
        // items is the NewsBean list given to the superclass; position indexes it directly.
        return BlockSmartNewsSliderItemWithActionFragment.newInstance(items.get(position));
    }

    @Override
    public Fragment createLoadingItem() {
        // The loading page carries no bean.
        return BlockSmartNewsSliderItemWithActionFragment.newInstanceLoadingItem();
    }

    @Override
    public Fragment createErrorItem(final ResultTypeBean resultTypeBean) {
        // The error page is built from the ResultTypeBean the base class passes in.
        return BlockSmartNewsSliderItemWithActionFragment.newInstance(resultTypeBean);
    }
}
