/*
 * Builds the long-press menu for a message and acts on the chosen item. createMenuItems picks an
 * outbox or inbox item list, tagging each entry with a numeric id. createMenuItemsListener maps
 * the tapped id back to reply, reply-all, details, forward, delete or read-state actions. Each
 * action branches on Utils.isTablet: a popin dialog or a bus event on tablets, and an activity
 * carrying the message under "extra_message_bean" on phones. Deletion and read-state changes are
 * posted through BusProvider so that listening views can update.
 */
package com.elrelio.shared.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.LongClickMenuBean;
import com.elrelio.shared.bean.MessageBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.event.MessageChangeDeleteEvent;
import com.elrelio.shared.event.MessageChangeStatusEvent;
import com.elrelio.shared.event.MessageSelectedEvent;
import com.elrelio.shared.ui.fragment.MessageFragment;
import com.elrelio.shared.ui.fragment.MessageNewFragment;
import com.elrelio.shared.ui.phone.MessageActivity;
import com.elrelio.shared.ui.phone.MessageNewActivity;
import com.elrelio.shared.ui.tablet.popin.MessageNewPopinFragment;

import java.util.ArrayList;

public class MessageMenuFactory implements IMenuFactory {

	private Fragment fragment;
	private Context context;
	private String analyticsContext;

	public MessageMenuFactory(Fragment fragment, final String analyticsContext) {
		this.fragment = fragment;
		this.analyticsContext = analyticsContext;
		// Taken once, so the fragment must already be attached; getActivity() returns null before
		// that, and every later getString or dialog would then fail.
		this.context = fragment.getActivity();
	}

	@Override
	public ArrayList<LongClickMenuBean> createMenuItems(BaseBean bean) {
		// The bean must be a MessageBean, otherwise this cast throws ClassCastException.
		MessageBean messageBean = (MessageBean) bean;
		// Outbox messages get a fixed four-item menu; other messages get a menu that depends on
		// the recipient count and the read flag.
		return messageBean.isOutboxMessage() ? getMessageSendLongClickMenuItem()
				: getMessageReadLongClickMenuItem(
						messageBean.getRecipients().size(),
						messageBean.isRead());
	};

