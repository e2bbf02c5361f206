/*
 * Adapts the face-to-face registered list for tablets. In portrait each row shows one
 * ApplicantRecruiterBean; in landscape row n pairs items 2n and 2n+1 in a left and a right cell.
 * getCount and getItem go through the two-column helpers. createViewFaceToFace lets the parent
 * build the row, then fills the right cell through setFaceToFaceMember. The tablet holder caches
 * the extra views on recycled rows.
 */
package com.elrelio.android.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.F2FRegisteredAdapter;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.request.f2f.ApplicantRecruiterBean;
import com.elrelio.core.util.ElrelioUtils;

import java.util.ArrayList;

public class F2FRegisteredTabletAdapter extends F2FRegisteredAdapter {
	
	/**
	 * Overwritten in the constructor from the context's configuration, so row count and item
	 * mapping follow the orientation the adapter was built in.
	 */
	protected int orientation = Configuration.ORIENTATION_PORTRAIT;
	
	public F2FRegisteredTabletAdapter(Context context, ArrayList<BaseBean> items, int mode) {
		super(context, items, mode);
		
		orientation = getContext().getResources().getConfiguration().orientation;
	}
	
	@Override
	public ApplicantRecruiterBean getItem(int position) {
		return (ApplicantRecruiterBean)getItemTwoColumns(position);
	}

	@Override
	public int getCount() {
		return getCountTwoColumns();
	}
	
	@Override
	protected View createViewFaceToFace(ApplicantRecruiterBean bean, View convertView, int position) {
		final View view = super.createViewFaceToFace(bean, convertView, position);
		// The cast expects the view's tag to be the holder made by getHolder below. The null
		// checks after it look up the extra views once per view, and a recycled view keeps them.
		final FaceToFaceTabletViewHolder holder = (FaceToFaceTabletViewHolder) view.getTag();
		
		if (holder.viewLeft == null) holder.viewLeft = view.findViewById(R.id.contact_left);
		// A new listener is bound on every bind and captures the row's first item, so a recycled
		// view never opens the previous occupant's profile.
		holder.viewLeft.setOnClickListener(getOnClickListener(getItem(position)));
		
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (holder.nameSecondary == null) {
				holder.nameSecondary = (TextView) view.findViewById(R.id.fullnameSecondary);
				holder.msgSecondary = (TextView) view.findViewById(R.id.msgSecondary);
				holder.pictureSecondary = (ImageView) view.findViewById(R.id.pictureSecondary);
				holder.locationSecondary = (TextView) view.findViewById(R.id.locationSecondary);
				holder.typeSecondary = (TextView) view.findViewById(R.id.typeSecondary);
				holder.salarySecondary = (TextView) view.findViewById(R.id.salarySecondary);
				holder.updateTimeSecondary = (TextView) view.findViewById(R.id.update_timeSecondary); 
				holder.sendMsgButtonSecondary = (TextView) view.findViewById(R.id.send_buttonSecondary);
				holder.fakeSendMsgButtonSecondary = view.findViewById(R.id.fake_send_btnSecondary);
				holder.dividerSecondary = view.findViewById(R.id.dividerSecondary);
				holder.viewRight = view.findViewById(R.id.contact_right);
			}

			// Example with 5 items: row 2 shows item 4 on the left, and index 5 is past the end,
			// so this is null.
			final ApplicantRecruiterBean applicantRecruiterBeanSecondary = (ApplicantRecruiterBean) getSecondaryItem(position);
			if (applicantRecruiterBeanSecondary == null) {
				// INVISIBLE rather than GONE keeps the empty cell's space, so the left cell keeps
				// its width.
				holder.viewRight.setVisibility(View.INVISIBLE);
			} else {
	        	// Set back explicitly because a recycled view may have been hidden as a previous
	        	// last row.
	        	holder.viewRight.setVisibility(View.VISIBLE);
	        	holder.viewRight.setOnClickListener(getOnClickListener(applicantRecruiterBeanSecondary));
	        	this.setFaceToFaceMember(applicantRecruiterBeanSecondary, holder.nameSecondary, holder.pictureSecondary, holder.msgSecondary, 
	        			holder.locationSecondary, holder.typeSecondary, holder.salarySecondary, 
	        			holder.updateTimeSecondary, holder.sendMsgButtonSecondary, holder.fakeSendMsgButtonSecondary);
			}
		}
		
		return view;
	}
	
	protected BaseBean getItemTwoColumns(int position) {
		// Landscape row n starts at item 2n; for example, row 3 reads item 6.
		return (orientation == Configuration.ORIENTATION_PORTRAIT) ? items.get(position) : items.get(position * 2);
	}
	
	protected BaseBean getSecondaryItem(int position) {
		return ((position*2+1)<items.size()) ? items.get((position*2+1)) : null;
	}
	
	// In landscape each row holds two items
	protected int getCountTwoColumns() {
		// An odd count rounds up: 5 items give 5/2+1 = 3 rows, and 4 items give 2.
		return (orientation == Configuration.ORIENTATION_PORTRAIT) ? items.size() : ((items.size()%2 == 1) ? items.size()/2 + 1 : items.size() / 2);
	}

	@Override
	protected FaceToFaceViewHolder getHolder() {
		return new FaceToFaceTabletViewHolder();
	}
	
	private OnClickListener getOnClickListener(final ApplicantRecruiterBean applicantRecruiterBean) {
        return new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The profile opens only when isMe accepts the member or the bean is not
				// anonymous; otherwise the click does nothing.
				if (ElrelioUtils.isMe(context, applicantRecruiterBean.getMember()) || !applicantRecruiterBean.isAnonymous()) {
	            	LaunchScreens.profile(context, applicantRecruiterBean.getMember(),
	            			"f2f_profession_registered");
				}
			}
        };
	}
	
	/**
	 * Adds the right cell's views and both cell containers to the phone holder; each stays null
	 * until a bind looks it up.
	 */
	protected static class FaceToFaceTabletViewHolder extends FaceToFaceViewHolder {
		View viewLeft;
		TextView nameSecondary;
		TextView msgSecondary;
		ImageView pictureSecondary;
		TextView locationSecondary;
		TextView typeSecondary;
		TextView salarySecondary;
		TextView updateTimeSecondary;
		TextView sendMsgButtonSecondary;
		View fakeSendMsgButtonSecondary;
		View dividerSecondary;
		View viewRight;
	}
	
	
}
