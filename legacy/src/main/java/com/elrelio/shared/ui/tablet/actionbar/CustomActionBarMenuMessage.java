/*
 * Builds the action bar for one open message: delete, reply, an optional reply-all and forward.
 * The listener acts on the MessageBean held by the instance. Reply, reply-all and forward set a
 * flag on that same bean and pass it to the compose screen, shown as a popin on tablets or as
 * MessageNewActivity on phones. Delete asks for confirmation, starts the server delete in a
 * background AsyncTask, marks the bean deleted, posts a status event and, on phones, finishes the
 * activity with the message's id, read and deleted flags as its result.
 */
package com.elrelio.shared.ui.tablet.actionbar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CustomActionBarMenuBean;
import com.elrelio.shared.bean.MessageBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.MessageChangeStatusEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.MessageNewFragment;
import com.elrelio.shared.ui.phone.MessageNewActivity;
import com.elrelio.shared.ui.tablet.popin.MessageNewPopinFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class CustomActionBarMenuMessage extends BaseCustomActionBarMenu {

	/**
	 * Stays null with the context-only constructor, and then createMenuItems returns null. Every
	 * branch of the listener reads this field.
	 */
	private MessageBean messageBean;

	public CustomActionBarMenuMessage(FragmentActivity context) {
		super(context);
	}

	public CustomActionBarMenuMessage(MessageBean messageBean, FragmentActivity context) {
		super(context);
		this.messageBean = messageBean;
	}

	@Override
	public ArrayList<CustomActionBarMenuBean> createMenuItems() {
		if (messageBean != null){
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
				if (v.getId() == MSG_DELETE){
					popupDeleteMessage();
				}
				else if (v.getId() == MSG_REPLY) {
					// Reply does nothing when there are no recipients, or when the first recipient
					// has a null id.
					if (!messageBean.getRecipients().isEmpty()) {
						// get(0) is cast to UserBean, so the recipients list is expected to hold
						// UserBean instances.
						if(((UserBean) messageBean.getRecipients().get(0)).getId() != null) {
							// this to notify the reply to indiv.
							messageBean.setReplyToAll(false);

							// Both paths pass the same flagged bean: the popin passes it through
							// MessageNewFragment.newInstance, and the phone path passes it as the
							// "extra_message_bean" intent extra.
							if (Utils.isTablet(context)) {
								// Show the new message popin
								MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, messageBean));
								newFragment.show(context.getSupportFragmentManager(), "dialog");
							}
							else{
								// Create new activity
								Intent intent = new Intent(context, MessageNewActivity.class);
								intent.putExtra("extra_message_bean", messageBean);
								context.startActivity(intent);
							}
						}
					}
				}
				else if (v.getId() == MSG_REPLY_ALL) {
					// These are the same recipient checks as reply. Only the value given to
					// setReplyToAll differs.
					if (!messageBean.getRecipients().isEmpty()) {
						if(((UserBean) messageBean.getRecipients().get(0)).getId() != null) {
							// this to notify the reply to all.
							messageBean.setReplyToAll(true);

							if (Utils.isTablet(context)) {
								// Show the new message popin
								MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, messageBean));
								newFragment.show(context.getSupportFragmentManager(), "dialog");
							}
							else{
								// Create new activity
								Intent intent = new Intent(context, MessageNewActivity.class);
								intent.putExtra("extra_message_bean", messageBean);
								context.startActivity(intent);
							}
						}
					}
				}
				else if (v.getId() == MSG_FORWORD) {
					// this to notify the forward reply.
					messageBean.setForward(true);

					// Forward has no recipient check. The listener sets flags but never clears
					// them, so a bean used for reply-all and then forward carries both replyToAll
					// and forward.
					if (Utils.isTablet(context)) {
						// Show the new message popin
						MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, messageBean));
						newFragment.show(context.getSupportFragmentManager(), "dialog");
					}
					else{
						// Create new activity
						Intent intent = new Intent(context, MessageNewActivity.class);
						intent.putExtra("extra_message_bean", messageBean);
						context.startActivity(intent);

					}
				}
			}
		};
	}

	/**
	 * Only reached when messageBean is non-null, because createMenuItems checks it first.
	 */
	private ArrayList<CustomActionBarMenuBean> getMenu() {
		final ArrayList<CustomActionBarMenuBean> items = new ArrayList<CustomActionBarMenuBean>();

		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_delete, MSG_DELETE).setType(2));
		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_reply, MSG_REPLY).setType(2));
		// Reply-all is added only when there is more than one recipient and the message is not
		// from the outbox. Three recipients on an inbox message gives four items; one recipient,
		// or any outbox message, gives three.
		if (messageBean.getRecipients().size() > 1 && !messageBean.isOutboxMessage()) items.add(new CustomActionBarMenuBean(R.drawable.ic_action_reply_all, MSG_REPLY_ALL).setType(2));
		items.add(new CustomActionBarMenuBean(R.drawable.ic_action_forward, MSG_FORWORD).setType(2));

		return items;
	}

	/**
	 * The dialog is cancelable, so the back key or the No button dismisses it and nothing is
	 * deleted.
	 */
	private void popupDeleteMessage(){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(context.getString(R.string.message_delete_confirm))
		.setCancelable(true)
		.setPositiveButton(context.getString(android.R.string.yes), new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{
				// Deletion runs in the background, so the message is marked deleted and closed at
				// once; a failed server call then shows an error toast.
				deleteMessage(context, messageBean);
				// setDeleted must run before closeMessage, which posts the bean and puts
				// isDeleted() into the phone result.
				messageBean.setDeleted(true);
				closeMessage();
			}
		})
		.setNegativeButton(context.getString(android.R.string.no), new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Static and independent of any menu instance. It reads only messageBean.getId() and reports
	 * failure with a toast shown through the given context.
	 */
	public static void deleteMessage(final Context context, final MessageBean messageBean){
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(final Void... params) {
				// Stays false when any of the caught exceptions occurs; onPostExecute then shows
				// the error toast.
				Boolean result = false;
				// Do the delete
				try {
					// null is passed as the second argument. A false return leads to the same
					// toast as an exception does.
					result = ContentManager.getInstance(context).delete(messageBean.getId(), null);
				} catch (ApiException e) {
					// Only ApiException is written to the app log. The unauthorized and
					// no-connection cases are printed to the stack trace, and all three leave
					// result false.
					Log.e("ELRELIO", "deleteInbox()", e, context);
				} catch (UnauthorizedException e) {
					e.printStackTrace();
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onPostExecute(final Boolean result) {
				// onPostExecute runs on the main thread, where a Toast can be shown. A successful
				// delete shows nothing.
				if (!result) {
					Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
				}
			}
		};
		// executeOnExecutor exists only from API 11. It runs the task on the shared thread pool
		// instead of the default executor, and older versions fall back to execute().
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		else {
			task.execute();
		}
	}

	/**
	 * Posts MessageChangeStatusEvent with the bean for bus subscribers. On phones only, it then
	 * sets the activity result and finishes the activity; on tablets the current screen stays
	 * open.
	 */
	public void closeMessage() {
		BusProvider.getInstance().post(new MessageChangeStatusEvent(messageBean));

		if(!Utils.isTablet(context)){

			Intent result = new Intent();
			result.putExtra("extra_message_id", messageBean.getId());
			result.putExtra("extra_message_read", messageBean.isRead());
			result.putExtra("extra_message_deleted", messageBean.isDeleted());
			// setResult only reaches the caller if this activity was started for a result. The
			// three extras carry the bean's current id, read state and deleted state.
			context.setResult(Activity.RESULT_OK, result);
			context.finish();
		}
	}
}
