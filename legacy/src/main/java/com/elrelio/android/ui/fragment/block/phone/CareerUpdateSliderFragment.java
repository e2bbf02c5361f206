/*
 * Shows the career-updates slider from a list passed in through the arguments. getData always
 * returns an empty list and requests at start are disabled, so the list never grows. init takes
 * the list from saved state when it holds TAG_BLOCK_BEAN, otherwise from the argument key, and
 * onSaveInstanceState writes it back under TAG_BLOCK_BEAN. The analytics context is fixed in
 * onCreate and shared by the block action, the adapter and the appear event.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.CareerUpdatePagerAdapter;
import com.elrelio.android.ui.fragment.slider.BaseSliderLimitedFragment;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.CareerUpdateBean;

import java.util.ArrayList;

public class CareerUpdateSliderFragment extends BaseSliderLimitedFragment<CareerUpdateBean> {

    /**
     * The list goes under "extra_career_update_bean", not TAG_BLOCK_BEAN; init falls back to this
     * key when saved state lacks TAG_BLOCK_BEAN.
     */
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
        // A fixed value, not read from arguments, passed to every logged event, the block action
        // and the adapter.
        analyticsContext = "dashboard_career_updates_slider";
    }

    @Override
    protected ArrayList<CareerUpdateBean> getData() {
        // Loading adds nothing: the slider shows only the list it was given.
        return new ArrayList<CareerUpdateBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        // The block action opens the home newsfeed, carrying this slider's analytics context.
        return UtilsOnClickListener.homeNewsfeed(context, analyticsContext);
    }

    @Override
    protected void onGetDataFinished(ArrayList<CareerUpdateBean> beans) {
        super.onGetDataFinished(beans);
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fragmentManager) {
        return new CareerUpdatePagerAdapter(fragmentManager, (ArrayList<CareerUpdateBean>) bean, analyticsContext);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_career_update;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_jymw;
    }

    @Override
    protected void onEmptyButtonClick() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Saved state is used only if it contains TAG_BLOCK_BEAN, so state saved without the list
        // still falls back to the arguments.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        } else {
            bean = getArguments().getParcelableArrayList("extra_career_update_bean");
        }
        // Set before super.init so the base class makes no request at start and draws no
        // background.
        disableRequestAtStart = true;
        withoutBackground = true;

        super.init(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves under TAG_BLOCK_BEAN, the key init checks first on restore.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<CareerUpdateBean>) bean);
    }
}
