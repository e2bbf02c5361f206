/*
 * Shows one message and handles its reply, reply all, forward and delete buttons through a
 * MessageMenuFactory. The message comes from the fragment arguments, else from the hosting
 * activity's intent, and a dual-pane callback can later swap it. showMessage fills the views,
 * marks a received unread message read and, on phones, records an activity result. A matching
 * deletion event posted on the bus while the fragment is resumed either blanks the tablet pane or
 * finishes the phone activity with a deleted result. The two static helpers send the read flag or
 * the deletion to the server on AsyncTask threads.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.event.MessageChangeDeleteEvent;
import com.elrelio.android.ui.tablet.OnDualPaneDetailChangedListener;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuMessage;
import com.elrelio.android.util.MessageMenuFactory;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

/**
 * One message: sender or recipients, subject, date and text, with reply, reply all, forward and
 * delete. A received message is marked read when shown. On phones the hosting activity's result
 * carries the message id and its read and deleted flags, which the message lists apply.
 */
public class MessageFragment extends Fragment implements OnDualPaneDetailChangedListener, View.OnClickListener {

    private static final String TAG = "MessageFragment";
    private static final String ANALYTICS_CONTEXT = "message";

    /**
     * Null means nothing is shown and clicks do nothing; it becomes null again after a deletion on
     * tablets.
     */
    private MessageBean messageBean;
    private MessageMenuFactory menuFactory;
    /**
     * Stays null until onCreateView, so showMessage called before that returns without touching
     * views.
     */
    private View rootView;

    /**
     * The message is stored under EXTRA_MESSAGE_BEAN, the key onCreate reads back.
     */
    public static MessageFragment newInstance(MessageBean messageBean) {
        final MessageFragment f = new MessageFragment();
        final Bundle args = new Bundle();
        args.putParcelable(MessageBean.EXTRA_MESSAGE_BEAN, messageBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            messageBean = getArguments().getParcelable(MessageBean.EXTRA_MESSAGE_BEAN);
        }
        // The activity intent is read only when the arguments carried no message, so arguments
        // win.
        if (messageBean == null && getActivity().getIntent() != null) {
            messageBean = getActivity().getIntent().getParcelableExtra(MessageBean.EXTRA_MESSAGE_BEAN);
        }
        menuFactory = new MessageMenuFactory(this, ANALYTICS_CONTEXT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        rootView.findViewById(R.id.reply_button).setOnClickListener(this);
        rootView.findViewById(R.id.reply_all_button).setOnClickListener(this);
        rootView.findViewById(R.id.forward_button).setOnClickListener(this);
        rootView.findViewById(R.id.delete_button).setOnClickListener(this);
        // The message is already set in onCreate, but the views exist only from here, so
        // showMessage runs now.
        showMessage();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so deletion events reach this fragment
        // only while it is resumed.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        // Unregistering a fragment that is not registered throws IllegalArgumentException, which
        // is ignored so super.onPause is still reached.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }
        super.onPause();
    }

    @Override
    public void OnDualPaneDetailChanged(BaseBean baseBean) {
        // The cast throws ClassCastException for any other bean, so the dual-pane caller must pass
        // a MessageBean.
        messageBean = (MessageBean) baseBean;
        showMessage();
    }

    /** Fills the views from the current message and marks a received unread one as read. */
    private void showMessage() {
        if (rootView == null || messageBean == null) {
            return;
        }
        final StringBuilder people = new StringBuilder();
        // An outbox message shows the "to" label followed by each recipient name with a space
        // before it, so recipients A and B give the label then " A B"; a received message shows
        // only the sender name.
        if (messageBean.isOutboxMessage()) {
            people.append(getString(R.string.message_to));
            if (messageBean.getRecipients() != null) {
                for (UserBean recipient : messageBean.getRecipients()) {
                    people.append(" ").append(recipient.getName());
                }
            }
        } else if (messageBean.getSender() != null) {
            people.append(messageBean.getSender().getName());
        }
        // Visibility is reset here because a tablet deletion leaves the view INVISIBLE.
        rootView.setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.fullname_textView)).setText(people.toString());
        ((TextView) rootView.findViewById(R.id.subject_textView)).setText(messageBean.getSubject());
        ((TextView) rootView.findViewById(R.id.date_textView)).setText(DateUtils.getInstance().formatDate(getActivity(), messageBean.getLastUpdate()));
        ((TextView) rootView.findViewById(R.id.body_textView)).setText(messageBean.getMessage());
        // Replying to one's own outbox message is not offered, so both reply buttons are hidden
        // for it.
        rootView.findViewById(R.id.reply_all_button).setVisibility(messageBean.isOutboxMessage() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.reply_button).setVisibility(messageBean.isOutboxMessage() ? View.GONE : View.VISIBLE);
        if (Utils.isTablet(getActivity())) {
            final CustomActionBarView actionBarView = (CustomActionBarView) rootView.findViewById(R.id.custom_action_bar_view);
            actionBarView.setVisibility(View.VISIBLE);
            actionBarView.setMenu(new CustomActionBarMenuMessage(messageBean, getActivity()), "");
        }

