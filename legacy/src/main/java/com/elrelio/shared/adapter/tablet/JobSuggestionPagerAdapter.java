/*
 * Pages job suggestion beans through slider fragments on top of BasePagerLimitedAdapter, plus one
 * extra last page.
 */
package com.elrelio.shared.adapter.tablet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.ui.fragment.block.tablet.BlockJobSuggestionSliderItemFragment;

import java.util.ArrayList;

public class JobSuggestionPagerAdapter extends BasePagerLimitedAdapter {
    
    public JobSuggestionPagerAdapter(FragmentManager fm, ArrayList<? extends BaseBean> newsBeans) {
        super(fm, newsBeans);
    }
    
    @Override
    public Fragment createContentItem(int position) {
        // Each content page wraps the bean at the same position.
        return BlockJobSuggestionSliderItemFragment.newInstance(items.get(position));
    }

    @Override
    public Fragment createLastItem() {
        // The last page is built with the boolean flag instead of a bean.
        return BlockJobSuggestionSliderItemFragment.newInstance(true);
    }

}
