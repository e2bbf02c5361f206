/*
 * Backs a list that shows a user's address book split into sections: rows for people to invite by
 * email, rows for members to add as contacts, and section headers with an "invite all" or "add
 * all" button. getItemViewType picks one of three row layouts from each bean's class and flag, and
 * getView binds it. A header's button tag is its section bean, so onClick can start the matching
 * bulk task. Each bulk task gathers the pending rows on the UI thread, sends one request in the
 * background, then writes each response back into the shared row states and refreshes the list.
 */
package com.elrelio.shared.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.AddContactState;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.FindContactSectionViewBean;
import com.elrelio.shared.bean.InviteResponse;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.ui.view.InviteContactButton;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public class FindContactsAddressBookAdapter extends BaseContactsAdapter implements View.OnClickListener {

	/**
	 * Row kinds returned by getItemViewType; getViewTypeCount must equal the number of distinct
	 * values so recycled views always match their layout.
	 */
	public static final int TYPE_ADDRESS_BOOK_BEAN = 0;
	public static final int TYPE_USER_BEAN = 1;
	public static final int TYPE_SECTION_VIEW = 2;
	public static final int VIEW_TYPE_COUNT = 3;
	
	/**
	 * Count shown in the invite header and in the invite-all confirmation; set from outside and
	 * not derived from the items.
	 */
	private int localCount;
	/**
	 * Count shown in the add header; like localCount, it is only displayed here.
	 */
	private int memberCount;
	/**
	 * Drive the header buttons' enabled state on each bind, so a disabled button stays disabled
	 * after its row is recycled; both start true.
	 */
	private boolean isAddAllEnable = true;
	private boolean isInviteAllEnable = true; 
	/**
	 * Passed to every row button and to each bulk addContact call; rows bound before
	 * setAnalyticsContext keep the value they were given.
	 */
	private String analyticsContext;


	
	public FindContactsAddressBookAdapter(Context context, ArrayList<BaseBean> elements) {
		super(context, 0, elements);
	}

	@Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

	@Override
	public int getItemViewType(int position) {
		// A section bean gives the header type; a UserBean flagged as an address book entry gives
		// the invite row; any other bean falls through to the add row.
		int type;
		if (getItem(position) instanceof FindContactSectionViewBean)
			type = TYPE_SECTION_VIEW;
		else if (getItem(position) instanceof UserBean)
			type = ((UserBean) getItem(position)).isAddressBookBean() ? TYPE_ADDRESS_BOOK_BEAN
					: TYPE_USER_BEAN;
		else
			type = TYPE_USER_BEAN;
		return type;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		// Stays null when the position has no item; the miss is only logged.
		View view = null;
		BaseBean bean = getItem(position);
		if (bean == null)
			Log.d("ELRELIO", "Could not find element at position " + position, getContext());
		else
			switch (getItemViewType(position)) {
			case TYPE_ADDRESS_BOOK_BEAN:
				view = createInviteContactItem((UserBean) bean, convertView);
				break;
			case TYPE_USER_BEAN:
				view = createAddContactItem((UserBean) bean, convertView);
				break;
			case TYPE_SECTION_VIEW:
				view = createSectionItem((FindContactSectionViewBean) bean,	convertView);
				break;
			}
		return view;
	}

	/**
	 * Reuses the holder stored in the tag when a view is recycled, so findViewById and initStatus
	 * run once per inflated row.
	 */
	private View createAddContactItem(UserBean user, View convertView) {
		AddContactRowViewHolder holder;
		if (convertView == null) {
			holder = new AddContactRowViewHolder();
			convertView = _inflater.inflate(R.layout.list_item_member_add_contact_button_one_column, null);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.headline = (TextView) convertView.findViewById(R.id.headline);
			holder.picture = (ImageView) convertView.findViewById(R.id.picture);
			holder.addToContacts = (AddContactButton) convertView.findViewById(R.id.add_to_contacts_Button);
			holder.alreadyInContactLayout = convertView.findViewById(R.id.already_in_contact);
			holder.addToContacts.initStatus();
			convertView.setTag(holder);
		} else
			holder = (AddContactRowViewHolder) convertView.getTag();
		setBaseContents(holder, user);
		// Distance selects the row state: above 1 shows the add button wired to this user, 0 marks
		// the user as a direct contact and hides both widgets, and anything else (for example 1)
		// shows the already-in-contact layout.
		if (user.getDistance() > 1) {
			holder.alreadyInContactLayout.setVisibility(View.GONE);
			holder.addToContacts.setVisibility(View.VISIBLE);
			if (holder.addToContacts != null) {
				holder.addToContacts.setTag(user);
				holder.addToContacts.setAnalyticsContext(analyticsContext);
				// The button gets this adapter and the user as its tag, so its own click can
				// update the row and the list.
				holder.addToContacts.setContactsAdapter(this);
				holder.addToContacts.refreshState(user);
			}
		} else if (user.getDistance() == 0) {
			// The bean itself is changed, so the bulk add skips this user: it only picks ASK or
			// FAILED rows.
			user.setAddContactState(AddContactState.DIRECT_CONTACT);
			holder.alreadyInContactLayout.setVisibility(View.GONE);
			holder.addToContacts.setVisibility(View.GONE);
		} else {
			holder.alreadyInContactLayout.setVisibility(View.VISIBLE);
			holder.addToContacts.setVisibility(View.GONE);
		}
		ImageManager.getInstance(context).loadRounded(user, holder.picture);
		return convertView;
	}
	
	/**
	 * Invite rows show the address book name and first email rather than setBaseContents, because
	 * the email is the key the bulk invite later matches on.
	 */
	private View createInviteContactItem(UserBean user, View convertView) {
		InviteContactRowViewHolder holder;
		if (convertView == null) {
			holder = new InviteContactRowViewHolder();
			convertView = _inflater.inflate(R.layout.list_item_member_invite_button, null);
			holder.fullname = (TextView) convertView.findViewById(R.id.fullname);
			holder.headline = (TextView) convertView.findViewById(R.id.headline);
			holder.picture = (ImageView) convertView.findViewById(R.id.picture);
			holder.inviteContacts = (InviteContactButton) convertView.findViewById(R.id.invite_contacts_button);
			convertView.setTag(holder);
		} else
			holder = (InviteContactRowViewHolder) convertView.getTag();
		holder.fullname.setText(user.getName());
		holder.headline.setText(user.getMail1());
		// Distance above 1 shows and wires the invite button, 0 hides it and marks the bean
		// DIRECT_CONTACT; other distances leave the visibility as the view already had it.
		if (user.getDistance() > 1) {
			holder.inviteContacts.setVisibility(View.VISIBLE);
			if (holder.inviteContacts != null) {
				holder.inviteContacts.setTag(user);
				holder.inviteContacts.setAnalyticsContext(analyticsContext);
				holder.inviteContacts.setContactsAdapter(this);
				holder.inviteContacts.refreshState(user);
			}
		} else if (user.getDistance() == 0) {
			user.setAddContactState(AddContactState.DIRECT_CONTACT);
			holder.inviteContacts.setVisibility(View.GONE);
		} 
		ImageManager.getInstance(context).loadRounded(user, holder.picture);
		return convertView;
	}
	

	/**
	 * Header rows take their title count from localCount or memberCount depending on the section
	 * type, not from the items that follow.
	 */
	private View createSectionItem(FindContactSectionViewBean section, View convertView) {
		SectionRowViewHolder holder;
		if (convertView == null) {
			holder = new SectionRowViewHolder();
			convertView = _inflater.inflate(R.layout.list_item_header_find_addressbook, null);
			holder.findTitle = (TextView) convertView.findViewById(R.id.title_find_textView);
			holder.actionButton = (Button) convertView.findViewById(R.id.action_button);
			convertView.setTag(holder);
		} else
			holder = (SectionRowViewHolder) convertView.getTag();
		switch(section.getType()){
			case INVITE :
				// Only a count of exactly 1 takes the singular string; 0 and 2 both read like "2
				// <plural text>".
				if (localCount == 1)
					holder.findTitle.setText(localCount + " " +context.getString(R.string.addressbook_one_contact_invite));
				else 
					holder.findTitle.setText(localCount + " " + context.getString(R.string.addressbook_contacts_invite));
				holder.actionButton.setText(R.string.addressbook_btn_invite_all);
				holder.actionButton.setEnabled(isInviteAllEnable);
				break;
			case ADD :
				if (memberCount == 1)
					holder.findTitle.setText(memberCount + " " +context.getString(R.string.addressbook_one_contact_add));
				else
					holder.findTitle.setText(memberCount + " " +context.getString(R.string.addressbook_contacts_add));
				holder.actionButton.setText(R.string.addressbook_btn_add_all);
				holder.actionButton.setEnabled(isAddAllEnable);
				break;
		}
		
		// onClick reads the section back from this tag to choose between invite all and add all.
		holder.actionButton.setTag(section);
		holder.actionButton.setOnClickListener(this);
		return convertView;
	}
	
	/**
	 * Uses "first last" only when both parts are non-null and non-empty; otherwise falls back to
	 * getName.
	 */
	private void setBaseContents(BaseRowViewHolder holder, UserBean user) {
		if (user.getFirstName() != null && user.getLastName() != null && !"".equals(user.getFirstName())	&& !"".equals(user.getLastName()))
			holder.fullname.setText(user.getFirstName() + " " + user.getLastName());
		else
			holder.fullname.setText(user.getName());
		holder.headline.setText(user.getHeadline());
		
	}


	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}
	
	public int getLocalCount() {
		return localCount;
	}

	public void setLocalCount(int localCount) {
		this.localCount = localCount;
	}
	
	@Override
	public void onClick(View v) {
		// The tag was set in createSectionItem, so every view clicked here is a header button.
		FindContactSectionViewBean section = (FindContactSectionViewBean) v.getTag();
		switch(section.getType()){
			case INVITE :
				// Inviting sends email to people outside the service, so it asks first; adding
				// members runs at once.
				showInviteAllConfirmDialog((Button) v);
				break;
			case ADD :
				addAllMembers((Button) v);
				break;
		}
	}
	private void showInviteAllConfirmDialog(final Button v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The placeholder in the confirmation text is filled with localCount turned into a string.
		builder.setMessage(String.format(context.getString(R.string.addressbook_invite_all_confirmation),localCount+"")).setPositiveButton(
		  		context.getString(R.string.addressbook_invite_all_confirmation_confirm),
		      new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   dialog.cancel();
		        	   inviteAllContacts(v);
		           }
		       });
			builder.setNegativeButton(
					context.getString(R.string.addressbook_invite_all_confirmation_cancel),
			  		new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			AlertDialog alert = builder.create();
			alert.show();
	}


	/**
	 * Flow: onPreExecute disables the button and collects address book rows in ASK or FAILED
	 * state; doInBackground sends them in one call; onPostExecute applies each response to rows by
	 * email.
	 */
	private void inviteAllContacts(final Button button) {
		FindContactsAddressBookAsyncTask task = new FindContactsAddressBookAsyncTask(false) {
			// Filled on the UI thread in onPreExecute and read in doInBackground; AsyncTask makes
			// those writes visible to the background thread.
			final StringBuilder firstnames = new StringBuilder();
			final StringBuilder lastnames = new StringBuilder();
			final StringBuilder emails = new StringBuilder();
			ArrayList<InviteResponse> responses;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				isInviteAllEnable = false;
				button.setEnabled(isInviteAllEnable);
			
				boolean isFirst = true;
				for (int i = 0; i < _items.size(); i++) {
					if (((UserBean) _items.get(i)).isAddressBookBean()
							&& (((UserBean) _items.get(i)).getAddContactState() == AddContactState.ASK || ((UserBean) _items.get(i)).getAddContactState() == AddContactState.FAILED)) {
						if (!isFirst) {
							firstnames.append(",");
							lastnames.append(",");
							emails.append(",");
						} else
							isFirst = false;
						// Each selected row adds a "_" to the name lists, so all three lists keep
						// the same entry count: two rows a@x and b@y give firstnames "_,_" and
						// emails "a@x,b@y".
						firstnames.append("_");
						lastnames.append("_");
						emails.append(((UserBean) _items.get(i)).getMail1());
					}
				}
			}

			@Override
			protected ResultType doInBackground(Void... params) {
				// With nothing to send it returns before publishProgress, so no row is set to
				// IN_PROGRESS and the all-sent toast shows.
				if (StringUtils.isEmpty(emails.toString()))
					return ResultType.ALL_SENT;
				else publishProgress();
				Bundle bundle = new Bundle();
				bundle.putString("firstnames", firstnames.toString());
				bundle.putString("lastnames", lastnames.toString());
				bundle.putString("emails", emails.toString());
				// Count of comma-separated entries, such as 2 for "a@x,b@y".
				int count = emails.toString().split(",").length;
				try {
					// Row states are not changed here. The responses are applied on the UI thread
					// in onPostExecute, before notifyDataSetChanged.
					responses = ContentManager.getInstance(context).addContact(bundle, null, analyticsContext, count, true);
					// Runs only when addContact returned without throwing.
					DBManager.getInstance(context).insertInvitationsSent(responses);
				} catch (ApiException e) {
					Log.e("ELRELIO", "invite()", e, context);
					return ResultType.API_ERROR;
				} catch (UnauthorizedException e) {
					e.printStackTrace();
					return ResultType.UNAUTHORIZED;
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
					return ResultType.NO_INTERNET;
				}
				return ResultType.ALL_SENT;
			}

			@Override
			protected void onPostExecute(ResultType result) {
				boolean isNotAllSent = false;
				// Stays null when the call threw, so the error result goes unchanged to the base
				// handler, which resets the rows.
				if (responses != null) {
					for (int ii = 0; ii < responses.size(); ii++) {
						InviteResponse inviteResponse = responses.get(ii);
						for (int i = 0; i < _items.size(); i++) {
							// Matching is by the first email; every row with that email gets the
							// same state.
							if (inviteResponse.getKey().equals(((UserBean) _items.get(i)).getMail1())) {
								if ("Conflict".equals(inviteResponse.getType()))
									((UserBean) _items.get(i)).setAddContactState(AddContactState.ALREADY_SEND);
								else if ("Created".equals(inviteResponse.getType()))
									((UserBean) _items.get(i)).setAddContactState(AddContactState.DONE);
								else {
									((UserBean) _items.get(i)).setAddContactState(AddContactState.ASK);
									// Any type other than Conflict or Created puts the row back to
									// ASK so it is picked up again, and turns the outcome into
									// NOT_ALL_SENT.
									isNotAllSent = true;
								}
							}
						}
					}
				}
				super.onPostExecute(isNotAllSent ? ResultType.NOT_ALL_SENT : result);
			}
		};
		// From API 11 on, execute runs tasks one after another, so the thread pool is used to let
		// this task run beside others.
		if (Build.VERSION.SDK_INT >= 11)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			task.execute();
	}

	/**
	 * Same flow as inviteAllContacts, but for member rows (not address book entries) and keyed by
	 * id instead of email.
	 */
	private void addAllMembers(final Button button) {
		FindContactsAddressBookAsyncTask task = new FindContactsAddressBookAsyncTask(true) {
			final StringBuilder ids = new StringBuilder();
			ArrayList<InviteResponse> responses;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				isAddAllEnable = false;
				button.setEnabled(isAddAllEnable);
			
				boolean isFirst = true;
				for (int i = 0; i < _items.size(); i++) {
					if (!((UserBean) _items.get(i)).isAddressBookBean()
							&& (((UserBean) _items.get(i)).getAddContactState() == AddContactState.ASK || ((UserBean) _items.get(i)).getAddContactState() == AddContactState.FAILED)) {
						if (!isFirst)
							ids.append(",");
						else
							isFirst = false;
						// Ids are joined with commas, e.g. 12 and 15 give "12,15" and a count of
						// 2.
						ids.append(((UserBean) _items.get(i)).getId());
					}
				}
			}

			@Override
			protected ResultType doInBackground(Void... params) {
				if (StringUtils.isEmpty(ids.toString()))
					return ResultType.ALL_SENT;
				else publishProgress();
				Bundle bundle = new Bundle();
				bundle.putString("id", ids.toString());
				int count = ids.toString().split(",").length;
				try {
					// Unlike the invite path, nothing is written to DBManager here.
					responses = ContentManager.getInstance(context).addContact(bundle, null, analyticsContext, count, false);
				} catch (ApiException e) {
					Log.w("ELRELIO", "sendInvite ApiException", context);
					return ResultType.API_ERROR;
				} catch (UnauthorizedException e) {
					Log.w("ELRELIO", "sendInvite UnauthorizedException", context);
					return ResultType.UNAUTHORIZED;
				} catch (NoInternetConnectionException e) {
					Log.w("ELRELIO", "sendInvite NoInternetConnectionException", context);
					return ResultType.NO_INTERNET;
				}
				return ResultType.ALL_SENT;
			}

			@Override
			protected void onPostExecute(ResultType result) {
				boolean isNotAllSent = false;
				if (responses != null) {
					for (int ii = 0; ii < responses.size(); ii++) {
						InviteResponse inviteResponse = responses.get(ii);
						for (int i = 0; i < _items.size(); i++) {
							UserBean user = (UserBean) _items.get(i);
							Log.d("ELRELIO", inviteResponse.getType(), context);
							// Rows are matched to responses by id with equals, so both must hold
							// equal values of the same type.
							if (inviteResponse.getId().equals(user.getId())) {
								if ("Conflict".equals(inviteResponse.getType()))
									user.setAddContactState(AddContactState.ALREADY_SEND);
								else if ("Created".equals(inviteResponse.getType()))
									user.setAddContactState(AddContactState.DONE);
								else {
									user.setAddContactState(AddContactState.ASK);
									isNotAllSent = true;
								}
							}
						}
					}
				}
				super.onPostExecute(isNotAllSent ? ResultType.NOT_ALL_SENT : result);
			}
		};
		if (Build.VERSION.SDK_INT >= 11)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			task.execute();
	}
	
	public boolean isAddAllEnable() {
		return isAddAllEnable;
	}

	public void setAddAllEnable(boolean isAddAllEnable) {
		this.isAddAllEnable = isAddAllEnable;
	}

	public boolean isInviteAllEnable() {
		return isInviteAllEnable;
	}

	public void setInviteAllEnable(boolean isInviteAllEnable) {
		this.isInviteAllEnable = isInviteAllEnable;
	}
	
	/**
	 * XOR picks the rows of one section: for the member list (true) the non address book rows,
	 * otherwise the address book rows.
	 */
	private void resetAllButton(boolean isElrelioMemberList){
		for (int i = 0; i < _items.size(); i++) { 
			// members for the member list, address book entries otherwise
			if (((UserBean) _items.get(i)).isAddressBookBean() ^ isElrelioMemberList) {
				if(((UserBean) _items.get(i)).getAddContactState() != AddContactState.ASK){
					((UserBean)_items.get(i)).setAddContactState(AddContactState.ASK);
				}
			}
		}
		// Only the flag for the section that was sent is re-enabled; the other section's button is
		// untouched.
		if(isElrelioMemberList){
			isAddAllEnable = true;
		}else{
			isInviteAllEnable = true;
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Marks the same rows onPreExecute selected (ASK or FAILED in the chosen section) as
	 * IN_PROGRESS so their buttons show the pending state before the reply.
	 */
	private void fireAllButton(boolean isElrelioMemberList){
		for (int i = 0; i < _items.size(); i++) {
			if (((UserBean) _items.get(i)).isAddressBookBean() ^ isElrelioMemberList) {
				if(((UserBean) _items.get(i)).getAddContactState() == AddContactState.ASK || ((UserBean) _items.get(i)).getAddContactState() == AddContactState.FAILED){
					((UserBean) _items.get(i)).setAddContactState(AddContactState.IN_PROGRESS);
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Shared lifecycle for both bulk tasks; subclasses call super so the event is logged and the
	 * result is turned into row states and a toast.
	 */
	private abstract class FindContactsAddressBookAsyncTask extends AsyncTask<Void, Void, ResultType> {

		/**
		 * True for adding members, false for inviting address book contacts; picks both the rows
		 * and the messages.
		 */
		protected boolean isElrelioMemberList;

		public FindContactsAddressBookAsyncTask(boolean isElrelioMemberList) {
			super();
			this.isElrelioMemberList = isElrelioMemberList;
		}

		protected void onPreExecute() {
			if(isElrelioMemberList){
				EventLogger.onActionEvent(context, "address_book_added_all");
			}else{
				EventLogger.onActionEvent(context, "address_book_invited_all");
			}
		}
		
		/**
		 * Runs on the UI thread after publishProgress, which is the only point where rows become
		 * IN_PROGRESS.
		 */
		protected void onProgressUpdate(Void... values) {
			fireAllButton(isElrelioMemberList);
		}

		/**
		 * Error results reset the section to ASK and re-enable its button; ALL_SENT leaves the
		 * button disabled.
		 */
		protected void onPostExecute(ResultType result) {
			switch (result) {
			case NO_INTERNET:
				resetAllButton(isElrelioMemberList);
				Toast.makeText(context, context.getString(R.string.error_no_connection), Toast.LENGTH_SHORT).show();
				break;
			case API_ERROR:
				resetAllButton(isElrelioMemberList);
				Toast.makeText(context, context.getString(R.string.error_connection_server), Toast.LENGTH_SHORT).show();
				break;
			case UNAUTHORIZED:
				resetAllButton(isElrelioMemberList);
				Toast.makeText(context, context.getString(R.string.error_unauthorized), Toast.LENGTH_SHORT).show();
				break;
			case ALL_SENT:
				notifyDataSetChanged();
				if(isElrelioMemberList){
					Toast.makeText(context, context.getString(R.string.addressbook_all_dcr_sent), Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(context, context.getString(R.string.addressbook_all_invitation_sent), Toast.LENGTH_SHORT).show();
				}
				break;
			// Rows already hold their new states from the subclass, so this re-enables the button
			// and redraws with those states.
			case NOT_ALL_SENT:
				notifyDataSetChanged();
				if(isElrelioMemberList){
					isAddAllEnable = true;
					Toast.makeText(context, context.getString(R.string.addressbook_not_all_dcr_sent), Toast.LENGTH_SHORT).show();
				}else{
					isInviteAllEnable = true;
					Toast.makeText(context, context.getString(R.string.addressbook_not_all_invitation_sent), Toast.LENGTH_SHORT).show();
				}
				notifyDataSetChanged();
				break;
			}
		}
	}

	
	/**
	 * Cached child views for user rows, stored in the row's tag.
	 */
	private class BaseRowViewHolder {
		TextView fullname;
		TextView headline;
		ImageView picture;
	}
	
	/**
	 * Adds the add button and already-in-contact layout, toggled by distance in
	 * createAddContactItem.
	 */
	private class AddContactRowViewHolder extends BaseRowViewHolder {
		AddContactButton addToContacts;
		View alreadyInContactLayout;
	}
	
	private class InviteContactRowViewHolder extends BaseRowViewHolder{
		InviteContactButton inviteContacts;
		
	}
	/**
	 * Not a BaseRowViewHolder, because headers have no name, headline or picture.
	 */
	private class SectionRowViewHolder {
		TextView findTitle;
		Button actionButton;
	}
	
	/**
	 * Call before rows are bound; rows already on screen keep their old value until they are bound
	 * again.
	 */
	public void setAnalyticsContext(String analyticsContext) {
		this.analyticsContext = analyticsContext;
	}

}
