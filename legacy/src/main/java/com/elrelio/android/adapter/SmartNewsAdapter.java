/*
 * Pages news items, building every page as a NewsSmartSliderItemFragment: a content page for one
 * news bean, a loading placeholder, or an error page made from a result type.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.NewsSmartSliderItemFragment;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.ResultTypeBean;

import java.util.ArrayList;

public class SmartNewsAdapter extends BasePagerUnLimitedAdapter {

    public SmartNewsAdapter(final FragmentManager supportFManager,
			final ArrayList<NewsBean> newsBeans) {
        super(supportFManager, newsBeans);
    }

    @Override
    public Fragment createContentItem(final int position) {
        // One page per entry of the inherited items list; position must be a valid index into it.
        return NewsSmartSliderItemFragment.newInstance(items.get(position));
    }

    @Override
    public Fragment createLoadingItem() {
        return NewsSmartSliderItemFragment.newInstanceLoadingItem();
    }

    @Override
    public Fragment createErrorItem(final ResultTypeBean resultTypeBean) {
        return NewsSmartSliderItemFragment.newInstance(resultTypeBean);
    }
}
