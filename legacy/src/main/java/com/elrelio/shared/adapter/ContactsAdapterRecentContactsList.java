/*
 * Adds the connection update date to each row built by the base contacts adapter. getView reuses
 * the base row and its holder, which is the subclass returned by getHolder. It finds the date view
 * once per holder and sets the date from getConnectionUpdateTime on every bind.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.util.DateUtils;

import java.util.ArrayList;

/**
 * Controls display of the rows in the recent contacts list, with the date
 * of the connection
 * 
 * 
 */
public class ContactsAdapterRecentContactsList extends BaseContactsAdapter {
	
	public ContactsAdapterRecentContactsList(Context context, int textViewResourceId, ArrayList<BaseBean> items) {
		super(context, textViewResourceId, items);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = super.getView(position, convertView, parent);
		_ContactRowViewHolder holder = (_ContactRowViewHolder) view.getTag(R.id.tag_convertView);
		UserBean user = (UserBean) getItem(position);
		// The lookup runs once per row view, but the text is set on every call, so recycled rows
		// show the current user's date.
		if (holder.updateUptime == null)
			holder.updateUptime = (TextView) view.findViewById(R.id.date);
		holder.updateUptime.setText(DateUtils.getInstance().formatDate(context, user.getConnectionUpdateTime()));
		
		return view;
	}
	
	protected class _ContactRowViewHolder extends ContactRowViewHolder {
		TextView updateUptime;
	}
	
	@Override
	protected ContactRowViewHolder getHolder() {
		return new _ContactRowViewHolder();
	}
	
}
