/*
 * Supplies the article-update slider pages: each item becomes an ArticleUpdateSliderItemFragment.
 * The unlimited base adds a loading or error page after the last item while more data or a load
 * error is flagged.
 */
package com.elrelio.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.ui.fragment.block.unused.ArticleUpdateSliderItemFragment;
import com.elrelio.core.bean.ArticleUpdateBean;
import com.elrelio.core.bean.ResultTypeBean;

import java.util.ArrayList;

public class ArticleUpdatePagerAdapter extends BasePagerUnLimitedAdapter{


    public ArticleUpdatePagerAdapter(FragmentManager fm,  ArrayList<ArticleUpdateBean> list) {
        super(fm, list);
    }

    @Override
    public Fragment createContentItem(int position) {
        return ArticleUpdateSliderItemFragment.newInstance(items.get(position));
    }

    @Override
    public Fragment createLoadingItem() {
        return ArticleUpdateSliderItemFragment.newInstanceLoadingItem();
    }

    /**
     * The error page is built from the ResultTypeBean that the base stored in setResultTypeBean.
     */
    @Override
    public Fragment createErrorItem(ResultTypeBean resultTypeBean) {
        return ArticleUpdateSliderItemFragment.newInstance(resultTypeBean);
    }
}
