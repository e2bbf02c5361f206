/*
 * Lays out the hiring-company list for tablets, with one CompanyBean per row in portrait and items
 * 2n and 2n+1 side by side in landscape. getView lets the parent build the row, then tags each
 * cell with its own bean and registers this adapter as the listener. It fills the right cell with
 * setCompany. The orientation is read once at construction, and it picks both the row count and
 * the item mapping.
 */
package com.elrelio.android.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.JobHiringCompanyAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;

import java.util.ArrayList;

public class JobHiringCompanyTabletAdapter extends JobHiringCompanyAdapter implements OnClickListener {
	
	protected int orientation = Configuration.ORIENTATION_PORTRAIT;
	
	public JobHiringCompanyTabletAdapter(Context context, int layoutId, ArrayList<BaseBean> itemsList) {
		super(context, layoutId, itemsList);
		
		orientation = getContext().getResources().getConfiguration().orientation;
	}
	
	@Override
	public CompanyBean getItem(int position) {
		return (CompanyBean) getItemTwoColumns(position);
	}

	@Override
	public int getCount() {
		return getCountTwoColumns();
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		final View view = super.getView(position, convertView, parent);
		// The view's own tag holds the holder from getHolder. The beans go on the cell views
		// instead, so one shared listener can tell the two cells apart.
		final CompanyViewHolderTablet holder = (CompanyViewHolderTablet) view.getTag();
		
		if (holder.viewLeft == null) holder.viewLeft = view.findViewById(R.id.view_left);
		// Rebound on every bind so the cell of a recycled row points at its current company.
		holder.viewLeft.setTag(getItem(position));
		holder.viewLeft.setOnClickListener(this);
		
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// The logo field marks whether the secondary views have already been looked up for
			// this view.
			if (holder.companyLogoSecondary == null) {
				holder.companyNameSecondary = (TextView) view.findViewById(R.id.hiring_company_nameSecondary);
				holder.companyEmployeeCountSecondary = (TextView) view.findViewById(R.id.hiring_company_employee_numberSecondary);
				holder.companyLogoSecondary = (ImageView) view.findViewById(R.id.hiring_company_pictureSecondary);
				holder.companyLocationSecondary = (TextView) view.findViewById(R.id.hiring_company_locationSecondary);
				holder.viewRight = view.findViewById(R.id.view_right);
			}
				
			final CompanyBean companyBean = (CompanyBean)getSecondaryItem(position); 
			if (companyBean == null) {
				// Only the last row of an odd-sized list lands here; the hidden cell still keeps
				// its space in the row.
				holder.viewRight.setVisibility(View.INVISIBLE);	
			} else {
				// Reset because the recycled view may come from a hidden last row.
				holder.viewRight.setVisibility(View.VISIBLE);
				holder.viewRight.setTag(companyBean);
	        	holder.viewRight.setOnClickListener(this);
				
				this.setCompany(companyBean, holder.companyLogoSecondary, holder.companyNameSecondary, holder.companyEmployeeCountSecondary, holder.companyLocationSecondary);
			}
		}
		
		return view;
	}
	
	protected BaseBean getItemTwoColumns(int position) {
		// Landscape row n reads item 2n; getSecondaryItem reads 2n+1, or gives null past the end.
		return (orientation == Configuration.ORIENTATION_PORTRAIT) ? itemsList.get(position) : itemsList.get(position * 2);
	}
	
	protected BaseBean getSecondaryItem(int position) {
		return ((position*2+1)<itemsList.size()) ? itemsList.get((position*2+1)) : null;
	}
	
	// In landscape each row holds two items
	protected int getCountTwoColumns() {
		// Odd sizes round up: 7 companies give 7/2+1 = 4 rows, and the last one has a single cell.
		return (orientation == Configuration.ORIENTATION_PORTRAIT) ? itemsList.size() : ((itemsList.size()%2 == 1) ? itemsList.size()/2 + 1 : itemsList.size() / 2);
	}
	
	private static class CompanyViewHolderTablet extends CompanyViewHolder {
		View viewLeft;
		TextView companyNameSecondary;
		TextView companyEmployeeCountSecondary;
		ImageView companyLogoSecondary;
		TextView companyLocationSecondary;
		View viewRight;
	}

	@Override
	protected CompanyViewHolder getHolder() {
		return new CompanyViewHolderTablet();
	}
	
	@Override
	public void onClick(View v) {
	}
	
}
