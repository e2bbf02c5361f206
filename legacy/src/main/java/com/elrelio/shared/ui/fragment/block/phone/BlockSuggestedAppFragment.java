/*
 * Dashboard slider block that shows suggested apps through SuggestedAppPagerAdapter. It never
 * loads data itself, because getData always returns an empty list. The pages come from the list
 * given to newInstance or restored from saved state, and a finished load only logs an appear
 * event.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.shared.adapter.SuggestedAppPagerAdapter;
import com.elrelio.shared.bean.SuggestedAppBean;
import com.elrelio.shared.ui.fragment.block.BaseSliderUnLimitedFragment;
import com.elrelio.shared.util.EventLogger;

import java.util.ArrayList;

public class BlockSuggestedAppFragment extends BaseSliderUnLimitedFragment<SuggestedAppBean> {

    public static BlockSuggestedAppFragment newInstance(ArrayList<SuggestedAppBean> bean) {
        final BlockSuggestedAppFragment fragment = new BlockSuggestedAppFragment();

        final Bundle bundle = new Bundle();
        // A shallow copy is stored, so later adds or removes on the caller's list do not change
        // the arguments, though both lists share the same beans.
        bundle.putParcelableArrayList("extra_suggested_app_bean", (ArrayList) bean.clone());

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsContext = "dashboard_suggested_apps_slider";
    }

    @Override
    protected ArrayList<SuggestedAppBean> getData() {
        return new ArrayList<SuggestedAppBean>();
    }

    @Override
    protected void onGetDataFinished(ArrayList<SuggestedAppBean> data) {
        super.onGetDataFinished(data);
        EventLogger.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onGetDataFailed() {
        // Empty
    }

    @Override
    protected void onEmptyButtonClick() {
        // Empty
    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
        return new SuggestedAppPagerAdapter(fm, (ArrayList) bean);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_suggested_app;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_smart_news;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Saved state takes priority over the arguments and holds the list that
        // onSaveInstanceState wrote.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        } else {
            bean = getArguments().getParcelableArrayList("extra_suggested_app_bean");
        }
        super.init(savedInstanceState);
        disableRequestAtStart = true;
        withoutBackground = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<SuggestedAppBean>) bean);
    }
}
