/*
 * Builds the long-press menu for a contact and carries out the entry the user picks.
 * createMenuItems chooses one of three item lists from the UserBean's pending request and
 * distance, and tags each item with a numeric id. createMenuItemsListener returns a click listener
 * that switches on that same id to place calls, open Skype, compose messages, export the contact,
 * show cards or profile, add, confirm or decline the contact through the AddContactButton, or
 * delete it. On tablets screens open as sliding fragments or popins, and on phones as activities.
 * The optional account adapter and delete flag are set through chained setters before the menu is
 * built.
 */
package com.elrelio.shared.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.AccountAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.LongClickMenuBean;
import com.elrelio.shared.bean.MessageBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContactsSaveManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.ContactDeleteEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.ContactCardsPagerFragment;
import com.elrelio.shared.ui.fragment.MessageNewFragment;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.phone.ContactCardActivity;
import com.elrelio.shared.ui.phone.MessageNewActivity;
import com.elrelio.shared.ui.phone.PendingRequestDetailsActivity;
import com.elrelio.shared.ui.phone.ProfileActivity;
import com.elrelio.shared.ui.tablet.popin.MessageNewPopinFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.ui.view.PhoneCallDialog;
import com.elrelio.shared.ui.view.SkypeDialog;

import java.util.ArrayList;

public class ContactMenuFactory implements IMenuFactory {

	/**
	 * Activity used for strings, resource flags, starting activities and, through its support
	 * fragment manager, showing dialogs.
	 */
	private ActionBarActivity context;
	/**
	 * Passed on to the profile screen, as a fragment argument on tablets and as the
	 * "extra_context" extra on phones.
	 */
	private String analyticsContext;
	/**
	 * When true, the my-contact list gains the delete entry (id 11); it is false unless
	 * setDeleteContact is called.
	 */
	private boolean isDeleteContact;
	/**
	 * Needed by the export entry (id 6); while it is null, picking that entry only closes the
	 * menu.
	 */
	private AccountAdapter accountAdapter;
	
