/*
 * Adds an ignore button beside the add-contact button for pending contact requests, and links the
 * two buttons to each other. getView first runs the parent's binding, which chooses the add button
 * or marker by distance. It then fetches the ignore button once per holder and calls
 * setIgnoreContactButton, which shows a user awaiting confirmation with the ignore state and
 * passes any other state through unchanged.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.AddContactState;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.ui.view.ActionButtonPendingRequest;
import com.elrelio.shared.ui.view.AddContactButton;

import java.util.ArrayList;

public class ContactsAdapterPendingRequestList extends ContactsAdapterAddContactButton {
	
	public ContactsAdapterPendingRequestList(Context context, int textViewResourceId, ArrayList<BaseBean> items) {
		super(context, textViewResourceId, items);
		
	}
	
	public ContactsAdapterPendingRequestList(Context context, int textViewResourceId, ArrayList<BaseBean> items,
			ListView listview) {
		super(context, textViewResourceId, items);
		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = super.getView(position, convertView, parent);
		
		ContactRowViewHolderPendingList holder = (ContactRowViewHolderPendingList) view
				.getTag(R.id.tag_convertView);
		// Looked up only once per holder; a recycled row reuses the reference.
		if (holder.ignoreContact == null)
			holder.ignoreContact = (ActionButtonPendingRequest) view.findViewById(R.id.ignore_contacts_Button);
		setIgnoreContactButton((UserBean) getItem(position), holder.ignoreContact, holder.addToContacts);
		
		return view;
	}
	
	/**
	 * A user in TO_CONFIRM puts the ignore button into TO_IGNORE, while other states are passed
	 * through unchanged. Each button is then registered as the other's related button.
	 */
	protected void setIgnoreContactButton(UserBean user, ActionButtonPendingRequest ignoreButton,
			AddContactButton addToContacts) {
		if (ignoreButton != null) {
			ignoreButton.setTag(user);
			ignoreButton.setIgnoreBtn(true);
			addToContacts.setAnalyticsContext(analyticsContext);
			ignoreButton.setContactsAdapter(this);
			if (user.getAddContactState() == AddContactState.TO_CONFIRM)
				ignoreButton.refreshState(AddContactState.TO_IGNORE);
			else
				ignoreButton.refreshState(user.getAddContactState());
			// The back link casts the add button, so the view with id add_to_contacts_Button in
			// this layout must be an ActionButtonPendingRequest or a ClassCastException follows.
			ignoreButton.setRelatedButton(addToContacts);
			((ActionButtonPendingRequest) addToContacts).setRelatedButton(ignoreButton);
		}
	}
	
	@Override
	protected ContactRowViewHolder getHolder() {
		// Returns the holder subclass that has the ignore field, which getView casts the tag to.
		return new ContactRowViewHolderPendingList();
	}
	
	public class ContactRowViewHolderPendingList extends _ContactRowViewHolder {
		ActionButtonPendingRequest ignoreContact;
		
		protected ContactRowViewHolderPendingList() {
			super();
		}
	}
	
}
