/*
 * Shows a paged block of career updates that are passed in ready-made rather than fetched. getData
 * returns an empty list, and the list comes from the newInstance arguments or from saved state.
 * Pages are built by a CareerUpdatePagerAdapter, and the block action goes to the home newsfeed.
 * Each finished load logs an appear event under the fixed analytics context set in onCreate.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.shared.adapter.CareerUpdatePagerAdapter;
import com.elrelio.shared.bean.CareerUpdateBean;
import com.elrelio.shared.ui.fragment.block.BaseSliderUnLimitedFragment;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.UtilsOnClickListener;

import java.util.ArrayList;

public class CareerUpdateSliderFragment extends BaseSliderUnLimitedFragment<CareerUpdateBean> {

    public static CareerUpdateSliderFragment newInstance(ArrayList<CareerUpdateBean> bean) {
        CareerUpdateSliderFragment fragment = new CareerUpdateSliderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_career_update_bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsContext = "dashboard_career_updates_slider";
    }

    @Override
    protected ArrayList<CareerUpdateBean> getData() {
        return new ArrayList<CareerUpdateBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return UtilsOnClickListener.homeNewsfeed(context, analyticsContext);
    }

    @Override
    protected void onGetDataFinished(ArrayList<CareerUpdateBean> beans) {
        super.onGetDataFinished(beans);
        EventLogger.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
        return new CareerUpdatePagerAdapter(fm, (ArrayList) bean, analyticsContext);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_career_update;
    }

    @Override
    protected int getEmptyViewRes() {
        // Reuses the same empty layout as JYMWSliderFragment.
        return R.layout.item_block_empty_jymw;
    }

    @Override
    protected void onEmptyButtonClick() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The containsKey check falls back to the arguments when saved state exists but holds no
        // list. That fallback calls getArguments without a null check, so this fragment should be
        // created through newInstance.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        } else {
            bean = getArguments().getParcelableArrayList("extra_career_update_bean");
        }
        disableRequestAtStart = true;
        withoutBackground = true;
        super.init(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList) bean);
    }

}
