/*
 * Pages skill updates from the network, building every page as a
 * SkillsInYourNetworkSliderItemFragment: a content page for one bean, a loading placeholder, or an
 * error page made from a result type.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.unused.SkillsInYourNetworkSliderItemFragment;
import com.elrelio.core.bean.ResultTypeBean;
import com.elrelio.core.bean.SkillUpdateBean;

import java.util.ArrayList;

public class SkillsInYourNetworkPagerAdapter extends
        BasePagerUnLimitedAdapter {

	public SkillsInYourNetworkPagerAdapter(final FragmentManager supportFManager,
			final ArrayList<SkillUpdateBean> beans) {
        super(supportFManager, beans);
    }

    @Override
    public Fragment createContentItem(final int position) {
        // items is inherited from the base adapter; position must be a valid index into it.
        return SkillsInYourNetworkSliderItemFragment.newInstance(items.get(position));
    }

    @Override
    public Fragment createLoadingItem() {
        return SkillsInYourNetworkSliderItemFragment.newInstanceLoadingItem();
    }

    @Override
    public Fragment createErrorItem(final ResultTypeBean resultTypeBean) {
        // The error page is built from the result type alone, with no bean.
        return SkillsInYourNetworkSliderItemFragment.newInstance(resultTypeBean);
    }

}
