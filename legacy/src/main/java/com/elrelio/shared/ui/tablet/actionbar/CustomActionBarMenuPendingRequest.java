/*
 * Builds done, delete and reply icons for a pending contact request and acts on the UserBean given
 * to the constructor. Done and delete set the confirm and ignore flags on the user's request bean,
 * then call the supplied AddContactButton's onClick with that same button as the view. Reply opens
 * a popin holding a PendingRequestMessageFragment for the user.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.ui.fragment.PendingRequestMessageFragment;
import com.elrelio.shared.ui.tablet.popin.PendingRequestMessagePopinFragment;
import com.elrelio.shared.ui.view.AddContactButton;

import java.util.ArrayList;

public class CustomActionBarMenuPendingRequest extends BaseCustomActionBarMenu {

	/**
	 * Stays null with the context-only constructor, and then createMenuItems returns null.
	 */
	private UserBean userBean;
	/**
	 * Done and delete reuse this button's own click handler.
	 */
	private AddContactButton confirmButton;

	public CustomActionBarMenuPendingRequest(FragmentActivity context) {
		super(context);
	}

	public CustomActionBarMenuPendingRequest(FragmentActivity context, UserBean userBean, AddContactButton confirmButton) {
		super(context);
		this.userBean = userBean;
		this.confirmButton = confirmButton;
	}

	@Override
	public ArrayList<CustomActionBarMenuBean> createMenuItems() {
		if (userBean != null){
			return getMenu();		
		}
		else{
			return null;
		}
	}

	@Override
	public View.OnClickListener createMenuListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == DCR_DONE){
					// The clicked view is re-enabled before the flags change.
					v.setEnabled(true);
					userBean.getRequestBean().setConfirm(true);
					userBean.getRequestBean().setIgnore(false);
					// The flags are written before delegating, so the button's handler sees the
					// new values. Done leaves the request with confirm true and ignore false.
					confirmButton.onClick(confirmButton);
				}
				else if (v.getId() == DCR_DELETE){
					v.setEnabled(true);
					// Delete also sets confirm to true and differs from done only in setting
					// ignore to true, so both go through the same button handler.
					userBean.getRequestBean().setConfirm(true);
					userBean.getRequestBean().setIgnore(true);
					confirmButton.onClick(confirmButton);
				}
				else if (v.getId() == DCR_REPLY){
					// Show the reply popin
					PendingRequestMessagePopinFragment newFragment = new PendingRequestMessagePopinFragment(PendingRequestMessageFragment.newInstance(userBean));
					// Each click builds a new popin for the user and shows it under the tag
					// "dialog".
					newFragment.show(context.getSupportFragmentManager(), "dialog");

				}
			}
		};
	}

	private ArrayList<CustomActionBarMenuBean> getMenu() {
		final ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

		// All three items are always added; the user's state does not change which ones appear.
		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_done, DCR_DONE).setType(2));
		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_delete, DCR_DELETE).setType(2));
		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_reply, DCR_REPLY).setType(2));

		return items;
	}
}
