/*
 * Dashboard slider block for article updates. It pages through an ArrayList<ArticleUpdateBean>,
 * held in the base class's bean field, using ArticleUpdatePagerAdapter. The list is kept across
 * recreation through the saved instance state under TAG_BLOCK_BEAN, and getData supplies only an
 * empty list.
 */
package com.elrelio.shared.ui.fragment.block.unused;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.ArticleUpdatePagerAdapter;
import com.elrelio.shared.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.shared.bean.ArticleUpdateBean;
import com.elrelio.shared.ui.fragment.block.BaseSliderUnLimitedFragment;

import java.util.ArrayList;

public class ArticleUpdateSliderFragment extends BaseSliderUnLimitedFragment<ArticleUpdateBean> {

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_article_update;
    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
        // bean must be an ArrayList here, or the cast throws ClassCastException.
        return new ArticleUpdatePagerAdapter(fm, (ArrayList<ArticleUpdateBean>) bean);
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_jymw;
    }

    @Override
    protected void onEmptyButtonClick() {

    }

    @Override
    protected ArrayList<ArticleUpdateBean> getData() {
        return new ArrayList<ArticleUpdateBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        // The flags are set before super.init so the base initialisation already sees them.
        // Restoring bean first lets a recreated fragment keep its list.
        disableRequestAtStart = true;
        withoutBackground = true;
        super.init(savedInstanceState);
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key init reads, so the list survives recreation.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<ArticleUpdateBean>) bean);
    }
}
