/*
 * Dashboard block that shows suggested videos in a slider from a list passed in through the
 * arguments rather than requested from the server. newInstance stores the list; init prefers a
 * copy saved under TAG_BLOCK_BEAN and otherwise reads the arguments. onSaveInstanceState saves it
 * again under that key, so recreation keeps the list. initPagerAdapter hands it to
 * SuggestedVideoPagerAdapter, which builds the pages.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.SuggestedVideoPagerAdapter;
import com.elrelio.android.ui.fragment.slider.BaseSliderLimitedFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.SuggestedVideoBean;

import java.util.ArrayList;

/**
 * Block show suggested videos in the dashboard
 */
public class BlockSuggestedVideoFragment extends BaseSliderLimitedFragment<SuggestedVideoBean> {
	public static BlockSuggestedVideoFragment newInstance(ArrayList<SuggestedVideoBean> bean){
		BlockSuggestedVideoFragment fragment = new BlockSuggestedVideoFragment();

		Bundle b = new Bundle();
		b.putParcelableArrayList("extra_suggested_video_bean", bean);
		fragment.setArguments(b);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set default ANALYTICS_CONTEXT
		analyticsContext = "dashboard_suggested_videos";
	}

	@Override
	protected ArrayList<SuggestedVideoBean> getData() {
		// Returns an empty list; the videos come from the arguments, and init sets
		// disableRequestAtStart.
		return new ArrayList<SuggestedVideoBean>();
	}

	@Override
	protected void onGetDataFinished(ArrayList<SuggestedVideoBean> result) {
		// Logs an appear event once the base class has handled the result.
		super.onGetDataFinished(result);

		// log the event
		EventLoggerElrelio.onAppearEvent(context, analyticsContext);
	}

	@Override
	protected void onGetDataFailed() {
	}

	@Override
	public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fragmentManager) {
		return new SuggestedVideoPagerAdapter(fragmentManager,(ArrayList<SuggestedVideoBean>)bean);
	}

	@Override
	public int getSliderFragmentLayoutRes() {
		return R.layout.fragment_block_suggested_video;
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
			// A list saved by onSaveInstanceState wins over the one from newInstance.
			bean = (ArrayList<SuggestedVideoBean>) savedInstanceState.<SuggestedVideoBean>getParcelableArrayList(TAG_BLOCK_BEAN);
		} else {
			bean = getArguments().getParcelableArrayList("extra_suggested_video_bean");
		}
		
		// The list must be assigned before super.init; the two flags are set afterwards.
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
		outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<SuggestedVideoBean>) bean);
	}
}
