/*
 * Builds the rows of a long-click menu, each showing an icon and a text taken from a
 * LongClickMenuBean. Rows are inflated from the layout id given at construction or recycled, with
 * their icon and text views cached in an ItemViewHolder stored as the view tag.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.LongClickMenuBean;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class LongClickItemAdapter extends ArrayAdapter<LongClickMenuBean> {

	private Context context;
	private LayoutInflater _inflater;
	private ArrayList<LongClickMenuBean> itemsList;
	private int _layoutId;

	public LongClickItemAdapter(Context context, int resource,
			ArrayList<LongClickMenuBean> itemsList) {
		super(context, resource, itemsList);
		this.context = context;
		_layoutId = resource;
		_inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemsList = itemsList;
	}

	@Override
	public long getItemId(int position) {
		// Returns the bean's own id instead of the position, so an item click's id argument
		// identifies the menu entry.
		return getItem(position).getId();
	}

	@Override
	public int getCount() {
		return itemsList.size();
	}

	@Override
	public LongClickMenuBean getItem(int position) {
		// An out-of-range position throws, so the null check in getView catches only null elements
		// stored in the list.
		return itemsList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LongClickMenuBean longClickMenuBean = getItem(position);
		if (longClickMenuBean == null) {
			Log.d("ELRELIO",
					"Could not find element at position " + position, context);
			return null;
		}

		ItemViewHolder holder;

		if (convertView == null) {
			holder = new ItemViewHolder();

			// The layout must contain menu_longclick_icon and menu_longclick_text for the lookups
			// below.
			convertView = _inflater.inflate(_layoutId, null);

			holder.icon = (ImageView) convertView
					.findViewById(R.id.menu_longclick_icon);
			holder.menuText = (TextView) convertView
					.findViewById(R.id.menu_longclick_text);

			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// The icon value is used as a drawable resource id.
		holder.icon.setImageResource(longClickMenuBean.getIcon());
		holder.menuText.setText(longClickMenuBean.getText());

		return convertView;
	}

	public static class ItemViewHolder {
		ImageView icon;
		TextView menuText;
	}

}
