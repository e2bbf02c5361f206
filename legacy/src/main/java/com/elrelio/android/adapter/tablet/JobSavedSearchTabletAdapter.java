/*
 * Lists saved job searches on tablets, with one JobSavedSearchBean per row in portrait and items
 * 2n and 2n+1 in one row in landscape. getView lets the parent bind the row. It then attaches to
 * each cell the listener that the parent's getOnClickListenerDelete builds for that cell's bean,
 * and fills the right cell with setSavedSearchView. The holder subclass caches the extra cell
 * views.
 */
package com.elrelio.android.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.JobSavedSearchAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.JobSavedSearchBean;

import java.util.ArrayList;

public class JobSavedSearchTabletAdapter extends JobSavedSearchAdapter {

	protected int orientation = Configuration.ORIENTATION_PORTRAIT;
	
	public JobSavedSearchTabletAdapter(Context context, int layoutResourceid, ArrayList<BaseBean> items) {
		super(context, layoutResourceid, items);
		
		orientation = getContext().getResources().getConfiguration().orientation;
	}
	
	@Override
	public JobSavedSearchBean getItem(int position) {
		return (JobSavedSearchBean) getItemTwoColumns(position);
	}
	
	@Override
	public int getCount() {
		return getCountTwoColumns();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View view = super.getView(position, convertView, parent);
		final SavedSearchRowViewHolderTablet holder = (SavedSearchRowViewHolderTablet) view.getTag();

		if (holder.viewLeft == null) holder.viewLeft = view.findViewById(R.id.view_left);
		holder.viewLeft.setTag(getItem(position));
		// The whole left cell, not just a button, gets the listener for this row's first search.
		holder.viewLeft.setOnClickListener(getOnClickListenerDelete(getItem(position)));
		
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Each secondary view has its own null check, so a lookup that came back null is
			// retried on the next bind.
			if (holder.jobSavedTitleSecondary == null) {
				holder.jobSavedTitleSecondary = (TextView) view.findViewById(R.id.job_search_saved_titleSecondary);
			}
			if (holder.deleteButtonSecondary == null) {
				holder.deleteButtonSecondary = (ImageButton) view.findViewById(R.id.delete_buttonSecondary);
			}
			if (holder.viewRight == null) holder.viewRight = view.findViewById(R.id.view_right);
				
			final JobSavedSearchBean jobSavedSearchBean = (JobSavedSearchBean) getSecondaryItem(position);
			if (jobSavedSearchBean == null) {
				// Only the last row of an odd-sized list has no right item; for example, with 3
				// searches row 1 would need index 3, which is past the end.
				holder.viewRight.setVisibility(View.INVISIBLE);	
			} else {
				// Restored because a recycled view may have been hidden as a last row.
				holder.viewRight.setVisibility(View.VISIBLE);
				holder.viewRight.setTag(jobSavedSearchBean);
				holder.viewRight.setOnClickListener(getOnClickListenerDelete(jobSavedSearchBean));
				
				setSavedSearchView(jobSavedSearchBean, holder.jobSavedTitleSecondary, holder.deleteButtonSecondary );
			}
		}
		
		return view;
	}

	@Override
	protected SavedSearchRowViewHolder getHolder() {
		return new SavedSearchRowViewHolderTablet();
	}
	
	protected BaseBean getItemTwoColumns(int position) {
		return (orientation == Configuration.ORIENTATION_PORTRAIT) ? _items.get(position) : _items.get(position * 2);
	}
	
	protected BaseBean getSecondaryItem(int position) {
		return ((position*2+1)<_items.size()) ? _items.get((position*2+1)) : null;
	}
	
	// In landscape each row holds two items
	protected int getCountTwoColumns() {
		// Landscape rounds up: 5 searches give 3 rows.
		return (orientation == Configuration.ORIENTATION_PORTRAIT) ? _items.size() : ((_items.size()%2 == 1) ? _items.size()/2 + 1 : _items.size() / 2);
	}
	
	protected static class SavedSearchRowViewHolderTablet extends SavedSearchRowViewHolder {
		View viewLeft;
		TextView jobSavedTitleSecondary;
		ImageButton deleteButtonSecondary;
		View viewRight;
	}

}
