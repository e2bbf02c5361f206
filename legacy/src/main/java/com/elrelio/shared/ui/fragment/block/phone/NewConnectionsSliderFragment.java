/*
 * Sets up the dashboard slider of new-connection news items on top of BaseSliderUnLimitedFragment.
 * It fixes the analytics context and supplies the layout, empty view, pager adapter and block
 * action. It also keeps the loaded list across state saves and, before handing over to the base
 * init, turns off the start request and the background.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.shared.adapter.NewConnectionsPagerAdapter;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.ui.fragment.block.BaseSliderUnLimitedFragment;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.UtilsOnClickListener;

import java.util.ArrayList;

public class NewConnectionsSliderFragment extends BaseSliderUnLimitedFragment<NewsBean> {
	/***********************************************************************************************
	 * Activity life cycle
	***********************************************************************************************/
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The appear event and the block action listener use this context, and the adapter passes
		// it to every page.
		analyticsContext = "dashboard_new_connections_slider";
	}
	
	/***********************************************************************************************
	 * Implements BaseSliderUnlimitedFragment methods
	***********************************************************************************************/
	@Override
	protected ArrayList<NewsBean> getData() {
		// Returns a new empty list each time, without making any request.
		return new ArrayList<NewsBean>();
	}

	@Override
	protected View.OnClickListener getBlockActionListener() {
		return UtilsOnClickListener.homeNewsfeed(context,
				analyticsContext);
	}

	@Override
	protected void onGetDataFinished(ArrayList<NewsBean> beans) {
		super.onGetDataFinished(beans);
		// The appear event is logged only after the base class has handled the finished list.
		EventLogger.onAppearEvent(context, analyticsContext);
	}

	@Override
	protected void onGetDataFailed() {

	}

	@Override
	public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
		// bean is the list held by the base class. The cast holds for a list restored in init,
		// which comes back as an ArrayList.
		return new NewConnectionsPagerAdapter(fm, (ArrayList<NewsBean>) bean, analyticsContext);
	}
	
	@Override
	public int getSliderFragmentLayoutRes() {
		return R.layout.fragment_block_new_connections;
	}

	@Override
	protected int getEmptyViewRes() {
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
		// Restores the list that onSaveInstanceState stored under TAG_BLOCK_BEAN, so it is in
		// place before the base init runs.
		if (savedInstanceState != null)
			bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);

		// Both flags are set before super.init so they are in place when the base class
		// initializes.
		disableRequestAtStart = true;
		withoutBackground = true;
		super.init(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that init reads back.
		outState.putParcelableArrayList(TAG_BLOCK_BEAN,
				(ArrayList) bean);
	}
}
