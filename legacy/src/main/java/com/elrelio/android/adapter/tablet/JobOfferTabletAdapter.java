/*
 * Shows job offers in a tablet list, with one JobOfferBean per row in portrait and two side by
 * side in landscape. getView lets the parent bind the row, tags each cell with its offer and
 * registers this adapter as the cells' listener. It fills the right cell through setJobOfferView.
 * A click reads the tapped cell's tag and slides a JobOfferFragment for that offer into the
 * hosting activity.
 */
package com.elrelio.android.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.JobOfferAdapter;
import com.elrelio.android.ui.fragment.JobOfferFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.JobOfferBean;

import java.util.ArrayList;

public class JobOfferTabletAdapter extends JobOfferAdapter implements OnClickListener {
	
	protected int orientation = Configuration.ORIENTATION_PORTRAIT;
	
	public JobOfferTabletAdapter(Context context, int layoutResourceid, ArrayList<BaseBean> items) {
		super(context, layoutResourceid, items);
		
		// Sampled once here; getCount and getItem both switch on it, so they agree on the row
		// layout.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final View view = super.getView(position, convertView, parent);
		final JobOfferRowViewHolderTablet holder = (JobOfferRowViewHolderTablet) view.getTag();
		
		if (holder.viewLeft == null) holder.viewLeft = view.findViewById(R.id.job_container_left);
		// onClick reads this tag, so it is refreshed on every bind of a recycled row.
		holder.viewLeft.setTag(getItem(position));
		holder.viewLeft.setOnClickListener(this);
		
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// The picture field marks that the secondary views were already found for this view.
			if (holder.jobPictureSecondary==null) {
				holder.jobPictureSecondary = (ImageView) view.findViewById(R.id.job_pictureSecondary);
				holder.jobTitleSecondary = (TextView) view.findViewById(R.id.job_titleSecondary);
				holder.jobCompanySecondary = (TextView) view.findViewById(R.id.job_companySecondary);
				holder.jobContractTypeSecondary = (TextView) view.findViewById(R.id.job_typeSecondary);
				holder.jobLocationSecondary = (TextView) view.findViewById(R.id.job_locationSecondary);
				holder.viewRight = view.findViewById(R.id.job_container_right); 
			}
			
			// For example, with 3 offers row 1 has item 2 on the left, and index 3 is past the
			// end, so this is null.
			final JobOfferBean jobOfferBeanSecondary = (JobOfferBean) getSecondaryItem(position);
			if (jobOfferBeanSecondary == null) {
				// INVISIBLE keeps the cell's width in the row. The else branch restores VISIBLE
				// because views are recycled.
				holder.viewRight.setVisibility(View.INVISIBLE);
			} else {
				holder.viewRight.setVisibility(View.VISIBLE);
				holder.viewRight.setTag(jobOfferBeanSecondary);
				holder.viewRight.setOnClickListener(this);
				
				this.setJobOfferView(jobOfferBeanSecondary, holder.jobPictureSecondary, holder.jobTitleSecondary, holder.jobCompanySecondary, 
						holder.jobLocationSecondary, holder.jobContractTypeSecondary);
			}
		}
		
		return view;
	}
	
	protected BaseBean getItemTwoColumns(int position) {
		return (orientation == Configuration.ORIENTATION_PORTRAIT) ? _items.get(position) : _items.get(position * 2);
	}
	
	protected BaseBean getSecondaryItem(int position) {
		return ((position*2+1)<_items.size()) ? _items.get((position*2+1)) : null;
	}
	
	// In landscape each row holds two items
	protected int getCountTwoColumns() {
		// Landscape takes the ceiling of size/2: 3 offers give 2 rows.
		return (orientation == Configuration.ORIENTATION_PORTRAIT) ? _items.size() : ((_items.size()%2 == 1) ? _items.size()/2 + 1 : _items.size() / 2);
	}
	
	private static class JobOfferRowViewHolderTablet extends JobOfferRowViewHolder {
		View viewLeft;
		ImageView jobPictureSecondary;
		TextView jobTitleSecondary;
		TextView jobCompanySecondary;
		TextView jobContractTypeSecondary;
		TextView jobLocationSecondary;
		View viewRight;
	}

	@Override
	protected JobOfferRowViewHolder getHolder() {
		return new JobOfferRowViewHolderTablet();
	}

	@Override
	public void onClick(View v) {
		// Expects the tag to be a JobOfferBean and the context to be a FragmentActivity; any other
		// type makes a cast throw ClassCastException.
		BaseContainerSlidingFragment baseContainerSlidingFragment = new BaseContainerSlidingFragment(JobOfferFragment.newInstance((JobOfferBean) v.getTag()));
        baseContainerSlidingFragment.addSlide((FragmentActivity) getContext());
	}
	
}
