package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.phone.BlockSuggestedVideoSliderItemFragment;
import com.elrelio.core.bean.SuggestedVideoBean;

import java.util.ArrayList;

/**
 * SuggestedVideoPagerAdapter
 * <p/>
 * The suggested video slider adapter support a finite number of item
 */
public class SuggestedVideoPagerAdapter extends BasePagerLimitedAdapter {

    /* ************************************************************ */
    /* ********************* Constructor ************************** */
    /* ************************************************************ */

    public SuggestedVideoPagerAdapter(final FragmentManager manager, final ArrayList<SuggestedVideoBean> newsBeans) {
        // A finite set of suggested videos; each page shows one video.
        super(manager, newsBeans);
    }

    /* ************************************************************ */
    /* ********************* Override ***************************** */
    /* ************************************************************ */

    @Override
    public Fragment createContentItem(final int position) {
        return BlockSuggestedVideoSliderItemFragment.newInstance(items.get(position));
    }

    // pages are narrower than the pager so the next one peeks in
    @Override
    public float getPageWidth(int position) {
        // 85% of the pager width, so 15% of the next page shows at the edge.
        return 0.85f;
    }
}
