/*
 * Shows a single job search text item. A click does not change screens here: it posts a
 * SwitchTabEvent carrying an empty JobSavedSearchBean on the shared bus, and whichever subscriber
 * handles that event performs the switch.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.bean.JobSavedSearchBean;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.ui.tablet.SearchMenuFragment;
import com.elrelio.shared.util.BusProvider;

import java.util.ArrayList;

public class CustomActionBarMenuJobSpace extends BaseCustomActionBarMenu {

	public CustomActionBarMenuJobSpace(FragmentActivity context) {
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
				// The values 3 and SearchMenuFragment.TAGS[2] are passed into the event unchanged,
				// and each click sends a new, empty saved-search bean.
				if (v.getId() == JOB_SEARCH) {
					// switch to the job search tab with an empty search
					BusProvider.getInstance().post(new SwitchTabEvent(3, new JobSavedSearchBean(), SearchMenuFragment.TAGS[2]));
				}
			}
		};
	}

	private ArrayList<CustomActionBarMenuBean> getMenu() {
		final ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

		// The label comes from the jobs_search_label string, so it follows the device language.
		items.add(new CustomActionBarMenuBean(context.getString(R.string.jobs_search_label), JOB_SEARCH).setType(3));

		return items;
	}
}
