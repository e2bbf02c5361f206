/*
 * Turns the dashboard block into a paged slider of list items. onCreateView puts a ViewPager
 * created in code inside the layout's container. init creates the list bean and binds the subclass
 * adapter and the circle indicator. Loaded lists are copied into bean up to LIMIT items, the first
 * item is repeated at the end, and a refresh only notifies the adapter.
 */
package com.elrelio.android.ui.fragment.block;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elrelio.android.R;
import com.elrelio.core.util.common.Utils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public abstract class BaseSliderTabletFragment<T> extends BaseDashboardBlockFragment<ArrayList<T>> {

    protected static final int LIMIT = 5;
    protected static final int PAGE = 1;

    protected PagerAdapter adapter;
    protected ViewPager pager;

    private CirclePageIndicator indicator;
    private FrameLayout pagerContainer;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {

        View root = inflater.inflate(getSliderFragmentLayoutRes(), null);

        pagerContainer = (FrameLayout) root.findViewById(R.id.viewpager_container);
        // The pager is created in code and has no id from a layout, so a generated id is set on
        // it.
        pager = new ViewPager(getActivity());
        pager.setId(Utils.generateViewId());
        pagerContainer.addView(pager);

        indicator = (CirclePageIndicator) root.findViewById(R.id.indicator);

        return root;
    }

    @Override
    protected void processResultBean(final ArrayList<T> result, boolean cleanAll) {
        // At most LIMIT (5) items are kept. Results are appended to the existing bean, so a
        // repeated request or setData adds to what is already there, unless cleanAll is set.
        if(cleanAll) {
            // bean must already exist here; init creates it in onActivityCreated, before the first
            // request starts.
            bean.clear();
        }
        for(int i = 0; i < Math.min(result.size(), LIMIT); i++){
            bean.add(result.get(i));
        }
        //add 1 for the last page.
        if(!result.isEmpty()) {
            // Example: 7 results copy items 0 to 4, then item 0 again, giving 6 entries; an empty
            // result adds nothing.
            bean.add(result.get(0));
        }
    }

    @Override
    protected void onGetDataFinished(ArrayList<T> result) {
        // processResultBean has already filled bean, and result is that same list, so the adapter
        // only needs a refresh.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        if(bean == null) {
            bean = new ArrayList<T>();
        }

        adapter = initPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);
        indicator.setViewPager(pager);
    }

    public abstract PagerAdapter initPagerAdapter(FragmentManager fm);

    @Override
    protected View.OnClickListener getBlockActionListener() {
        // The base class sets this null listener on the root, so the slider block root has no
        // click action.
        return null;
    }

    @Override
    protected boolean isDataEmpty(ArrayList<T> result) {
        return result.isEmpty();
    }

    public abstract int getSliderFragmentLayoutRes();
}