        // Only received messages that are still unread are updated, so reopening a read message
        // sends nothing to the server.
        if (!messageBean.isOutboxMessage() && !messageBean.isRead()) {
            MessageMenuFactory.notifyMessageReadStatus(messageBean, true);
            changeReadtStatus(getActivity(), messageBean, true);
        }
        // Called after the read step, so the phone result carries the read flag as it stands at
        // this point.
        setResult(false);
    }

    /** The phone host's result: the message id and its read and deleted flags. */
    private void setResult(boolean deleted) {
        // Tablets have no hosting activity result to set.
        if (Utils.isTablet(getActivity()) || messageBean == null) {
            return;
        }
        final Intent data = new Intent();
        // The inbox list uses this id to find the row it updates or removes.
        data.putExtra("extra_message_id", messageBean.getId());
        data.putExtra(MessageBean.EXTRA_MESSAGE_READ, messageBean.isRead());
        data.putExtra(MessageBean.EXTRA_MESSAGE_DELETED, deleted);
        getActivity().setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onClick(View v) {
        // A click after a tablet deletion finds no message and does nothing.
        if (messageBean == null) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.reply_button) {
            menuFactory.startMessageReplyActivity(messageBean, false);
        } else if (id == R.id.reply_all_button) {
            menuFactory.startMessageReplyActivity(messageBean, true);
        } else if (id == R.id.forward_button) {
            menuFactory.startMessageForwardActivity(messageBean);
        } else if (id == R.id.delete_button) {
            menuFactory.deleteMessage(messageBean);
        }
    }

    @Subscribe
    public void onMessageDelete(MessageChangeDeleteEvent event) {
        // Events for other messages, or without ids, are ignored; the null checks keep the id
        // comparison from failing.
        if (event.getMessageBean() == null || messageBean == null || messageBean.getId() == null
                || !messageBean.getId().equals(event.getMessageBean().getId())) {
            return;
        }
        // A tablet keeps the fragment in its pane and just hides it; a phone reports deleted as
        // true and closes the activity.
        if (Utils.isTablet(getActivity())) {
            messageBean = null;
            rootView.setVisibility(View.INVISIBLE);
        } else {
            setResult(true);
            getActivity().finish();
        }
    }

    /**
     * Stores the message's read flag on the server ("read" true or false), off the UI thread.
     */
    public static void changeReadtStatus(final Context context, final MessageBean message, final boolean read) {
        // The application context lets the task run on without holding a reference to the
        // activity.
        final Context appContext = context.getApplicationContext();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                final Bundle bundle = new Bundle();
                // The flag is sent as the string "true" or "false".
                bundle.putString("read", String.valueOf(read));
                try {
                    ContentManager.getInstance(appContext).putInbox(message.getId(), bundle);
                } catch (Exception e) {
                    // A failure is only logged, and the message's local read flag is left as it
                    // was.
                    VLog.e(TAG, "read status of " + message.getId() + " not stored: " + e);
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Deletes the message on the server, off the UI thread; a failed delete shows an error toast. */
    public static void deleteMessage(final Context context, final MessageBean message) {
        final Context appContext = context.getApplicationContext();
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // The server call's boolean result is returned; any exception ends in false
                    // instead.
                    return ContentManager.getInstance(appContext).delete(message.getId(), new Bundle());
                } catch (Exception e) {
                    VLog.e(TAG, "message " + message.getId() + " not deleted: " + e);
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean deleted) {
                // onPostExecute runs on the UI thread, so the error toast can be shown here.
                if (!deleted) {
                    Toast.makeText(appContext, R.string.error_server, Toast.LENGTH_SHORT).show();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
