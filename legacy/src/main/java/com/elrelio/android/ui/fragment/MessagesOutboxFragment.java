/*
 * Shows the user's sent messages in a pull-to-refresh list and keeps that list in step with
 * message events from the Otto bus. Pages are fetched through ContentManager.getOutbox in
 * sendRequest. When a partial last page comes back inside a NoMoreDataException, that page is
 * still used. Tapping a row hands the message to a dual-pane listener when one is set, and
 * otherwise opens the message screen; the result from that screen updates the row's read flag or
 * removes the row. The empty view's button opens the new-message screen, as a popin on tablets or
 * as a new activity on phones.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.MessagesAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.android.event.MessageChangeAddEvent;
import com.elrelio.android.event.MessageChangeDeleteEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.ui.tablet.IDualPaneItemFragment;
import com.elrelio.android.ui.tablet.OnDualPaneItemSelectedListener;
import com.elrelio.android.ui.tablet.popin.MessageNewPopinFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.android.util.MessageMenuFactory;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;
import java.util.Iterator;

public class MessagesOutboxFragment extends BasePullToRefreshListFragment implements View.OnClickListener, IDualPaneItemFragment {
	public static final String FLAG = "MessagesOutboxFragment";

	public MessagesOutboxFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		// The analytics context passed here is the null returned by getAnalyticsContext.
		return new MessageMenuFactory(this, getAnalyticsContext());
	}

	@Override
	public void onResume() {
		BusProvider.getInstance().register(this);
		super.onResume();
	}

	@Override
	public void onDestroy() {
		try {
			// Otto throws IllegalArgumentException when the object is not registered; it is
			// swallowed so super.onDestroy is always reached.
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) {
		}
		super.onDestroy();
	}

	@Subscribe
	public void onMessageDelete(MessageChangeDeleteEvent event) {
		deleteMessage(event);
	}
	
	@Subscribe
	public void onMessageAdd(MessageChangeAddEvent event) {
		// The event's message is not inserted directly; the list asks for data again in
		// RefreshMode.SINCE.
		requestData(RefreshMode.SINCE);
	}

	@Override
	protected void init() {
		// These are flags inherited from the base list fragment that turn on pull-to-refresh and
		// long clicks.
		pullToRefresh = true;
		isLongClickable = true;

		// The empty view's button calls this fragment's onClick, so an empty outbox leads straight
		// to writing a new message.
		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key_btn, null, false);
		((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.result_empty_message_send);
		((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setText(R.string.menu_new_message);
		((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setOnClickListener(this);
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		return new MessagesAdapter(getActivity(), R.layout.list_item_message, itemsList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		if (onDualPaneItemSelectedListener != null) {
			// The adapter id, not the row position, is cast and used as the index into itemsList,
			// so for every row the id must equal the item's index.
			onDualPaneItemSelectedListener.onDualPaneItemSelected(itemsList.get((int) id), true);
			// Checks the row so the message shown in the other pane stays highlighted.
			listView.setItemChecked(position, true);
		} else {
			startMessageActivity((MessageBean) itemsList.get((int) id));
		}
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
	}

	@Override
	protected String getAnalyticsContext() {
		return null;
	}

	@Override
	protected ArrayList<? extends BaseBean> sendRequest(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException,
			NoInternetConnectionException, NoDataException {
		// The declared exceptions are not caught here; they go back to the caller.
		return ContentManager.getInstance(getActivity()).getOutbox(params);
	}

	@Override
	protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e) {
		return e.getData();
	}

	@Override
	protected String getEmptyResultString() {
		return context.getString(R.string.result_empty_message_send);
	}

	// Events

	@Override
	public void onClick(View v) {
		// Tablets get the compose form as a dialog over this screen, and phones get a separate
		// MessageNewActivity.
		if (Utils.isTablet(context)) {
			final MessageNewPopinFragment newFragment = new MessageNewPopinFragment(MessageNewFragment.newInstance(null, null, getAnalyticsContext()));
			// The dialog uses the child fragment manager, so it belongs to this fragment rather
			// than to the activity.
			newFragment.show(this.getChildFragmentManager(), "dialog");
		} else {
			Intent intent = new Intent(getActivity(), MessageNewActivity.class);
			this.startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only MESSAGE_REQ_CODE with RESULT_OK is handled; data is read without a null check, so
		// such a result must carry an intent.
		if (requestCode == MESSAGE_REQ_CODE && resultCode == Activity.RESULT_OK) {
			final String messageId = data.getStringExtra("extra_message_id");
			// The defaults are read = true and deleted = false, so a result without these extras
			// marks the message read and keeps it in the list.
			final boolean messageRead = data.getBooleanExtra("extra_message_read", true);
			final boolean messageDeleted = data.getBooleanExtra("extra_message_deleted", false);
			for (int i = 0; i < itemsList.size(); i++) {
				// Only the first entry with the id is changed. The break that follows the removal
				// stops the loop before indices shift; for a deleted message at index 2, that
				// entry is removed and the loop ends.
				if (itemsList.get(i).getId().equals(messageId)) {
					((MessageBean) itemsList.get(i)).setRead(messageRead);
					if (messageDeleted) {
						itemsList.remove(i);
					}
					break;
				}
			}
			// Runs even when no entry matched the id.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Removes every entry whose id matches the event's message on the UI thread once the task
	 * completes, then refreshes the list.
	 */
	private void deleteMessage(final MessageChangeDeleteEvent event) {
		
		final AsyncTask<MessageChangeDeleteEvent, Void, Void> task = new AsyncTask<MessageChangeDeleteEvent, Void, Void>() {
			
			@Override
			protected Void doInBackground(MessageChangeDeleteEvent... params) {
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				Iterator<BaseBean> iter = itemsList.iterator();
				
				while (iter.hasNext()) {
					// Every entry is cast to MessageBean. An event without a message bean removes
					// nothing.
					MessageBean messageBean = (MessageBean) iter.next();
					if (event.getMessageBean() != null) {
						if (messageBean.getId().equals(event.getMessageBean().getId())) {
							iter.remove();
						}
					}
				}
				if (itemsList.isEmpty() && emptyResultNoDataView != null) {
					// The no-data view is set only for NO_DATA, INIT or NO_MORE_DATA. After an
					// error result the current empty view is left in place.
					if (itemsList.isEmpty() && (expectionType == ResultType.NO_DATA || expectionType == ResultType.INIT || expectionType == ResultType.NO_MORE_DATA)) {
						listView.setEmptyView(emptyResultNoDataView);
					}
				}
				adapter.notifyDataSetChanged();
			}
		};
		
        // executeOnExecutor exists from API 11. From that level, plain execute runs tasks one
        // after another on a single thread, so the thread pool keeps this task from waiting behind
        // other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
        	task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR ,event);
        } else {
        	task.execute(event);
        }
	}

	@Override
	public void setOnDualPaneItemSelectedListener(OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
		// A null listener means onItemClick opens the message screen instead of a second pane.
		this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
	}
}
