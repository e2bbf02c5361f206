/*
 * Lists languages by name and filters them by name prefix for type-ahead input. getCount, getItem
 * and getView read the adapter's own items field rather than the list held by ArrayAdapter. On
 * first use the filter copies items into originalItems and always filters that copy, so both
 * narrowing and widening the text work from the full set; publishResults then swaps items for the
 * result. setItems drops the copy so the next filter starts from the new data.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.LanguageBean;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class LanguagesAdapter extends ArrayAdapter<LanguageBean> implements
		Filterable {

	private Context context;
	private LayoutInflater inflater;
	private int layoutResourceid;
	private ArrayList<LanguageBean> items;
	/**
	 * Null until the first filtering pass; after that it holds the unfiltered list.
	 */
	private ArrayList<LanguageBean> originalItems;

	public class RowViewHolder {
		TextView languageName;
	}

	public LanguagesAdapter(Context context, int resource,
			ArrayList<LanguageBean> items) {
		super(context, resource, items);
		this.context = context;
		layoutResourceid = resource;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	/**
	 * Replaces the visible list, notifies the view and clears originalItems so the next filter
	 * takes its snapshot from the new data.
	 */
	public void setItems(ArrayList<LanguageBean> data) {
		this.items = data;
		this.originalItems = null;
		notifyDataSetChanged();
	}

	@Override
	public LanguageBean getItem(int position) {
		LanguageBean languageBean = null;
		try {
			// An out-of-range position yields null, which getView logs and answers with a null
			// view.
			languageBean = items.get(position);
		} catch (IndexOutOfBoundsException e) {
		}

		return languageBean;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so the same language gets a different id whenever filtering changes
		// the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LanguageBean languageBean = getItem(position);
		if (languageBean == null) {
			Log.d("ELRELIO",
					"Could not find element at position " + position, context);
			return null;
		}

		RowViewHolder holder;
		if (convertView == null) {
			holder = new RowViewHolder();

			convertView = inflater.inflate(layoutResourceid, null);
			holder.languageName = (TextView) convertView
					.findViewById(R.id.language_textView);

			convertView.setTag(holder);
		} else {
			holder = (RowViewHolder) convertView.getTag();
		}

		holder.languageName.setText(languageBean.getName());

		return convertView;
	}

	@Override
	public Filter getFilter() {
		// A new Filter is built on each call, but every instance shares originalItems through the
		// adapter.
		Filter filter = new Filter() {

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// Replaces the list reference instead of copying, so after an empty constraint
				// items is the originalItems copy itself.
				items = (ArrayList<LanguageBean>) results.values;
				notifyDataSetChanged();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				ArrayList<LanguageBean> FilteredArrList = new ArrayList<LanguageBean>();

				// Example: items [English, Spanish]; filtering "sp" first copies both and returns
				// [Spanish]; a later empty text returns [English, Spanish] from the copy.
				if (originalItems == null) {
					originalItems = new ArrayList<LanguageBean>(items); // saves
																		// the
																		// original
																		// data
																		// in
																		// originalItems
				}

				/********
				 * 
				 * If constraint(CharSequence that is received) is null returns
				 * the originalItems(Original) values else does the Filtering
				 * and returns FilteredArrList(Filtered)
				 * 
				 ********/
				if (constraint == null || constraint.length() == 0) {

					// set the Original result to return
					results.count = originalItems.size();
					results.values = originalItems;
				} else {
					// Both sides are lowercased, so matching ignores case: "EN" matches "English"
					// but not "French", because only a prefix counts.
					constraint = constraint.toString().toLowerCase();
					for (int i = 0; i < originalItems.size(); i++) {
						LanguageBean data = originalItems.get(i);
						// we filter elements beginning by the given string
						if (data.getName().toLowerCase()
								.startsWith(constraint.toString())) {
							FilteredArrList.add(data);
						}
					}
					// set the Filtered result to return
					results.count = FilteredArrList.size();
					results.values = FilteredArrList;
				}
				return results;
			}
		};
		return filter;
	}
}
