package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.event.MessageChangeAddEvent;
import com.elrelio.android.event.MessageChangeDeleteEvent;
import com.elrelio.android.event.MessageChangeStatusEvent;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The inbox's unread messages: the inbox pages keep only the messages not read yet. A message read
 * while this tab is shown stays in the list until the tab is left.
 */
public class MessagesInboxUnreadFragment extends MessagesInboxFragment {
	public static final String FLAG = "MessagesInboxUnreadFragment";

	private boolean isCurrentPage = true;

	public MessagesInboxUnreadFragment() {
	}

	/**
	 * Called by MessagesFragment when its pager shows or leaves this tab; on leaving, the
	 * messages read meanwhile are dropped from the list.
	 */
	public void setCurrentPage(boolean isCurrentPage) {
		this.isCurrentPage = isCurrentPage;
		if (!isCurrentPage && itemsList != null && adapter != null) {
			removeReadMessages(itemsList);
			onGetDataFinished(itemsList);
			adapter.notifyDataSetChanged();
		}
	}

	// Otto finds only the handlers this class declares itself, not MessagesInboxFragment's: they are declared again here.
	@Override
	@Subscribe
	public void onMessageDelete(MessageChangeDeleteEvent event) {
		super.onMessageDelete(event);
	}

	@Override
	@Subscribe
	public void onMessageStatusChange(MessageChangeStatusEvent event) {
		super.onMessageStatusChange(event);
	}

	@Override
	@Subscribe
	public void onMessageAdd(MessageChangeAddEvent event) {
		super.onMessageAdd(event);
	}

	@Override
	protected void changeMessageStatus(MessageBean changed) {
		super.changeMessageStatus(changed);
		if (!isCurrentPage) {
			removeReadMessages(itemsList);
			onGetDataFinished(itemsList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected ArrayList<? extends BaseBean> sendRequest(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException,
			NoInternetConnectionException, NoDataException {
		ArrayList<BaseBean> messages = new ArrayList<BaseBean>(super.sendRequest(params));
		removeReadMessages(messages);
		return messages;
	}

	@Override
	protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e) {
		ArrayList<? extends BaseBean> data = super.updateAfterNoMoreData(e);
		if (data == null) {
			return null;
		}
		ArrayList<BaseBean> messages = new ArrayList<BaseBean>(data);
		removeReadMessages(messages);
		return messages;
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
		// A load, or dropping the read rows, that leaves no unread message shows the empty text, as a page with no data does.
		if (itemsList.isEmpty() && (expectionType == ResultType.INIT || expectionType == ResultType.NO_MORE_DATA)) {
			expectionType = ResultType.NO_DATA;
			hasMoreData = false;
			emptyResultNoDataView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected String getEmptyResultString() {
		return context.getString(R.string.result_empty_message_unread);
	}

	private static void removeReadMessages(ArrayList<BaseBean> messages) {
		Iterator<BaseBean> iter = messages.iterator();
		while (iter.hasNext()) {
			if (((MessageBean) iter.next()).isRead()) {
				iter.remove();
			}
		}
	}
}
