/*
 * Fills the paged slider with article-update pages. It supplies the content, loading and error
 * fragments that BasePagerUnLimitedAdapter asks for.
 */
package com.elrelio.shared.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.bean.ArticleUpdateBean;
import com.elrelio.shared.bean.ResultTypeBean;
import com.elrelio.shared.ui.fragment.block.unused.ArticleUpdateSliderItemFragment;

import java.util.ArrayList;

public class ArticleUpdatePagerAdapter extends BasePagerUnLimitedAdapter {

	public ArticleUpdatePagerAdapter(final FragmentManager fm,
			final ArrayList<ArticleUpdateBean> beans) {
		super(fm, beans);
	}

	@Override
    public Fragment createContentItem(int position) {
	    // Items must be ArticleUpdateBean instances, because this cast is applied to each content
	    // page.
	    return ArticleUpdateSliderItemFragment.newInstance((ArticleUpdateBean) items.get(position));
    }

	@Override
    public Fragment createLoadingItem() {
	    return ArticleUpdateSliderItemFragment.newInstanceLoadingItem();
    }

	@Override
    public Fragment createErrorItem(ResultTypeBean resultTypeBean) {
	    return ArticleUpdateSliderItemFragment.newInstance(resultTypeBean);
    }


}
