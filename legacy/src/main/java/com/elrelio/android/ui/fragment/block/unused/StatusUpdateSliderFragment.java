/*
 * Shows status updates as a paged slider block. The base slider class runs the block, and this
 * subclass supplies a StatusUpdatePagerAdapter over the inherited bean list, plus the block and
 * empty-state layouts. init restores the list from saved state before delegating, and
 * onSaveInstanceState saves it under the same key.
 */
package com.elrelio.android.ui.fragment.block.unused;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.StatusUpdatePagerAdapter;
import com.elrelio.android.ui.fragment.slider.BaseSliderUnLimitedFragment;
import com.elrelio.core.bean.StatusUpdateBean;

import java.util.ArrayList;

public class StatusUpdateSliderFragment extends BaseSliderUnLimitedFragment<StatusUpdateBean> {

    @Override
    protected ArrayList<StatusUpdateBean> getData() {

        // Each call returns a new empty list, so no status updates come from this source.
        return new ArrayList<StatusUpdateBean>();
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
        // Built over the list bean holds at this moment, through a raw cast.
        return new StatusUpdatePagerAdapter(fm, (ArrayList) bean);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        // Shares its block layout with the skills slider.
        return R.layout.fragment_block_other_network_update;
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

        // With no saved bundle, bean keeps whatever it already holds.
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }

        // Assigned before the base init so that it runs with these values.
        disableRequestAtStart = true;
        withoutBackground     = true;

        super.init(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the key init reads, after the base state.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList) bean);
    }

}
