/*
 * Shows job suggestions on tablets from a list that mixes JobOfferBean items with
 * HiringCompanyBean entries. In portrait every item gets its own row. In landscape offers pair up,
 * while a hiring company sits alone and also cuts short the row before it. firstOfRow maps row
 * numbers to list indices for getItem, getSecondaryItem and getCount. Cells are tagged with their
 * bean, and onClick picks the fragment to slide in by the tag's type.
 */
package com.elrelio.android.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.JobSuggestionListAdapter;
import com.elrelio.android.ui.fragment.JobHiringCompanyListFragment;
import com.elrelio.android.ui.fragment.JobOfferFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.HiringCompanyBean;
import com.elrelio.core.bean.JobOfferBean;

import java.util.ArrayList;

public class JobSuggestionListTabletAdapter extends JobSuggestionListAdapter implements OnClickListener {
	
	protected int orientation = Configuration.ORIENTATION_PORTRAIT;
	
	public JobSuggestionListTabletAdapter(Context context, ArrayList<BaseBean> items) {
		super(context, items);
		
		orientation = getContext().getResources().getConfiguration().orientation;
	}
	
	@Override
	public JobOfferBean getItem(int position) {
	    return (JobOfferBean) getItemTwoColumns(position);
	}

	@Override
	public int getCount() {
		return getCountTwoColumns();
	}

	@Override
	protected View createViewJobOffer(JobOfferBean jobOfferBean, View convertView, int position) {
		
		final View view = super.createViewJobOffer(jobOfferBean, convertView, position);
		// The cast expects the tag to be the holder returned by getHolder below.
		final JobOfferRowViewHolderTablet holder = (JobOfferRowViewHolderTablet) view.getTag();
		
		if (holder.viewLeft == null) holder.viewLeft = view.findViewById(R.id.job_container_left);
		// getItem casts to JobOfferBean, so in landscape a row's first item must be an offer.
		holder.viewLeft.setTag(getItem(position));
		holder.viewLeft.setOnClickListener(this);
		
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// One check on the picture field covers all the secondary lookups, which are done
			// together.
			if (holder.jobPictureSecondary==null) {
				holder.jobPictureSecondary = (ImageView) view.findViewById(R.id.job_pictureSecondary);
				holder.jobTitleSecondary = (TextView) view.findViewById(R.id.job_titleSecondary);
				holder.jobCompanySecondary = (TextView) view.findViewById(R.id.job_companySecondary);
				holder.jobContractTypeSecondary = (TextView) view.findViewById(R.id.job_typeSecondary);
				holder.jobLocationSecondary = (TextView) view.findViewById(R.id.job_locationSecondary);
				holder.viewRight = view.findViewById(R.id.job_container_right); 
			}
			
			// Right cell shows the item after the row's first; null on the last row or when a hiring company follows.
			final JobOfferBean jobOfferBeanSecondary = (JobOfferBean) getSecondaryItem(position);
			if (jobOfferBeanSecondary == null) {
				holder.viewRight.setVisibility(View.INVISIBLE);
			} else {
				// Restored because a recycled view may have been hidden earlier.
				holder.viewRight.setVisibility(View.VISIBLE);
				holder.viewRight.setTag(jobOfferBeanSecondary);
				holder.viewRight.setOnClickListener(this);
				
				this.setJobOffer((JobOfferBean) getSecondaryItem(position), holder.jobPictureSecondary, holder.jobTitleSecondary, holder.jobCompanySecondary, holder.jobLocationSecondary, holder.jobContractTypeSecondary);
			}
		}
		
		return view;
	}
	
	@Override
	protected View createViewHiring(HiringCompanyBean hiringCompanyBean, View convertView) {
		// A new row each time: its tag is the company, not the holder that a recycled row would need.
		final View view = super.createViewHiring(hiringCompanyBean, null);
		
		// onClick reads this tag to take the hiring-company branch.
		view.setTag(hiringCompanyBean);
        view.setOnClickListener(this);
		
		return view;
	}

	@Override
	protected JobOfferRowViewHolder getHolder() {
		return new JobOfferRowViewHolderTablet();
	}
	
	protected BaseBean getItemTwoColumns(int position) {
		return (orientation == Configuration.ORIENTATION_PORTRAIT) ? _items.get(position) : _items.get(firstOfRow(position));
	}
	
	protected BaseBean getSecondaryItem(int position) {
		final int second = firstOfRow(position) + 1;
		// A hiring company at the next index is left for its own row, which matches the
		// single-item step in firstOfRow.
		return (second<_items.size() && !(_items.get(second) instanceof HiringCompanyBean)) ? _items.get(second) : null;
	}
	
	// In landscape each row holds two items, but the hiring companies' row holds them alone
	protected int getCountTwoColumns() {
		if (orientation == Configuration.ORIENTATION_PORTRAIT) return _items.size();
		// Example with offer, offer, offer, company, offer: rows start at 0, 2, 3 and 4,
		// firstOfRow(4) is 6, so the count is 4: [0,1], [2], [3], [4].
		int rows = 0;
		while (firstOfRow(rows) < _items.size()) rows++;
		return rows;
	}

	// The index of a landscape row's first item: the rows before it hold two items, or one alone when it is or precedes a hiring company
	private int firstOfRow(int row) {
		// Each call walks from the start, so its cost grows with the row number, and
		// getCountTwoColumns pays it once per row. Indices stay in range there because a row is
		// asked for only after the previous one started inside the list.
		int index = 0;
		// The step is 1 when the current item or the next one is a company, and 2 otherwise; for
		// example, an offer followed by a company advances by 1.
		for (int i = 0; i < row; i++) index += (_items.get(index) instanceof HiringCompanyBean || (index + 1 < _items.size() && _items.get(index + 1) instanceof HiringCompanyBean)) ? 1 : 2;
		return index;
	}
	
	protected static class JobOfferRowViewHolderTablet extends JobOfferRowViewHolder {
		View viewLeft;
		ImageView jobPictureSecondary;
		TextView jobTitleSecondary;
		TextView jobCompanySecondary;
		TextView jobContractTypeSecondary;
		TextView jobLocationSecondary;
		View viewRight;
	}

	@Override
	public void onClick(View v) {
		// Tags are the beans set while binding; a tag of any other type does nothing.
		if (v.getTag() instanceof HiringCompanyBean) {
			final JobHiringCompanyListFragment f = new JobHiringCompanyListFragment();
			final Bundle bundle = new Bundle();
			// The company reaches the list fragment as a parcelable argument under
			// EXTRA_HIRING_COMPANY_BEAN.
			bundle.putParcelable(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN, (HiringCompanyBean)v.getTag());
			f.setArguments(bundle);
			BaseContainerSlidingFragment<JobHiringCompanyListFragment> baseContainerSlidingFragment = new BaseContainerSlidingFragment<JobHiringCompanyListFragment>(f);
			baseContainerSlidingFragment.addSlide((FragmentActivity) getContext());
		} else if (v.getTag() instanceof JobOfferBean) {
			// The context must be a FragmentActivity for this cast to succeed.
			BaseContainerSlidingFragment baseContainerSlidingFragment = new BaseContainerSlidingFragment(JobOfferFragment.newInstance((JobOfferBean) v.getTag()));
            baseContainerSlidingFragment.addSlide((FragmentActivity) getContext());
		}
	}
	
}
