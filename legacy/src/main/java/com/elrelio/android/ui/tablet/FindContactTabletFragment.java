/*
 * Tablet dual-pane screen for finding contacts: the list pane is the find menu, and each menu
 * choice opens a result fragment in the detail pane. A FindContactMenuBean stored under
 * "extra_find_contact_menu_bean" in the arguments both highlights the matching menu entry and
 * opens its detail on start.
 */
package com.elrelio.android.ui.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.AbsTabsFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.FindContactMenuBean;

public class FindContactTabletFragment extends BaseDualPaneFragment implements
		AbsTabsFragment.OnPageSelectedChangeListener {

	public static FindContactTabletFragment newInstance(Bundle args) {

		final FindContactTabletFragment f = new FindContactTabletFragment();

		if (args != null) {
			f.setArguments(args);
		}

		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The inherited custom action bar is hidden on this screen when present.
		if (customActionBarView != null) {
			customActionBarView.setVisibility(View.GONE);
		}

		if (getArguments() != null
				&& getArguments().containsKey(
						"extra_find_contact_menu_bean")) {
			onDualPaneItemSelected(
					(BaseBean) getArguments().getParcelable(
							"extra_find_contact_menu_bean"), true);
		}

	}

	@Override
	public Fragment getDualPaneListFragment() {
		FindContactMenuFragment findContactMenuFragment = null;
		if (getArguments() != null
				&& getArguments().containsKey(
						"extra_find_contact_menu_bean")) {

			findContactMenuFragment = FindContactMenuFragment
					.newInstance((FindContactMenuBean) getArguments()
							.getParcelable(
									"extra_find_contact_menu_bean"));
		} else {
			findContactMenuFragment = new FindContactMenuFragment();
		}
		// Registers this fragment as the menu's listener so the menu's refreshList reaches
		// onDualPaneItemSelected.
		findContactMenuFragment.setOnDualPaneItemSelectedListener(this);
		return findContactMenuFragment;
	}

	@Override
	public OnDualPaneDetailChangedListener getDualPaneDetailFragment(
			BaseBean bean, boolean isLandScape,
			boolean isAnimateOpen) {
		// The orientation and animation flags are not used; the bean is cast, so it must be a
		// FindContactMenuBean.
		return FindContactResultFragment
				.newInstance((FindContactMenuBean) bean);
	}

	// AbsTabsFragment.OnPageSelectedChangeListener
	@Override
	public void onPageSelected() {
		// nothing
	}

	@Override
	protected int getEmptyIconRes() {
		return (R.drawable.ic_no_search);
	}
	
}
