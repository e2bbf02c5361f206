/*
 * Builds the long-press menu for a message row and runs whichever action the user picks from it.
 * createMenuItems chooses an entry list based on whether the message is in the outbox, and each
 * entry carries a numeric id. createMenuItemsListener maps the tapped entry's id back to reply,
 * reply-all, details, forward, delete or the read toggle. Those actions either post events on the
 * shared bus or open composer and detail screens, using a popup or bus event on tablets and a
 * separate activity on phones. The context, fragment and analytics context captured at
 * construction are shared by every action.
 */
package com.elrelio.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.elrelio.android.R;
import com.elrelio.android.event.MessageChangeDeleteEvent;
import com.elrelio.android.event.MessageChangeStatusEvent;
import com.elrelio.android.event.MessageSelectedEvent;
import com.elrelio.android.ui.fragment.BaseListFragment;
import com.elrelio.android.ui.fragment.MessageFragment;
import com.elrelio.android.ui.fragment.MessageNewFragment;
import com.elrelio.android.ui.phone.MessageActivity;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.ui.tablet.popin.MessageNewPopinFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.LongClickMenuBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class MessageMenuFactory implements IMenuFactory {

    /**
     * Taken from the fragment's activity once in the constructor and never refreshed, so the
     * factory should be created while the fragment is attached to its activity.
     */
    private Context context;
    private Fragment fragment;
    /**
     * Passed unchanged to MessageNewFragment.newInstance whenever the composer is opened on a
     * tablet.
     */
    private String   analyticsContext;

    public MessageMenuFactory(final Fragment fragment, final String analyticsContext) {
        this.fragment = fragment;
        this.analyticsContext = analyticsContext;
        this.context = fragment.getActivity();
    }

    @Override
    public ArrayList<LongClickMenuBean> createMenuItems(final BaseBean currentItem) {
        // Any bean other than a MessageBean fails this cast with a ClassCastException.
        final MessageBean messageBean = (MessageBean) currentItem;
        // Outbox messages get a fixed list of four entries; every other message gets a list that
        // depends on its recipient count and read state.
        return messageBean.isOutboxMessage() ? this.getMessageSendLongClickMenuItem() : this.getMessageReadLongClickMenuItem(
                messageBean.getRecipients().size(), messageBean.isRead());
    }

    @Override
    public AdapterView.OnItemClickListener createMenuItemsListener(final View view, final AlertDialog longClickAlertDialog, final BaseBean menuRelatedItem) {
        final MessageBean messageBean = (MessageBean) menuRelatedItem;
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The menu dialog closes before any action runs, including delete, which then
                // opens its own confirmation dialog.
                longClickAlertDialog.dismiss();
                // The ids compared here are the ones assigned in the two list builders below, so
                // an id changed in only one place leaves that entry doing nothing. For example, 21
                // is reply and 22 is reply-all, and both go through startMessageReplyActivity with
                // the flag false or true.
                if (id == 21) {
                    MessageMenuFactory.this.startMessageReplyActivity(messageBean, false);
                } else if (id == 22) {
                    MessageMenuFactory.this.startMessageReplyActivity(messageBean, true);
                } else if (id == 23) {
                    MessageMenuFactory.this.startMessageActivity(messageBean);
                } else if (id == 25) {
                    MessageMenuFactory.this.deleteMessage(messageBean);
                } else if (id == 24) {
                    MessageMenuFactory.this.startMessageForwardActivity(messageBean);
                } else if (id == 27 || id == 26) {
                    // Both read-toggle ids reach this branch, and the direction comes from the
                    // bean's current state rather than from the id, so a read message becomes
                    // unread and an unread one becomes read. The bean is updated and the bus
                    // notified first, and only then is the change handed to
                    // MessageFragment.changeReadtStatus.
                    if (messageBean.isRead()) {
                        MessageMenuFactory.notifyMessageReadStatus(messageBean, false);
                        MessageFragment.changeReadtStatus(MessageMenuFactory.this.context, messageBean, false);
                    } else {
                        MessageMenuFactory.notifyMessageReadStatus(messageBean, true);
                        MessageFragment.changeReadtStatus(MessageMenuFactory.this.context, messageBean, true);
                    }
                }
            }
        };
    }

    /**
     * The outbox list holds, in order, reply, details, forward and delete; it has no reply-all and
     * no read toggle.
     */
    protected ArrayList<LongClickMenuBean> getMessageSendLongClickMenuItem() {
        final ArrayList<LongClickMenuBean> contactLongClickMenuBeans = new ArrayList<LongClickMenuBean>();
        contactLongClickMenuBeans.add(new LongClickMenuBean(this.context.getString(R.string.menu_reply),
                R.drawable.ic_action_reply_dark, 21L));
        contactLongClickMenuBeans.add(new LongClickMenuBean(this.context.getString(R.string.message_see_details), R.drawable.ic_action_see_details_dark,
                23L));
        contactLongClickMenuBeans.add(new LongClickMenuBean(this.context.getString(R.string.menu_forward),
                R.drawable.ic_action_forward_dark, 24L));
        contactLongClickMenuBeans.add(new LongClickMenuBean(this.context.getString(R.string.menu_delete),
                R.drawable.ic_action_delete_dark, 25L));
        return contactLongClickMenuBeans;
    }

    /**
     * Example: an unread message with 3 recipients yields reply, reply-all, mark as read, details,
     * forward and delete, six entries. A read message with one recipient yields five entries, with
     * mark as unread and no reply-all.
     */
    protected ArrayList<LongClickMenuBean> getMessageReadLongClickMenuItem(final int recipientSize, final boolean isRead) {
        final ArrayList<LongClickMenuBean> contactLongClickMenuBeans = new ArrayList<LongClickMenuBean>();
        contactLongClickMenuBeans.add(new LongClickMenuBean(this.context.getString(R.string.menu_reply),
                R.drawable.ic_action_reply_dark, 21L));
        // Reply-all is offered only when there is more than one recipient.
        if (recipientSize > 1) {
            contactLongClickMenuBeans.add(new LongClickMenuBean(this.context.getString(R.string.menu_reply_all), R.drawable.ic_action_reply_all_dark, 22L));
        }
        // Exactly one of the two read-toggle entries is added, matching the message's current
        // state.
        if (!isRead) {
            contactLongClickMenuBeans.add(new LongClickMenuBean(this.context.getString(R.string.message_mark_as_read),
                    R.drawable.ic_action_read_dark, 27L));
        } else {
            contactLongClickMenuBeans.add(new LongClickMenuBean(this.context.getString(R.string.message_mark_as_unread),
                    R.drawable.ic_action_mail_dark, 26L));
        }
        contactLongClickMenuBeans.add(new LongClickMenuBean(this.context.getString(R.string.message_see_details), R.drawable.ic_action_see_details_dark,
                23L));
        contactLongClickMenuBeans.add(new LongClickMenuBean(this.context.getString(R.string.menu_forward),
                R.drawable.ic_action_forward_dark, 24L));
        contactLongClickMenuBeans.add(new LongClickMenuBean(this.context.getString(R.string.menu_delete),
                R.drawable.ic_action_delete_dark, 25L));
        return contactLongClickMenuBeans;
    }

    /**
     * On tablets the detail pane reacts to a bus event; on phones a separate activity is started
     * for a result with request code BaseListFragment.MESSAGE_REQ_CODE.
     */
    public void startMessageActivity(final MessageBean messageBean) {
        if (Utils.isTablet(this.context)) {
            BusProvider.getInstance().post(new MessageSelectedEvent(messageBean));
        } else {
            final Intent intent = new Intent(this.context, MessageActivity.class);
            intent.putExtra("extra_message_bean", messageBean);
            this.fragment.startActivityForResult(intent, BaseListFragment.MESSAGE_REQ_CODE);
        }
    }

    /**
     * Opens the composer prefilled with this message as a forward.
     */
    public void startMessageForwardActivity(final MessageBean messageBean) {
        // The forward flag is set on the bean that was passed in, so it stays set on that object
        // after the composer opens.
        messageBean.setForward(true);
        if (Utils.isTablet(this.context)) {
            // On tablets the composer popin is shown through the current fragment's manager under
            // the tag "dialog"; on phones a new activity receives the bean as an extra.
            final MessageNewPopinFragment newMessageDialog = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, messageBean, this.analyticsContext));
            newMessageDialog.show(this.fragment.getFragmentManager(), "dialog");
        } else {
            final Intent intent = new Intent(this.context, MessageNewActivity.class);
            intent.putExtra("extra_message_bean", messageBean);
            this.context.startActivity(intent);
        }
    }

    /**
     * Deletion happens only after the user confirms. Tapping no cancels the dialog, and
     * setCancelable(true) lets back dismiss it without deleting.
     */
    public void deleteMessage(final MessageBean messageBean) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(this.context.getString(R.string.message_delete_confirm)).setCancelable(true)
                .setPositiveButton(this.context.getString(android.R.string.yes), new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, final int id) {

                        // The message is deleted first and the bus event is posted afterwards, so
                        // listeners react only once the delete call has returned.
                        MessageFragment.deleteMessage(MessageMenuFactory.this.context, messageBean);
                        MessageMenuFactory.this.notifyDeleteStatus(messageBean);

                    }
                }).setNegativeButton(this.context.getString(android.R.string.no), new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The reply argument is stored as the bean's reply-to-all flag: false for a plain reply, true
     * for reply-all.
     */
    public void startMessageReplyActivity(final MessageBean messageBean, final boolean reply) {

        if (!messageBean.getRecipients().isEmpty()) {
            // Logs the first recipient's id for debugging; the guard is needed because get(0) on
            // an empty list throws.
            VLog.d("ELRELIO", "" + ((UserBean) messageBean.getRecipients().get(0)).getId());
        }
        // The composer opens only when there is at least one recipient and the first recipient has
        // a non-null id; otherwise the tap does nothing and the bean is left unchanged.
        if (!messageBean.getRecipients().isEmpty() && ((UserBean) messageBean.getRecipients().get(0)).getId() != null) {
            messageBean.setReplyToAll(reply);
            if (Utils.isTablet(this.context)) {
                final MessageNewPopinFragment newMessageDialog = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, messageBean, this.analyticsContext));
                newMessageDialog.show(this.fragment.getFragmentManager(), "dialog");
            } else {
                final Intent intent = new Intent(this.context, MessageNewActivity.class);
                intent.putExtra("extra_message_bean", messageBean);
                this.context.startActivity(intent);
            }
        }
    }

    /**
     * Lets bus subscribers drop the message from their lists after a confirmed delete.
     */
    protected void notifyDeleteStatus(final MessageBean messageBean) {
        BusProvider.getInstance().post(new MessageChangeDeleteEvent(messageBean));
    }

    /**
     * Public and static so other code can change a message's read flag and notify in one step. The
     * flag is set before posting, so subscribers read the new value from the event's bean.
     */
    public static void notifyMessageReadStatus(final MessageBean messageBean, final boolean isReadDesision) {
        messageBean.setRead(isReadDesision);
        BusProvider.getInstance().post(new MessageChangeStatusEvent(messageBean));
    }
}
