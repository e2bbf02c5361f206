/*
 * Adapts the face-to-face list for tablets. In portrait each row shows one item, and in landscape
 * each row pairs two consecutive items as a left and a right cell. getCount and getItem map row
 * positions onto the shared items list through the two-column helpers, and createViewFaceToFace
 * lets the parent method build the row before it wires the right cell from getSecondaryItem. The
 * orientation is read once in the constructor, so that mapping stays fixed for the adapter's
 * lifetime.
 */
package com.elrelio.android.adapter.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.ListF2FAdapter;
import com.elrelio.android.ui.fragment.F2FUnregisteredFragment_;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;

import java.util.ArrayList;

public class ListF2FTabletAdapter extends ListF2FAdapter {
	/**
	 * Starts as portrait and is replaced in the constructor by the device's current orientation.
	 */
	protected int orientation = Configuration.ORIENTATION_PORTRAIT;

	public ListF2FTabletAdapter(Context context, ArrayList<BaseBean> items) {
		super(context, items);
		// Read only here, so after a rotation the two-column layout changes only once a new
		// adapter is created.
		orientation = getContext().getResources().getConfiguration().orientation;
	}

	@Override
	public FaceToFaceBean getItem(int position) {
		// Returns the left item of the row, for example row 2 in landscape maps to items index 4.
		return (FaceToFaceBean) getItemTwoColumns(position);
	}
	
	@Override
	public int getCount() {
		return getCountTwoColumns();
	}
	
	@Override
	protected View createViewFaceToFace(FaceToFaceBean faceToFaceBean, View convertView, int position) {
		View view = super.createViewFaceToFace(faceToFaceBean, convertView, position);
		// The cast holds because getHolder below supplies the tablet holder for this adapter.
		FaceToFaceViewTabletHolder holder = (FaceToFaceViewTabletHolder) view.getTag();
		
		// Each view is looked up once and cached in the holder, so recycled rows skip
		// findViewById.
		if(holder.viewLeft == null){
			holder.viewLeft = view.findViewById(R.id.viewLeft);
		}
		
		holder.viewLeft.setOnClickListener(getOnClickListener(getItem(position)));
		if(orientation == Configuration.ORIENTATION_LANDSCAPE){
			// Only one field is tested, because all four secondary views are looked up together.
			if(holder.f2fDepartmentTextViewSecondary == null){
				holder.f2fDepartmentTextViewSecondary = (TextView) view.findViewById(R.id.f2f_department_textView_secondary);
				holder.f2fTextViewSecondary = (TextView) view.findViewById(R.id.f2f_textView_secondary);
				holder.imInteresedSecondary = (TextView) view.findViewById(R.id.imInteresed_secondary);
				holder.viewRight = view.findViewById(R.id.viewRight);
			}
			
			FaceToFaceBean faceToFaceSecondary = (FaceToFaceBean) getSecondaryItem(position);
			// Null on the last row when the item count is odd, and INVISIBLE keeps the empty
			// cell's width so the left cell does not stretch.
			if(faceToFaceSecondary == null) {
				holder.viewRight.setVisibility(View.INVISIBLE);
			}
			
			else {
				holder.viewRight.setVisibility(View.VISIBLE);
				holder.viewRight.setOnClickListener(getOnClickListener(faceToFaceSecondary));
				setFaceToFaceSuggestion(faceToFaceSecondary, holder.f2fTextViewSecondary, holder.f2fDepartmentTextViewSecondary, holder.imInteresedSecondary);
			}
		}
		
		return view;
	}
	
	protected BaseBean getItemTwoColumns(int position) {
		// In landscape, row p starts at index 2p. For example, row 2 reads items index 4.
		return (orientation == Configuration.ORIENTATION_PORTRAIT) ? items.get(position) : items.get(position * 2);
	}
	
	protected BaseBean getSecondaryItem(int position) {
		// Right partner at index 2p+1. With 5 items, row 2 asks for index 5, which is not below 5,
		// so it returns null.
		return (position * 2) + 1 < items.size() ? items.get((position * 2) + 1) : null;
	}

	protected int getCountTwoColumns() {
		// Landscape rows are the ceiling of size/2. For example, 5 items give 3 rows and 4 items
		// give 2 rows.
		return (orientation == Configuration.ORIENTATION_PORTRAIT) ? items.size() :
			items.size() % 2 == 1 ? items.size()/2 + 1 : items.size()/2;
	}
	
	@Override
	protected ListF2FAdapter.FaceToFaceViewHolder getHolder() {
		return new FaceToFaceViewTabletHolder();
	}
	
	/**
	 * The listener closes over the given bean, so each cell opens its own item.
	 */
	private View.OnClickListener getOnClickListener(final FaceToFaceBean faceToFaceBean) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Members who are neither applicant nor recruiter get a sliding unregistered
				// fragment with the id, title and category label. Others go to the registered
				// screen, tagged with the search-results source.
				if(!faceToFaceBean.isApplicant() && !faceToFaceBean.isRecruiter()) {
					F2FUnregisteredFragment_ fragment = new F2FUnregisteredFragment_();
					Bundle args = new Bundle();
					
					args.putString("f2f_bean_id", faceToFaceBean.getId());
					args.putString("f2f_bean_title", faceToFaceBean.getLabel());
					args.putString("f2f_bean_department", faceToFaceBean.getCategory().getLabel());
					
					fragment.setArguments(args);
					 new BaseContainerSlidingFragment<>(fragment).addSlide((FragmentActivity) getContext());
				}
				else {
					LaunchScreens.f2fRegistered(getContext(), faceToFaceBean.getId(), "f2f_search_results_list");
				}			
			}
		};
	}
	
	/**
	 * Adds the left and right cell views and the right cell's text fields, all filled lazily in
	 * createViewFaceToFace.
	 */
	protected static class FaceToFaceViewTabletHolder extends FaceToFaceViewHolder{
		View viewLeft;
		TextView f2fDepartmentTextViewSecondary;
		TextView f2fTextViewSecondary;
		TextView imInteresedSecondary;
		View viewRight;
	}
}
