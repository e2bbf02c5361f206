/*
 * Pager adapter that makes one OtherUpdateSliderItemFragment page per news bean. Each page gets
 * the analytics context given at construction. The list is kept as items by the
 * BasePagerLimitedAdapter of this package.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.phone.OtherUpdateSliderItemFragment;
import com.elrelio.core.bean.NewsBean;

import java.util.ArrayList;

public class NewConnectionsPagerAdapter extends BasePagerLimitedAdapter {

    private String analyticsContext;

    public NewConnectionsPagerAdapter(FragmentManager manager, ArrayList<NewsBean> beans, String analyticsContext) {
        super(manager, beans);
        this.analyticsContext = analyticsContext;
    }

    @Override
    public Fragment createContentItem(int position) {
        return OtherUpdateSliderItemFragment.newInstance(items.get(position), analyticsContext);
    }
}
