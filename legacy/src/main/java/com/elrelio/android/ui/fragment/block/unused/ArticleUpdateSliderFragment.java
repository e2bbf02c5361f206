/*
 * Shows article updates as a paged slider block. The base slider class runs the block, and this
 * subclass supplies the layouts and builds an ArticleUpdatePagerAdapter over the list held in the
 * inherited bean field. init restores that list from saved state before calling the base init, and
 * onSaveInstanceState writes it back under the same key, so the list survives recreation.
 */
package com.elrelio.android.ui.fragment.block.unused;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.ArticleUpdatePagerAdapter;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.ui.fragment.slider.BaseSliderUnLimitedFragment;
import com.elrelio.core.bean.ArticleUpdateBean;

import java.util.ArrayList;

public class ArticleUpdateSliderFragment extends BaseSliderUnLimitedFragment<ArticleUpdateBean> {

    @Override
    protected ArrayList<ArticleUpdateBean> getData() {

        // Each call returns a new empty list, so this source never yields any items.
        return new ArrayList<ArticleUpdateBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
        // The raw ArrayList cast lets the inherited bean field be passed to the adapter
        // constructor. The adapter wraps whatever list bean holds when this runs.
        return new ArticleUpdatePagerAdapter(fm, (ArrayList) bean);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_article_update;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_jymw;
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onEmptyButtonClick() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // A null bundle means a first creation, and bean keeps its current value.
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }

        // Both flags are set before super.init, which runs last so the base init sees them and the
        // restored list.
        disableRequestAtStart = true;
        withoutBackground     = true;

        super.init(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored after the base state, under the key that init reads back.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList) bean);
    }


}
