/*
 * Pager adapter that turns each bean of its list into a BlockLastContactsSliderItemFragment page.
 * createLastItem builds one more page through the boolean overload of newInstance. The list is
 * kept as items by the tablet BasePagerLimitedAdapter.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.tablet.BlockLastContactsSliderItemFragment;
import com.elrelio.core.bean.BaseBean;

import java.util.ArrayList;

public class LastContactsPagerAdapter extends com.elrelio.android.adapter.tablet.BasePagerLimitedAdapter {

    public LastContactsPagerAdapter(FragmentManager fm, ArrayList<? extends BaseBean> newsBeans) {
        super(fm, newsBeans);
    }

    @Override
    public Fragment createContentItem(int position) {
        return BlockLastContactsSliderItemFragment.newInstance(items.get(position));
    }

    @Override
    public Fragment createLastItem() {
        return BlockLastContactsSliderItemFragment.newInstance(true);
    }
}
