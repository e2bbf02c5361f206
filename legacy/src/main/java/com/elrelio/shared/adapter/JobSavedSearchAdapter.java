/*
 * Lists saved job searches, one row per search with its label and a delete button. getView
 * inflates the layout given at construction or reuses a recycled row, then passes the holder's
 * views to setSavedSearchView for binding. getHolder and setSavedSearchView are protected hooks,
 * so a subclass can supply a larger holder and bind extra fields while keeping the
 * inflate-and-cache path. The delete button's tag carries the bound search, which onClick hands to
 * a delete dialog.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.JobSavedSearchBean;
import com.elrelio.shared.util.JobOfferMenuFactory;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class JobSavedSearchAdapter extends ArrayAdapter<BaseBean> implements View.OnClickListener {

	private Context context;
	private LayoutInflater _inflater;
	/**
	 * Read directly by getItem, which casts each element, so it must hold only JobSavedSearchBean
	 * instances.
	 */
	protected ArrayList<BaseBean> _items;
	/**
	 * Inflated for every row, so the layout must contain both job_search_saved_title and
	 * delete_button.
	 */
	private int _layoutResourceid;
	
	public static class SavedSearchRowViewHolder {
		TextView jobSavedTitle;
		ImageButton deleteButton;
		protected SavedSearchRowViewHolder(){}
	}

	public JobSavedSearchAdapter(Context context, int layoutResourceid,
			ArrayList<BaseBean> items) {
		super(context, layoutResourceid, items);
		this.context = context;
		_layoutResourceid = layoutResourceid;
		_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_items = items;
	}

	@Override
	public JobSavedSearchBean getItem(int position) {
		return (JobSavedSearchBean) _items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		JobSavedSearchBean jobSavedSearchBean = getItem(position);
		if (jobSavedSearchBean == null) {
			Log.d("ELRELIO",
					"Could not find element at position " + position, context);
			// A null element is logged and yields a null view.
			return null;
		}

		SavedSearchRowViewHolder holder = null;
		if (convertView == null) {
			// The holder comes from the overridable hook, so a subclass holder is created before
			// the shared fields are filled.
			holder = getHolder();
			convertView = _inflater.inflate(_layoutResourceid, null);
			holder.jobSavedTitle = (TextView) convertView.findViewById(R.id.job_search_saved_title);
			holder.deleteButton = (ImageButton) convertView.findViewById(R.id.delete_button);
			convertView.setTag(holder);
		} else {
			holder = (SavedSearchRowViewHolder) convertView.getTag();
		}

		setSavedSearchView(jobSavedSearchBean, holder.jobSavedTitle, holder.deleteButton);
		return convertView;
	}

	protected void setSavedSearchView(JobSavedSearchBean jobSavedSearchBean, TextView jobSavedTitle, ImageButton deleteButton) {
		jobSavedTitle.setText(jobSavedSearchBean.getLabel());
		
		deleteButton.setOnClickListener(this);
		// Retagged on every bind so a recycled row deletes the search it currently shows.
		deleteButton.setTag(jobSavedSearchBean);
	}
	
	protected SavedSearchRowViewHolder getHolder() {
		return new SavedSearchRowViewHolder();
	}
	
	@Override
	public void onClick(View v) {
		// The tag holds the search bound by setSavedSearchView.
		JobOfferMenuFactory.deleteSaveJobSearchDialog(getContext(), (JobSavedSearchBean) v.getTag());
	}
}
