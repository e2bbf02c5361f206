/*
 * Shows tablet search as a dual pane, with a search menu on the list side and a
 * SearchResultFragment for the chosen BundleBean on the detail side. A SwitchTabEvent stored
 * through setEvent is passed to the menu when the list fragment is built, and the menu reports its
 * picks back to this fragment.
 */
package com.elrelio.android.ui.tablet.dashboard;

import android.support.v4.app.Fragment;

import com.elrelio.android.R;
import com.elrelio.android.ui.tablet.BaseDualPaneFragment;
import com.elrelio.android.ui.tablet.OnDualPaneDetailChangedListener;
import com.elrelio.android.ui.tablet.SearchMenuFragment;
import com.elrelio.android.ui.tablet.SearchResultFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.BundleBean;
import com.elrelio.core.event.SwitchTabEvent;

public class DashboardSearchTabletFragment extends BaseDualPaneFragment {

	private SearchMenuFragment searchMenuFragment;
	private SwitchTabEvent event;
	
	@Override
	protected String getActionBarTitle() {
		return "";
	}

	@Override
	protected int getEmptyIconRes() {
		return R.drawable.ic_no_search;
	}

	@Override
	public Fragment getDualPaneListFragment() {
		// Each call builds a new menu, so setEvent has to run before this for the menu to get the
		// event; a later setEvent does not reach an existing menu.
		searchMenuFragment = new SearchMenuFragment();
		searchMenuFragment.setEvent(event);
		searchMenuFragment.setOnDualPaneItemSelectedListener(this);
		return searchMenuFragment;
	}

	@Override
	public OnDualPaneDetailChangedListener getDualPaneDetailFragment(BaseBean bean, boolean isLandScape, boolean isAnimateOpen) {
		// The selected bean must be a BundleBean or the cast throws; the orientation and animation
		// flags are ignored.
		return SearchResultFragment.newInstance((BundleBean) bean);
	}

	public SwitchTabEvent getEvent() {
		return event;
	}

	public void setEvent(SwitchTabEvent event) {
		this.event = event;
	}
}
