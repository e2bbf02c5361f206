/*
 * Builds a single-item menu for the home newsfeed and a listener that opens a status-posting
 * popin. The only link between the item and the listener is the POST_STATUS id.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.ui.fragment.PostStatusFragment;
import com.elrelio.shared.ui.tablet.popin.PostStatusPopinFragment;

import java.util.ArrayList;

public class CustomActionBarMenuHomeNewsfeed extends BaseCustomActionBarMenu  {

	public CustomActionBarMenuHomeNewsfeed(FragmentActivity context) {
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
				if (v.getId() == POST_STATUS){
					// Show the post status popin
					PostStatusPopinFragment newFragment = new PostStatusPopinFragment(new PostStatusFragment());
					// Each click creates a new popin that wraps a fresh PostStatusFragment and
					// shows it under the tag "dialog" in the activity's support fragment manager.
					newFragment.show(context.getSupportFragmentManager(), "dialog");
				}
			}
		};
	}

	private ArrayList<CustomActionBarMenuBean> getMenu() {
		final ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

		// The listener checks only the POST_STATUS id, so the literal label and the icon have no
		// effect on what the click does.
		items.add(new CustomActionBarMenuBean("_advanced search", R.drawable.ic_action_post_status, POST_STATUS).setType(2));

		return items;
	}
}
