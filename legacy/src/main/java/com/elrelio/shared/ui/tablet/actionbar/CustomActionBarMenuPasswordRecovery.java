/*
 * Shows one send text item on the password recovery screen. The listener calls send on the given
 * PasswordRecoveryFragment only when that fragment reports all of its fields valid. The class
 * builds on the core package's base menu and bean types.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.core.bean.CustomActionBarMenuBean;
import com.elrelio.core.ui.fragment.PasswordRecoveryFragment;

import java.util.ArrayList;

public class CustomActionBarMenuPasswordRecovery extends BaseCustomActionBarMenu {

	private PasswordRecoveryFragment fragment;

	public CustomActionBarMenuPasswordRecovery(FragmentActivity context, PasswordRecoveryFragment fragment) {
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
				// The send item is created with the POST_STATUS id, so that is the id checked
				// here. While allFieldsIsValid() returns false, the click does nothing.
				if (v.getId() == POST_STATUS){
					if (fragment.allFieldsIsValid()){
						// send
						fragment.send();
					}
				}
			}
		};
	}

	private ArrayList<CustomActionBarMenuBean> getMenu() {
		final ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

		// The label comes from the send string, and the item is typed with Type.TYPE_TEXT.
		items.add(new CustomActionBarMenuBean(context.getString(R.string.send), POST_STATUS).setType(CustomActionBarMenuBean.Type.TYPE_TEXT));

		return items;
	}
}
