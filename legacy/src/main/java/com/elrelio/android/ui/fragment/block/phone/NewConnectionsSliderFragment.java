/*
 * A dashboard block that slides through news items about new connections, on top of
 * BaseSliderLimitedFragment. Its content comes only from the list given to newInstance, or from
 * the saved instance state after recreation. getData always returns an empty list and the request
 * at start is turned off. NewConnectionsPagerAdapter builds the pages, and the block's action
 * button opens the home newsfeed.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.NewConnectionsPagerAdapter;
import com.elrelio.android.ui.fragment.slider.BaseSliderLimitedFragment;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.NewsBean;

import java.util.ArrayList;

public class NewConnectionsSliderFragment extends BaseSliderLimitedFragment<NewsBean> {


    public static NewConnectionsSliderFragment newInstance(ArrayList<NewsBean> offerBeans) {
        NewConnectionsSliderFragment newConnectionsSliderFragment = new NewConnectionsSliderFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(TAG_BLOCK_BEAN, offerBeans);
        newConnectionsSliderFragment.setArguments(args);

        return newConnectionsSliderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics context shared by the appear event, the newsfeed action and the pager adapter.
        analyticsContext = "dashboard_new_connections_slider";
    }

    @Override
    protected ArrayList<NewsBean> getData() {
        // Always empty, so a load through the base class adds no items.
        return new ArrayList<>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return UtilsOnClickListener.homeNewsfeed(context, analyticsContext);
    }


    @Override
    protected void onGetDataFinished(ArrayList<NewsBean> beans) {
        super.onGetDataFinished(beans);
        // Logs the appear event after the base class has handled the result.
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fragmentManager) {
        return new NewConnectionsPagerAdapter(
                fragmentManager,
                (ArrayList<NewsBean>) bean,
                analyticsContext);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_new_connections;
    }


    @Override
    protected int getEmptyViewRes() {
        // This block uses the same empty-state layout as the job suggestion block.
        return R.layout.item_block_empty_jymw;
    }

    @Override
    protected void onGetDataEmpty() {
        super.onGetDataEmpty();
    }

    @Override
    protected void onEmptyButtonClick() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The news items come from the arguments on first creation and from the state saved by
        // onSaveInstanceState on recreation.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                bean = getArguments().getParcelableArrayList(TAG_BLOCK_BEAN);
            }
        } else {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }

        // Set before super.init(savedInstanceState), so they are in place when the base
        // initialisation runs.
        disableRequestAtStart = true;
        withoutBackground = true;

        super.init(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the current items so that init can restore them after recreation, since getData
        // would return none.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<NewsBean>) bean);
    }


}
