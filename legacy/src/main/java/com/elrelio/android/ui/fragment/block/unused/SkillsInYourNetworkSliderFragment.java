/*
 * Shows skill updates from the network as a paged slider block. The base slider class runs the
 * block, and this subclass gives the layouts and a SkillsInYourNetworkPagerAdapter over the
 * inherited bean list. init restores the list from saved state before the base init runs, and
 * onSaveInstanceState stores it under the same key.
 */
package com.elrelio.android.ui.fragment.block.unused;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.SkillsInYourNetworkPagerAdapter;
import com.elrelio.android.ui.fragment.slider.BaseSliderUnLimitedFragment;
import com.elrelio.core.bean.SkillUpdateBean;

import java.util.ArrayList;

public class SkillsInYourNetworkSliderFragment extends BaseSliderUnLimitedFragment<SkillUpdateBean> {

    @Override
    protected ArrayList<SkillUpdateBean> getData() {

        // Each call returns a new empty list, so this source never supplies any skill updates.
        return new ArrayList<SkillUpdateBean>();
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
        // The raw cast passes the list currently in bean to the adapter.
        return new SkillsInYourNetworkPagerAdapter(fm, (ArrayList) bean);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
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

        // Left unchanged on a first creation, when there is no bundle.
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }

        // Set before super.init, so the base init runs with these flags and the restored list
        // already in place.
        disableRequestAtStart = true;
        withoutBackground     = true;

        super.init(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the key that init reads, and is written after the base class has saved its own
        // state.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList) bean);
    }

}
