/*
 * Adds a single upper-cased skip button during address-book onboarding. A click on it calls
 * startOnBoardFinishActivity on the fragment passed in. The class extends the
 * BaseCustomActionBarMenu from the core package and takes its SKIP id and context from there.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.shared.ui.fragment.OnBoardAddressBookFindFragment;

import java.util.ArrayList;

public class CustomActionBarMenuOnBoardAddressbook extends BaseCustomActionBarMenu {

	/**
	 * The listener calls this fragment on every SKIP click, so it must be non-null.
	 */
	private OnBoardAddressBookFindFragment fragment;
	
	public CustomActionBarMenuOnBoardAddressbook(FragmentActivity context, OnBoardAddressBookFindFragment fragment) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public ArrayList<CustomActionBarMenuBean> createMenuItems() {
		return getMenu();
	}

	@Override
	public View.OnClickListener createMenuListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the SKIP id is handled.
				if (v.getId() == SKIP){
					fragment.startOnBoardFinishActivity();
				}
			}
		};
	}

	private ArrayList<CustomActionBarMenuBean> getMenu() {
		final ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

		// toUpperCase() with no argument uses the default locale, so the casing follows the device
		// setting. The item is typed with CustomActionBarMenuBean.Type.TYPE_BUTTON rather than a
		// raw number.
		items.add(new CustomActionBarMenuBean(context.getString(R.string.onboard_skip).toUpperCase(), SKIP).setType(CustomActionBarMenuBean.Type.TYPE_BUTTON));

		return items;
	}
}
