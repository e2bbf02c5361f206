/*
 * Fills the paged slider with company pages, using the loading and error pages from
 * BasePagerUnLimitedAdapter. The analytics context given at construction is passed to every
 * content fragment.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.ui.fragment.block.phone.CYMWSliderItemFragment;

import java.util.ArrayList;

public class CYMWPagerAdapter extends BasePagerUnLimitedAdapter {

	private String analyticsContext;
	public CYMWPagerAdapter(final FragmentManager fm, final ArrayList<CompanyBean> beans, final String analyticsContext) {
		super(fm, beans);
		this.analyticsContext = analyticsContext;
	}

	@Override
    public Fragment createContentItem(int position) {
	    // Items must be CompanyBean instances. Only content pages receive the analytics context.
	    return CYMWSliderItemFragment.newInstance((CompanyBean) items.get(position), analyticsContext);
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
