/*
 * Supplies a limited pager with one smart news slider fragment per bean, plus a last page built
 * without a bean.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.adapter.tablet.BasePagerLimitedAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.ui.fragment.block.tablet.BlockSmartNewsSliderItemFragment;

import java.util.ArrayList;

public class SmartNewsPagerAdapter extends BasePagerLimitedAdapter {

    public SmartNewsPagerAdapter(final FragmentManager fragmentManager, final ArrayList<? extends BaseBean> newsBeans) {
        super(fragmentManager, newsBeans);
    }

    @Override
    public Fragment createContentItem(final int position) {
        // items is the bean list given to the superclass; position indexes it directly.
        return BlockSmartNewsSliderItemFragment.newInstance(items.get(position));
    }

    @Override
    public Fragment createLastItem() {
        // Built from the boolean factory with true rather than from a bean.
        return BlockSmartNewsSliderItemFragment.newInstance(true);
    }
}
