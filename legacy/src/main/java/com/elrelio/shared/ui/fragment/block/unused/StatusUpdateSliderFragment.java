/*
 * Shows status-update entries in an unlimited slider, with a pager adapter built over the
 * inherited bean list. The list is never requested at start: init sets the no-request flag and
 * restores the list from saved state, onSaveInstanceState stores it back under the same key, and
 * getData returns only an empty list. The failure, empty and empty-button hooks are no-ops.
 */
package com.elrelio.shared.ui.fragment.block.unused;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.shared.adapter.StatusUpdatePagerAdapter;
import com.elrelio.shared.bean.StatusUpdateBean;
import com.elrelio.shared.ui.fragment.block.BaseSliderUnLimitedFragment;

import java.util.ArrayList;

public class StatusUpdateSliderFragment extends BaseSliderUnLimitedFragment<StatusUpdateBean> {

    @Override
    protected ArrayList<StatusUpdateBean> getData() {
        return new ArrayList<>();
    }
    
    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fragmentManager) {
        return new StatusUpdatePagerAdapter(fragmentManager, (ArrayList<StatusUpdateBean>) bean);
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
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        // Both flags are set before super.init, so that call sees them.
        disableRequestAtStart = true;
        withoutBackground = true;
        super.init(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelableArrayList takes an ArrayList, so bean must be one at runtime or the cast
        // throws ClassCastException.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<StatusUpdateBean>) bean);
    }

}
