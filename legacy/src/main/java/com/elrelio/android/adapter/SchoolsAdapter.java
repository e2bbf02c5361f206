/*
 * Supplies school rows (name, city, member count) to an AdapterView and filters them by a
 * case-insensitive name prefix. The filter keeps a snapshot of the unfiltered list in
 * originalItems and replaces items with each result. setItems installs a new list and drops the
 * snapshot so the next filtering starts from that list.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.SchoolBean;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

	public class SchoolsAdapter extends BaseAdapter implements Filterable {

		/**
		 * Layout inflated for every row; it must contain the three text views the holder looks up.
		 */
		private int layoutResourceid;
		private ArrayList<SchoolBean> items;
		/**
		 * Unfiltered list kept for the filter; null until the first filtering after construction
		 * or setItems.
		 */
		private ArrayList<SchoolBean> originalItems;
		private Context context;
		private LayoutInflater inflater;
		
		public class SchoolRowViewHolder {
			TextView schoolName;
			TextView city;
			TextView memberCount;
		}
		
		public SchoolsAdapter(Context context, 
								int layoutResourceid,
								ArrayList<SchoolBean> items) {
			this.context = context;
			this.layoutResourceid = layoutResourceid;
			this.inflater = (LayoutInflater)context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.items = items;
		}
		
		/**
		 * Clearing originalItems makes the next performFiltering snapshot this new list instead of
		 * filtering an older one.
		 */
		public void setItems(ArrayList<SchoolBean> items) {
			this.items = items;
			this.originalItems = null;
		}
		
		/**
		 * An index outside items returns null instead of throwing; getView then logs and returns a
		 * null row.
		 */
		public SchoolBean getItem(int i) {
			SchoolBean result = null; 
			try {
				result = items.get(i);
			} catch(IndexOutOfBoundsException e) {
				
			}
			return result;
		}
		
		public int getCount() {
			return items.size();
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			
			SchoolBean bean = getItem(position);

			if (bean == null) {
				VLog.d("ELRELIO", "Could not find element at position "+position);
			} else {
				SchoolRowViewHolder mRowViewHolder;
				
				if (convertView == null) {
					mRowViewHolder = new SchoolRowViewHolder();
					convertView =  inflater.inflate(layoutResourceid, null);
	
					mRowViewHolder.schoolName = (TextView) convertView
							.findViewById(R.id.schoolname_textView);
					mRowViewHolder.city = (TextView) convertView
							.findViewById(R.id.city_textView);
					mRowViewHolder.memberCount = (TextView) convertView
							.findViewById(R.id.memberCount_textView);
					convertView.setTag(mRowViewHolder);
					
				} else {
					mRowViewHolder = (SchoolRowViewHolder) convertView.getTag();
				}
				
				// The school id is kept as the name view's tag so code holding the row view can
				// read which school it shows.
				mRowViewHolder.schoolName.setTag(bean.getId());
				mRowViewHolder.schoolName.setText(bean.getName());
				mRowViewHolder.city.setText(bean.getLocation().getCity());
				// The count and the string resource are joined without a separator. A zero count
				// hides the line below, and both branches set visibility because rows are
				// recycled.
				mRowViewHolder.memberCount.setText(bean.getMemberCount() + context.getString(R.string.members));
				
				if(bean.getMemberCount() == 0){
					mRowViewHolder.memberCount.setVisibility(View.GONE);
				} else {
					mRowViewHolder.memberCount.setVisibility(View.VISIBLE);
				}
				
				v = convertView;
			}
			
			return v;
		}

		/**
		 * A new Filter is built on each call. Per the Filter contract, performFiltering runs on a
		 * worker thread and publishResults on the UI thread.
		 */
		@Override
		public Filter getFilter() {
			Filter filter = new Filter() {
				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) { 
					// After an empty constraint, items becomes the originalItems list itself.
					items = (ArrayList<SchoolBean>) results.values;
					notifyDataSetChanged();
				}

				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					FilterResults results = new FilterResults();
					ArrayList<SchoolBean> filteredArrList = new ArrayList<SchoolBean>();

					// A snapshot of the full list is taken the first time filtering runs after the
					// list is set. Later
					// filtering always starts from that snapshot, not from the currently filtered
					// items.
					if (originalItems == null) {
						originalItems = new ArrayList<SchoolBean>(items);
					}
					if (constraint == null || constraint.length() == 0) {
						results.count = originalItems.size();
						results.values = originalItems;
					} else {
						// Both the constraint and each name are lowercased, so matching ignores
						// case. Example: "par" matches "Paris Tech" but not "Ecole Paris", since
						// only the start of the name counts.
						constraint = constraint.toString().toLowerCase();
						for (int i = 0; i < originalItems.size(); i++) {
							SchoolBean data = originalItems.get(i);
							if (data.getName().toLowerCase().startsWith(constraint.toString()))  {
								filteredArrList.add(data);
							}
						}
						results.count = filteredArrList.size();
						results.values = filteredArrList;
					}
					return results;
				}
			};
			return filter;
		}
	}
