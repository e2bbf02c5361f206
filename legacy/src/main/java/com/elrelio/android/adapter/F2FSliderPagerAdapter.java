/*
 * Pages through a list of slider beans, building one BlockF2FSliderItemFragment for a bean
 * whenever the pager asks for that page.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elrelio.android.ui.fragment.block.phone.BlockF2FSliderItemFragment;
import com.elrelio.core.bean.F2FSliderBean;

import java.util.List;

public class F2FSliderPagerAdapter extends FragmentStatePagerAdapter {
    private List<F2FSliderBean> beans;

    public F2FSliderPagerAdapter(FragmentManager fm, List<F2FSliderBean> beans) {
        super(fm);
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Fragment getItem(int i) {
        // The second argument is true only for the first page.
        return BlockF2FSliderItemFragment.newInstance(beans.get(i), i == 0);
    }
}
