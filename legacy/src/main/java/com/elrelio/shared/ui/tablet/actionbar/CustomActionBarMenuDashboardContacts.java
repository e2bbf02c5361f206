/*
 * Supplies a one-item menu: a text entry labelled from the add_contacts string and tagged
 * CONTACTS_SUGGESTIONS. The listener answers that id by sliding in an AddFragment over the
 * activity.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.ui.fragment.AddFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;

import java.util.ArrayList;

public class CustomActionBarMenuDashboardContacts extends BaseCustomActionBarMenu {

	public CustomActionBarMenuDashboardContacts(FragmentActivity context) {
		super(context);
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
				// Every other id is ignored, so this listener does nothing for items it did not
				// create.
				if (v.getId() == CONTACTS_SUGGESTIONS){
					// Each click builds a new AddFragment from newInstance(0), wraps it in a
					// sliding container and adds it to the activity held in context.
					new BaseContainerSlidingFragment<AddFragment>(AddFragment.newInstance(0)).addSlide(context);
				}
			}
		};
	}

	private ArrayList<CustomActionBarMenuBean> getMenu() {
		final ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

		// A new list is built on every call, so callers never share one list between menus.
		items.add(new CustomActionBarMenuBean(context.getString(R.string.add_contacts), CONTACTS_SUGGESTIONS).setType(3));

		return items;
	}
}
