/*
 * Dashboard block that shows suggested apps in a slider from a list handed in through the
 * arguments rather than loaded from the server. newInstance stores the list; init takes it from
 * saved state when present, otherwise from the arguments. onSaveInstanceState writes it back under
 * the same TAG_BLOCK_BEAN key, so a recreated fragment shows the same list. initPagerAdapter
 * passes that list to SuggestedAppPagerAdapter.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.SuggestedAppPagerAdapter;
import com.elrelio.android.ui.fragment.slider.BaseSliderLimitedFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.SuggestedAppBean;

import java.util.ArrayList;

public class BlockSuggestedAppFragment extends BaseSliderLimitedFragment<SuggestedAppBean> {
	public static BlockSuggestedAppFragment newInstance(ArrayList<SuggestedAppBean> bean){
		BlockSuggestedAppFragment fragment = new BlockSuggestedAppFragment();

		Bundle b = new Bundle();
		b.putParcelableArrayList("extra_suggested_app_bean", bean);
		fragment.setArguments(b);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set default ANALYTICS_CONTEXT
		analyticsContext = "dashboard_suggested_apps_slider";
	}

	@Override
	protected ArrayList<SuggestedAppBean> getData() {
		return new ArrayList<SuggestedAppBean>();
    }

    @Override
    protected void onGetDataFinished(ArrayList<SuggestedAppBean> result) {
        // Logs an appear event after the base class has handled the result.
        super.onGetDataFinished(result);

        // log the event
		EventLoggerElrelio.onAppearEvent(context, analyticsContext);
    }

	@Override
	protected void onGetDataFailed() {
	}

	@Override
	public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fragmentManager) {
		return new SuggestedAppPagerAdapter(fragmentManager,(ArrayList<SuggestedAppBean>)bean);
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
	protected void onEmptyButtonClick() {
		
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void init(Bundle savedInstanceState) {
		// bean
		if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
			// Saved state takes priority, so a list written by onSaveInstanceState wins over the
			// one from newInstance.
			bean = (ArrayList<SuggestedAppBean>) savedInstanceState.<SuggestedAppBean>getParcelableArrayList(TAG_BLOCK_BEAN);
		} else {
			bean = getArguments().getParcelableArrayList("extra_suggested_app_bean");
		}

		// The list is assigned before super.init runs, and both flags only after it.
		super.init(savedInstanceState);

		// no need to request on server
		disableRequestAtStart = true;

		// no need to show background
		withoutBackground = true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// bean
		outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<SuggestedAppBean>) bean);
	}
}
