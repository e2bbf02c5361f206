/*
 * Shows tablet messages as a dual pane, with a message list on one side and a MessageFragment for
 * the chosen message on the other. Besides the list's item listener, a MessageSelectedEvent posted
 * on the main bus also selects a message and opens its detail with the flag set to true. The
 * fragment stays registered on the bus from resume until destroy.
 */
package com.elrelio.android.ui.tablet.dashboard;

import android.support.v4.app.Fragment;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.event.MessageSelectedEvent;
import com.elrelio.android.ui.fragment.MessageFragment;
import com.elrelio.android.ui.tablet.BaseDualPaneFragment;
import com.elrelio.android.ui.tablet.IDualPaneItemFragment;
import com.elrelio.android.ui.tablet.MessageListTabletFragment;
import com.elrelio.android.ui.tablet.OnDualPaneDetailChangedListener;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.util.BusProvider;

public class DashboardMessageTabletFragment extends BaseDualPaneFragment{

	@Override
	public void onResume() {
		super.onResume();
		// Registered on every resume but unregistered only in onDestroy; the empty catch there
		// absorbs the exception raised when it was never registered.
		BusProvider.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		try {
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) {}
		super.onDestroy();
	}

	@Override
	protected String getActionBarTitle() {
		return "";
	}

	@Override
	protected int getEmptyIconRes() {
		return R.drawable.ic_no_message;
	}

	@Override
	public Fragment getDualPaneListFragment() {
		return new MessageListTabletFragment();
	}

	/**
	 * Makes this fragment the one that receives item picks from the given list fragment.
	 */
	public void setOnDualPaneItemSelectedListener(IDualPaneItemFragment baseDualPaneFragment) {
		baseDualPaneFragment.setOnDualPaneItemSelectedListener(this);
	}

	@Override
	public OnDualPaneDetailChangedListener getDualPaneDetailFragment(BaseBean bean, boolean isLandScape, boolean isAnimateOpen) {
		// The selected bean must be a MessageBean or the cast throws; the orientation and
		// animation flags are not used here.
		return MessageFragment.newInstance((MessageBean) bean);
	}

	@Subscribe
	public void onMessageSelected(MessageSelectedEvent event) {
		onDualPaneItemSelected(event.getMessageBean(), true);
	}
}
