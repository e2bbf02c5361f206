/*
 * Extends the rows of BaseContactsAdapter with either an add-contact button or an
 * already-in-contact marker, chosen from the user's distance. getView lets the base class build
 * the row and then reads its holder from the R.id.tag_convertView tag. The cast there depends on
 * the base creating holders through getHolder, which is overridden here. The two extra views are
 * looked up once per holder before setAddContactButton binds them; subclasses reuse the holder
 * type, the analytics context and that method.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.ui.view.AddContactButton;

import java.util.ArrayList;

/**
 * Controls display of the rows in contact list with an add contact button, if
 * needed
 * 
 * 
 */
public class ContactsAdapterAddContactButton extends BaseContactsAdapter {
	
	protected String analyticsContext;
	
	public ContactsAdapterAddContactButton(Context context, int textViewResourceId, ArrayList<BaseBean> items) {
		super(context, textViewResourceId, items);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		
		_ContactRowViewHolder holder = (_ContactRowViewHolder) view.getTag(R.id.tag_convertView);
		// A null addToContacts marks a holder whose extra views have not been looked up yet, so
		// the lookup runs once per row view.
		if (holder.addToContacts == null) {
			holder.addToContacts = (AddContactButton) view.findViewById(R.id.add_to_contacts_Button);
			holder.alreadyInContactLayout = view.findViewById(R.id.already_in_contact);
		}
		
		setAddContactButton((UserBean) getItem(position), holder.addToContacts, holder.alreadyInContactLayout);
		
		return view;
	}
	
	/**
	 * Distance rule: a distance above 1 shows the button, bound to this user, the analytics
	 * context and this adapter; a distance of 0 hides both views; any other value, such as 1,
	 * shows only the marker. For example, distance 2 gives the button and distance 1 gives the
	 * marker.
	 */
	protected void setAddContactButton(UserBean user, AddContactButton addToContacts, View alreadyInContactLayout) {
		// Refreshes button state
		addToContacts.initStatus();
		
		if (user.getDistance() > 1) {
			if (alreadyInContactLayout != null)
				alreadyInContactLayout.setVisibility(View.GONE);
			addToContacts.setVisibility(View.VISIBLE);
			if (addToContacts != null) {
				addToContacts.setTag(user);
				addToContacts.setAnalyticsContext(analyticsContext);
				addToContacts.setContactsAdapter(this);
				addToContacts.refreshState(user);
			}
		} else if (user.getDistance() == 0) {
			if (alreadyInContactLayout != null)
				alreadyInContactLayout.setVisibility(View.GONE);
			addToContacts.setVisibility(View.GONE);
		} else {
			if (alreadyInContactLayout != null)
				alreadyInContactLayout.setVisibility(View.VISIBLE);
			addToContacts.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected ContactRowViewHolder getHolder() {
		// Supplies the holder type that getView casts the tag to.
		return new _ContactRowViewHolder();
	}
	
	public class _ContactRowViewHolder extends ContactRowViewHolder {
		AddContactButton addToContacts;
		View alreadyInContactLayout;
		
		protected _ContactRowViewHolder() {
		}
	}
	
	/**
	 * Sets the analytics context for this adapter
	 * 
	 * @param ctxt
	 *            The context string
	 */
	public void setAnalyticsContext(String ctxt) {
		this.analyticsContext = ctxt;
	}
	
}