	@Override
	public AdapterView.OnItemClickListener createMenuItemsListener(final View view,
			final AlertDialog longClickAlertDialog, BaseBean bean) {

		final MessageBean messageBean = (MessageBean) bean;

		return new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Dismissing first closes the menu before any new activity or confirmation dialog
				// appears.
				longClickAlertDialog.dismiss();
				// These ids must match those assigned in the two menu builders below; changing one
				// side without the other leaves the item doing nothing.
				if (id == 21L) {
					startMessageReplyActivity(messageBean, false);
				} else if (id == 22L) {
					startMessageReplyActivity(messageBean, true);
				} else if (id == 23L) {
					startMessageActivity(messageBean);
				} else if (id == 25L) {
					deleteMessage(messageBean);
				} else if (id == 24L) {
					startMessageForwardActivity(messageBean);
				} else if (id == 27L || id == 26L) {
					// mark as read / unread toggles the current state
					if (messageBean.isRead()) {
						notifyMessageReadStatus(messageBean, false);
						MessageFragment.changeReadtStatus(context, messageBean,
								false);
					} else {
						notifyMessageReadStatus(messageBean, true);
						MessageFragment.changeReadtStatus(context, messageBean,
								true);
					}
				}
			}
		};
	}

	protected ArrayList<LongClickMenuBean> getMessageSendLongClickMenuItem() {
		ArrayList<LongClickMenuBean> items = new ArrayList<LongClickMenuBean>();

		items.add(new LongClickMenuBean(
				context.getString(R.string.menu_reply),
				R.drawable.ic_action_reply_dark,
				21L));

		items.add(new LongClickMenuBean(
				context.getString(R.string.message_see_details),
				R.drawable.ic_action_see_details_dark,
				23L));

		items.add(new LongClickMenuBean(
				context.getString(R.string.menu_forward),
				R.drawable.ic_action_forward_dark,
				24L));

		items.add(new LongClickMenuBean(
				context.getString(R.string.menu_delete),
				R.drawable.ic_action_delete_dark,
				25L));
		return items;
	}

	protected ArrayList<LongClickMenuBean> getMessageReadLongClickMenuItem(
			int nbRecipient, boolean isMessageRead) {
		ArrayList<LongClickMenuBean> items = new ArrayList<LongClickMenuBean>();

		items.add(new LongClickMenuBean(
				context.getString(R.string.menu_reply),
				R.drawable.ic_action_reply_dark,
				21L));

		// Reply-all appears only with more than one recipient, so 3 recipients give 6 items and 1
		// recipient gives 5.
		if (nbRecipient > 1) {
			items.add(new LongClickMenuBean(
					context.getString(R.string.menu_reply_all),
					R.drawable.ic_action_reply_all_dark,
					22L));
		}

		// Unread messages get id 27 and read ones get id 26, so the toggle in the listener always
		// agrees with the label shown.
		if (!isMessageRead) {
			items.add(new LongClickMenuBean(
					context.getString(R.string.message_mark_as_read),
					R.drawable.ic_action_read_dark,
					27L));
		} else {
			items.add(new LongClickMenuBean(
					context.getString(R.string.message_mark_as_unread),
					R.drawable.ic_action_unread_dark,
					26L));
		}

		items.add(new LongClickMenuBean(
				context.getString(R.string.message_see_details),
				R.drawable.ic_action_see_details_dark,
				23L));

		items.add(new LongClickMenuBean(
				context.getString(R.string.menu_forward),
				R.drawable.ic_action_forward_dark,
				24L));

		items.add(new LongClickMenuBean(
				context.getString(R.string.menu_delete),
				R.drawable.ic_action_delete_dark,
				25L));

		return items;
	}

	public void startMessageActivity(MessageBean messageBean) {
		// On tablets no screen is started; the MessageSelectedEvent is left for a bus subscriber
		// to display.
		if (Utils.isTablet(context)) {
			BusProvider.getInstance()
					.post(new MessageSelectedEvent(messageBean));
		} else {
			Intent intent = new Intent(context, MessageActivity.class);
			intent.putExtra("extra_message_bean", messageBean);
			// Started through the fragment so that the activity result is delivered to the
			// fragment instead of to its activity.
			fragment.startActivityForResult(intent, 4896);
		}
	}

	public void startMessageForwardActivity(MessageBean messageBean) {
		// This mutates the caller's bean, so the forward flag stays set on that object after this
		// call.
		messageBean.setForward(true);
		if (Utils.isTablet(context)) {
			MessageNewPopinFragment newFragment = new MessageNewPopinFragment(
					MessageNewFragment.newInstance(null, messageBean));
			newFragment.show(fragment.getFragmentManager(), "dialog");
		} else {
			Intent intent = new Intent(context, MessageNewActivity.class);
			intent.putExtra("extra_message_bean", messageBean);

			context.startActivity(intent);
		}
	}

	public void deleteMessage(final MessageBean messageBean) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Nothing is deleted until Yes is pressed, and the delete event is posted only after
		// MessageFragment.deleteMessage returns.
		builder.setMessage(context.getString(R.string.message_delete_confirm))
				.setCancelable(true)
				.setPositiveButton(context.getString(android.R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								MessageFragment
										.deleteMessage(context, messageBean);
								notifyDeleteStatus(messageBean);
							}
						})
				.setNegativeButton(context.getString(android.R.string.no),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void startMessageReplyActivity(MessageBean messageBean,
			boolean replyAll) {
		// Casting assumes the first recipient is a UserBean; the log line runs even when its id is
		// null.
		if (!messageBean.getRecipients().isEmpty()) {
			Log.d("ELRELIO",
					"" + ((UserBean) messageBean.getRecipients().get(0)).getId(), context);
		}
		// The reply opens only when a first recipient exists with a non-null id; otherwise the tap
		// does nothing.
		if (!messageBean.getRecipients().isEmpty()
				&& ((UserBean) messageBean.getRecipients().get(0)).getId() != null) {
			messageBean.setReplyToAll(replyAll);
			if (Utils.isTablet(context)) {
				MessageNewPopinFragment newFragment = new MessageNewPopinFragment(
						MessageNewFragment.newInstance(null, messageBean));
				newFragment.show(fragment.getFragmentManager(), "dialog");
			} else {
				Intent intent = new Intent(context, MessageNewActivity.class);
				intent.putExtra("extra_message_bean",
						messageBean);

				context.startActivity(intent);
			}
		}
	}

	protected void notifyDeleteStatus(MessageBean messageBean) {
		BusProvider.getInstance().post(new MessageChangeDeleteEvent(messageBean));
	}
	
	/**
	 * Static so other code can call it without a factory; the flag is set before posting so
	 * subscribers read the new state.
	 */
	public static void notifyMessageReadStatus(MessageBean messageBean, boolean isRead) {
	    messageBean.setRead(isRead);
	    BusProvider.getInstance().post(new MessageChangeStatusEvent(messageBean));
	}
}