	public ContactMenuFactory(ActionBarActivity context, String analyticsContext) {
		this.analyticsContext = analyticsContext;
		this.context = context;
	}

	
	/**
	 * The bean is cast to UserBean when the listener is created, so any other BaseBean throws
	 * here. The ids tested below must match those given in the three list builders. viewLongClick
	 * must contain add_to_contacts_Button for ids 10, 41 and 42.
	 */
	@Override
	public AdapterView.OnItemClickListener createMenuItemsListener(final View viewLongClick,final AlertDialog longClickAlertDialog,BaseBean bean) {
		final UserBean userBean = (UserBean) bean;
		return new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The menu is closed before any action, even for an id that matches no branch.
				longClickAlertDialog.dismiss();
				
				if (id == 1L) {
					// With exactly one number the dialer opens directly; with several a chooser
					// dialog lists them.
					if (userBean.getAllPhonesList().size() == 1) {
						StartExternalActivity.phone(context,
								userBean.getAllPhonesList().get(0).getNumber());
					} else {
						startCallContactDialog(userBean);
					}
				} else if (id == 2L) {
					askPhoneNumber(userBean);
				} else if (id == 3L) {
					if (userBean.getAllSkypeNamesList().size() == 1) {
						// The resource flag gates the direct launch; when it is false, a contact
						// with one Skype name gets no action.
						if (context.getResources().getBoolean(R.bool.start_skype)) {
							StartExternalActivity.skype(context, userBean
									.getAllSkypeNamesList().get(0).getValue());
						}
					} else {
						startSkypeDialog(userBean);
					}
				} else if (id == 4L) {
					askSkypeNumber(userBean);
				} else if (id == 5L) {
					MessageBean messageBean = new MessageBean();
					// The contact goes in as the sender of an empty message, and the bean is
					// passed as the message with no user, unlike id 8.
					messageBean.setSender(userBean);

					startMessageNewActivity(messageBean, null);
				} else if (id == 6L) {
					if (accountAdapter != null) {
						ContactsSaveManager.show(context, null, userBean, accountAdapter, true); 
					}
				} else if (id == 7L) {
					startBusinessCardActivity(userBean);
				} else if (id == 8L) {
					// Forwarding a profile passes the contact as the user, with no message.
					startMessageNewActivity(null, userBean);
				}  else if (id == 9L) {
					startProfileActivity(userBean);
				} else if (id == 10L) {
					AddContactButton addToContacts = (AddContactButton) viewLongClick.findViewById(R.id.add_to_contacts_Button);
					// Calling the button's own onClick reuses its add-contact handling instead of
					// repeating it here.
					addToContacts.onClick(addToContacts);
				} else if (id == 11L) {
					deleteContact(userBean);
				} else if (id == 41L) {
					AddContactButton addToContacts = (AddContactButton) viewLongClick.findViewById(R.id.add_to_contacts_Button);
					// getRequestBean is non-null here because ids 41 to 43 only come from the
					// pending-request list, which createMenuItems picks when the request exists.
					// Accept sets confirm with ignore false; decline (42) sets confirm with ignore
					// true, then both go through the same button.
					userBean.getRequestBean().setConfirm(true);
					userBean.getRequestBean().setIgnore(false);
					addToContacts.onClick(addToContacts);
				} else if (id == 42L) {
					AddContactButton addToContacts = (AddContactButton) viewLongClick.findViewById(R.id.add_to_contacts_Button);
					userBean.getRequestBean().setConfirm(true);
					userBean.getRequestBean().setIgnore(true);
					addToContacts.onClick(addToContacts);
				} else if (id == 43L) {
					startRequestDetailActivity(userBean);
				} 
			}
		};
	}
	
	/**
	 * A pending request wins whatever the distance; otherwise distance 0 or above 1 gives the
	 * member list and distance 1 the contact list. For example, distance 3 with no request gives
	 * ids 10, 5, 8, 9. A negative distance falls through and returns null.
	 */
	@Override
	public ArrayList<LongClickMenuBean> createMenuItems(BaseBean bean) {
		UserBean userBean = (UserBean) bean;
		
		if (userBean.getRequestBean() != null) {
			return getPendingRequestLongClickMenuItem();
		} else if (userBean.getDistance() > 1 || userBean.getDistance() == 0) {
			return getMemberLongClickMenuItem();
		}

		// Only distance 1 or a negative distance reaches this test.
		if (userBean.getDistance() == 1) {
			return getMyContactLongClickMenuItem(userBean);
		}
		
		return null;
	}


	/**
	 * Returns this so it can be chained after the constructor.
	 */
	public ContactMenuFactory setAccountAdapter(AccountAdapter accountAdapter) {
		this.accountAdapter = accountAdapter;
		return this;
	}
	
	/**
	 * Chainable as well; it only affects lists built after the call.
	 */
	public ContactMenuFactory setDeleteContact(boolean isDeleteContact) {
		this.isDeleteContact = isDeleteContact;
		return this;
	}

   /****************************************
    * LONGCLICKMENU
    ***************************************/
	protected ArrayList<LongClickMenuBean> getMemberLongClickMenuItem() {
		ArrayList<LongClickMenuBean> menuBean = new ArrayList<LongClickMenuBean>();
		
		// Add order is display order; each third argument is the id the listener switches on.
		menuBean.add(new LongClickMenuBean(context.getString(R.string.add), R.drawable.ic_action_add_contact_dark, 10L));
		menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_send_message), R.drawable.ic_action_mail_dark, 5L));
		menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_forward_profile), R.drawable.ic_action_forward_dark, 8L));
		menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_view_profile), R.drawable.ic_action_profile_dark, 9L));

		return menuBean;
	}

	protected ArrayList<LongClickMenuBean> getMyContactLongClickMenuItem(UserBean user) {
		ArrayList<LongClickMenuBean> menuBean = new ArrayList<LongClickMenuBean>();

		// Exactly one call entry is added: id 1 to call or id 2 to ask for a number. Skype below
		// follows the same rule with ids 3 and 4.
		if (user.hasPhones()) {
			menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_call_contact), R.drawable.ic_action_call_dark, 1L));
		} else {
			menuBean.add(new LongClickMenuBean(context.getString(R.string.call_ask_for_number), R.drawable.ic_action_call_dark, 2L));
		}
		
		if (user.hasSkypeNames()) {
			if (user.getAllSkypeNamesList().size() == 1) {
				// With a single name the label shows it, for example "Skype : " followed by that
				// name.
				menuBean.add(new LongClickMenuBean("Skype : " + user.getAllSkypeNamesList().get(0).getValue(), R.drawable.ic_action_skype_dark, 3L));
			} else {
				menuBean.add(new LongClickMenuBean("Skype", R.drawable.ic_action_skype_dark, 3L));
			}
		} else {
			menuBean.add(new LongClickMenuBean(context.getString(R.string.call_ask_for_skype), R.drawable.ic_action_skype_dark, 4L));
		}
		
		menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_send_message), R.drawable.ic_action_mail_dark, 5L));

		// The export entry is added only when this resource flag is true.
		if (context.getResources().getBoolean(R.bool.export_one_contact_to_addressbook)) {
			menuBean.add(new LongClickMenuBean(context.getString(R.string.add_to_phone_contacts), R.drawable.ic_card_mobile_save, 6L));
		}

		menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_cards), R.drawable.ic_action_cards_dark, 7L));
		menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_forward_profile), R.drawable.ic_action_forward_dark, 8L));		
		menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_view_profile), R.drawable.ic_action_profile_dark, 9L));
		
		// The delete entry is appended last, only when setDeleteContact(true) was called.
		if (isDeleteContact) {
			menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_delete_contact), R.drawable.ic_action_delete_dark, 11L));
		}

		return menuBean;
	}

	protected ArrayList<LongClickMenuBean> getPendingRequestLongClickMenuItem() {
		ArrayList<LongClickMenuBean> menuBean = new ArrayList<LongClickMenuBean>();

		// Confirm, decline, view profile and see details; ids 41 to 43 are handled only for this
		// list.
		menuBean.add(new LongClickMenuBean(context.getString(R.string.confirm_to_contact_ask), R.drawable.ic_action_done_dark, 41L));
		menuBean.add(new LongClickMenuBean(context.getString(R.string.request_decline), R.drawable.ic_action_delete_dark, 42L));
		menuBean.add(new LongClickMenuBean(context.getString(R.string.menu_view_profile), R.drawable.ic_action_profile_dark, 9L));
		menuBean.add(new LongClickMenuBean(context.getString(R.string.request_see_details), R.drawable.ic_action_see_details_dark, 43L));

		return menuBean;
	}
	
	public void startProfileActivity(UserBean userBean) {
		// Nothing opens for a null bean or an empty id.
		if (userBean != null && !StringUtils.isEmpty(userBean.getId())) {
			// Tablets add a sliding profile fragment; phones start ProfileActivity with the bean
			// and the analytics context as extras.
			if (Utils.isTablet(context)) {
				new BaseContainerSlidingFragment<>(ProfileFragment.newInstance(userBean, this.analyticsContext)).addSlide(context);
			} else {
				Intent ite = new Intent(context, ProfileActivity.class);
				ite.putExtra("extra_user_bean", userBean);
				ite.putExtra("extra_context", this.analyticsContext);
				context.startActivity(ite);
			}
		}
	}
	
	public void startMessageNewActivity(MessageBean messageBean, UserBean userBean) {
		// On tablets the compose screen is a popin shown under the tag "dialog". On phones each
		// bean becomes an extra only when non-null.
		if (Utils.isTablet(context)) {
	        MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(userBean, messageBean));
	        newFragment.show(context.getSupportFragmentManager(), "dialog");
	    } else {
		    Intent ite = new Intent(context, MessageNewActivity.class);
			if (messageBean != null) {
				ite.putExtra("extra_message_bean", messageBean);
			}
			if (userBean != null) {
				ite.putExtra("extra_user_bean", userBean);
			}
			context.startActivity(ite);
	    }
	}
	
	public void startCallContactDialog(UserBean userBean) {
    	// Nothing is shown for a contact without phones. Any fragment already under the tag
    	// "dialog", including the compose popin, is removed in the same transaction, and
    	// back-stack entry lets Back undo it.
    	if (userBean.hasPhones()) {
	        FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
	        Fragment prev = context.getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            
	        PhoneCallDialog.newInstance(userBean).show(ft, "dialog");
    	}
    }
	
	public void askPhoneNumber(UserBean bean) {
		// Logs the action, then opens a prefilled request message.
		EventLogger.onActionEvent(context, "ask_phone");
		
		MessageBean messageBean = new MessageBean();
		
		messageBean.setSender(bean);
		messageBean.setShareArticle(true);
		messageBean.setSubject(context.getString(R.string.ask_phone_number_message_title));
		// The body format gets the contact's first name first and the local user's name second.
		messageBean.setMessage(String.format(context.getString(R.string.ask_phone_number_message_body), bean.getFirstName(), ContentManager.getInstance(context).getLocalMe().getName()));
		
		startMessageNewActivity(messageBean, null);
	}
	
	public void askSkypeNumber(UserBean bean) {
		EventLogger.onActionEvent(context, "ask_skype");
		
		MessageBean messageBean = new MessageBean();
		
		messageBean.setSender(bean);
		messageBean.setShareArticle(true);
		messageBean.setSubject(context.getString(R.string.ask_phone_number_message_title));
		// Same steps as askPhoneNumber, with the Skype request body.
		messageBean.setMessage(String.format(context.getString(R.string.ask_skype_message_body), bean.getFirstName(), ContentManager.getInstance(context).getLocalMe().getName()));
		
		startMessageNewActivity(messageBean, null);
	}
	
	public void startBusinessCardActivity(UserBean userBean) {
		// Tablets slide in the cards pager; phones start ContactCardActivity.
		if (Utils.isTablet(context)) {
			new BaseContainerSlidingFragment<>(
					ContactCardsPagerFragment.newInstance(userBean, false)).addSlide(context);
		} else {
			Intent intent = new Intent(context, ContactCardActivity.class);
			intent.putExtra("extra_user_bean", userBean);
			// false here matches the false given to the pager on tablets.
			intent.putExtra("extra_contact_cards", false);
			context.startActivity(intent);
		}
	}
	
	public void startSkypeDialog(UserBean userBean) {
    	if (userBean.hasSkypeNames()) {
	        FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
	        Fragment prev = context.getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            
            // Same tag replacement and back stack as startCallContactDialog.
            SkypeDialog.newInstance(userBean).show(ft, "dialog");
    	}
    }
	
	private void startRequestDetailActivity(UserBean bean) {
		// Always starts an activity, on tablets as well.
		Intent ite = new Intent(context, PendingRequestDetailsActivity.class);
		ite.putExtra("extra_user_bean", bean);
		context.startActivity(ite);
	}
	
	/**
	 * Asks before deleting. Yes shows a "deleting" toast and starts the background delete; No or
	 * cancelling sends nothing.
	 */
	public void deleteContact(final UserBean userBean) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(context.getString(R.string.contact_delete_confirm_msg))
		       .setCancelable(true)
		       .setPositiveButton(context.getString(android.R.string.yes), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   Toast.makeText(context, context.getString(R.string.contact_delete_deleting), Toast.LENGTH_LONG).show();
		        	   deleteContactSend(context, userBean);
		           }
		       })
		       .setNegativeButton(context.getString(android.R.string.no), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });

		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * The server call runs off the UI thread. An ApiException, UnauthorizedException or
	 * NoInternetConnectionException makes the result false, which shows the failure toast.
	 */
	private void deleteContactSend(final Context context, final UserBean baseBean) {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			
			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					Bundle params2 = new Bundle();
					// The request carries only the contact id, under the key "id".
					params2.putString("id", baseBean.getId());
					return ContentManager.getInstance(context).deleteContact(params2);
				} catch (ApiException e) {
					Log.e("ELRELIO", "deleteContact()", e, context);
				} catch (UnauthorizedException e) {
					e.printStackTrace();
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
				}
				return false;
			}
			
			@Override
			protected void onPostExecute(Boolean result) {
				if (result) {
					Toast.makeText(context, context.getString(R.string.contact_delete_success), Toast.LENGTH_LONG).show();
					// The delete event is posted only after the server call succeeds.
					notifyDeleteContact(baseBean);
				} else {
					Toast.makeText(context, context.getString(R.string.contact_delete_failure), Toast.LENGTH_LONG).show();
				}
			}
		};
		
		// From Honeycomb on, execute() runs tasks one at a time, so the thread pool is named to
		// run this in parallel; older versions already run tasks in parallel with execute().
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}
	
	private void notifyDeleteContact(UserBean userBean) {
    	// Posts on the shared bus so subscribers can react to the deleted contact.
    	BusProvider.getInstance().post(new ContactDeleteEvent(userBean));
    }
}
