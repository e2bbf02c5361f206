/*
 * Supplies the company slider pages: each item is cast to CompanyBean and shown with the analytics
 * context given at construction. The unlimited base adds a loading or error page after the last
 * company when either is flagged.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.phone.CYMWSliderItemFragment;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.ResultTypeBean;

import java.util.ArrayList;

public class CYMWPagerAdapter extends BasePagerUnLimitedAdapter{

    private String analyticsContext;

    public CYMWPagerAdapter(FragmentManager fm,  ArrayList<CompanyBean> list,String analyticsContext) {
        super(fm, list);
        this.analyticsContext = analyticsContext;
    }

    @Override
    public Fragment createContentItem(int position) {
        // Items are CompanyBean instances, as the constructor's list type requires.
        return CYMWSliderItemFragment.newInstance((CompanyBean) items.get(position),analyticsContext);
    }

    @Override
    public Fragment createLoadingItem() {
        return CYMWSliderItemFragment.newInstanceLoadingItem();
    }

    @Override
    public Fragment createErrorItem(ResultTypeBean resultTypeBean) {
        return CYMWSliderItemFragment.newInstance(resultTypeBean);
    }

}
