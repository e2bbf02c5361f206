/*
 * Shows CheckedKeyValueBean items as checkable text rows, reading each row's text and checked
 * state from its bean. Rows are inflated from the given layout once and reused through an
 * ItemViewHolder kept in the view's tag.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.CheckedKeyValueBean;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class SingleChoiceDialogAdapter extends ArrayAdapter<CheckedKeyValueBean> {

	private Context context;
	private LayoutInflater _inflater;

	private int _layoutId;

	private ArrayList<CheckedKeyValueBean> itemsList;

	public SingleChoiceDialogAdapter(Context context, int layoutId, ArrayList<CheckedKeyValueBean> items) {
		super(context, layoutId, items);
		this.context = context;
		_layoutId = layoutId;
		_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The list is kept here and read by getCount and getItem, so changing a bean's checked
		// state changes what the next bind shows.
		itemsList = items;
	}
	
	@Override
	public int getCount() {
		return itemsList.size();
	}
	
	@Override
	public CheckedKeyValueBean getItem(int position) {
		return itemsList.get(position);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		View view = null;
		CheckedKeyValueBean item = getItem(position);

		if (item == null) {
			Log.d("ELRELIO", "Could not find element at position " + position, context);
		} else {
			ItemViewHolder holder;

			if (convertView == null) {
				holder = new ItemViewHolder();

				convertView = _inflater.inflate(_layoutId, null);
				// The layout must contain a CheckedTextView with the id text1 from this app's
				// resources.
				holder.checkedTextView = (CheckedTextView) convertView.findViewById(R.id.text1);

				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			
			holder.checkedTextView.setText(item.getValue());
			// The checked state is set from the bean on every bind, so a recycled row never keeps
			// the mark of the row it showed before.
			holder.checkedTextView.setChecked(item.isChecked());

			view = convertView;
		}

		return view;
	}

	public static class ItemViewHolder {
		CheckedTextView checkedTextView;
	}
}
