package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.phone.BlockSuggestedAppSliderItemFragment;
import com.elrelio.core.bean.SuggestedAppBean;

import java.util.ArrayList;

/**
 * SuggestedAppPagerAdapter
 * <p/>
 * The suggested app slider adapter support a finite number of item
 */
public class SuggestedAppPagerAdapter extends BasePagerLimitedAdapter {

    /* ************************************************************ */
    /* ********************* Constructor ************************** */
    /* ************************************************************ */

    public SuggestedAppPagerAdapter(final FragmentManager manager, final ArrayList<SuggestedAppBean> newsBeans) {
        // A finite set of suggested apps; each page shows one app.
        super(manager, newsBeans);
    }

    /* ************************************************************ */
    /* ********************* Override ***************************** */
    /* ************************************************************ */

    @Override
    public Fragment createContentItem(final int position) {
        return BlockSuggestedAppSliderItemFragment.newInstance(items.get(position));
    }

    // pages are narrower than the pager so the next one peeks in
    @Override
    public float getPageWidth(int position) {
        // 85% of the pager width, so 15% of the next page shows at the edge.
        return 0.85f;
    }
}
