/*
 * Lists SchoolBean rows and filters them by the start of the school name. items is the list shown
 * now, and originalItems is a copy taken on the first filter run, so each later filter searches
 * that full copy instead of the already narrowed list. publishResults swaps items for the result
 * and refreshes the list. setItems replaces the data and drops the copy, so the next filter starts
 * from the new list.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.SchoolBean;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class SchoolsAdapter extends BaseAdapter implements Filterable
{
	/**
	 * Holds either the caller's list or the last filter result, depending on which call came last.
	 */
	private ArrayList<SchoolBean> items;
	private ArrayList<SchoolBean> originalItems;
	private int layoutResourceid;
	private LayoutInflater inflater;
	private Context context;

	public SchoolsAdapter(final Context context, final int layoutResourceid, final ArrayList<SchoolBean> items)
	{
		this.context = context;
		this.layoutResourceid = layoutResourceid;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		this.items = items;
	}

	public void setItems(ArrayList<SchoolBean> items)
	{
		// This resets originalItems, so later filters search the new list. The caller notifies
		// the list.
		this.items = items;
		this.originalItems = null;
	}

	@Override
	public SchoolBean getItem(int position)
	{
		SchoolBean item = null;
		
		try
		{
			// A position outside the list gives null instead of throwing; getView logs that case
			// and returns a null view.
			item = items.get(position);
		}
		catch (IndexOutOfBoundsException e)
		{}

		return item;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public long getItemId(int position)
	{
		// The position serves as id, so ids shift after each filter.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent)
	{
		View view = null;
		SchoolBean schoolBean = getItem(position);

		if (schoolBean == null)
			Log.d("ELRELIO", "Could not find element at position "+ position, this.context);
		else
		{
			SchoolRowViewHolder holder;

			if (convertView == null)
			{
				holder = new SchoolRowViewHolder();

				convertView = inflater.inflate(layoutResourceid, null);

				holder.schoolName = (TextView) convertView.findViewById(R.id.schoolname_textView);
				holder.city = (TextView) convertView.findViewById(R.id.city_textView);
				holder.memberCount = (TextView) convertView.findViewById(R.id.memberCount_textView);

				convertView.setTag(holder);
			}
			else
			{
				holder = (SchoolRowViewHolder) convertView.getTag();
			}

			// The name view's tag holds the school id for code that reads it back from the view.
			holder.schoolName.setTag(schoolBean.getId());
			holder.schoolName.setText(schoolBean.getSchoolName());
			// Each school needs a location here, because its city is read from it directly.
			holder.city.setText(schoolBean.getLocation().getCity());
			// The count is joined directly to the members string, with no space added here, e.g.
			// 12 becomes "12" followed by that text; a count of 0 hides the view.
			holder.memberCount.setText(schoolBean.getMemberCount() + context.getString(R.string.members));

			if(schoolBean.getMemberCount() == 0)
				holder.memberCount.setVisibility(View.GONE);
			else
			    holder.memberCount.setVisibility(View.VISIBLE);

			view = convertView;
		}

		return view;
	}
	
	@Override
	public Filter getFilter()
	{
		// A new Filter is built on each call, but every one shares originalItems through the
		// adapter.
		Filter filter = new Filter()
		{
			@Override
			protected FilterResults performFiltering(CharSequence constraint)
			{
				FilterResults results = new FilterResults();
				ArrayList<SchoolBean> FilteredArrList = new ArrayList<SchoolBean>();

				// Runs only while no copy exists, so the copy holds the list as it was before the
				// first filter.
				if (originalItems == null)
				{
					originalItems = new ArrayList<SchoolBean>(items); // saves the original data in originalItems
				}

				/********
				 * 
				 * If constraint(CharSequence that is received) is null returns
				 * the originalItems(Original) values else does the Filtering
				 * and returns FilteredArrList(Filtered)
				 * 
				 ********/
				if (constraint == null || constraint.length() == 0)
				{
					// set the Original result to return
					results.count = originalItems.size();
					results.values = originalItems;
				}
				else
				{
					// Both sides are lowercased and matched by prefix, so "lin" matches "Lincoln
					// High" but not "Abraham Lincoln".
					constraint = constraint.toString().toLowerCase();
					for (int i = 0; i < originalItems.size(); i++)
					{
						final SchoolBean data = originalItems.get(i);
						if (data.getSchoolName().toLowerCase().startsWith(constraint.toString()))
						{
							FilteredArrList.add(data);
						}
					}
					// set the Filtered result to return
					results.count = FilteredArrList.size();
					results.values = FilteredArrList;
				}
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results)
			{
				// For an empty constraint this is originalItems itself, so items and the copy
				// become the same list.
				items = (ArrayList<SchoolBean>) results.values; // has the filtered values
				notifyDataSetChanged(); // notifies the data with new filtered values
			}
		};

		return filter;
	}
	
	public class SchoolRowViewHolder{
		TextView schoolName;
		TextView city;
		TextView memberCount;
	}
}
