/*
 * Renders saved job offers as rows of two kinds, chosen by each offer's end date. An active row
 * shows title, company, first location, contract type, an expiring-soon marker and a colour logo.
 * An expired row shows only title, company and a grayscale logo. getView sends each position to
 * the builder for its kind, which inflates or recycles a row and caches its child views in a
 * holder kept as the view tag. Every delete button carries its offer as a tag and shares the
 * adapter as click listener, so onClick reads the offer back and opens a delete dialog for it.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.JobOfferMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public class JobSavedAdapter extends ArrayAdapter<BaseBean> implements View.OnClickListener {

	/**
	 * Kept only so the debug log call in getView has a context.
	 */
	private Context context;
	private LayoutInflater _inflater;
	/**
	 * The same list is handed to super; getItem reads it directly and casts each element to
	 * JobOfferBean, so it must hold only JobOfferBean instances.
	 */
	private ArrayList<BaseBean> _items;
	
	/**
	 * View type ids returned by getItemViewType; they must stay within 0 to getViewTypeCount() - 1
	 * so the list can keep a separate recycle pool per type.
	 */
	private final int TYPE_JOB_OFFER = 0;
	private final int TYPE_JOB_OFFER_EXPIRED = 1;

	public JobSavedAdapter(Context context, int textViewResourceId,
            ArrayList<BaseBean> items) {
		super(context, textViewResourceId, items);
		this.context = context;

		_inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		_items = items;
	}

	@Override
	public int getViewTypeCount() {
		// Two types make the list hand each builder only convertViews inflated from its own
		// layout, so the holder taken from the tag always has the fields that builder expects.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// An offer with no end date is never treated as expired; the date is checked at render
		// time, so the same offer can change row kind between renders.
		return (getItem(position).getEndDate() != null && DateUtils.getInstance().isExpired(getItem(position).getEndDate())) ? TYPE_JOB_OFFER_EXPIRED : TYPE_JOB_OFFER;
	}
	
	@Override
	public JobOfferBean getItem(int position) {
		// Narrows the return type by casting, so a BaseBean that is not a JobOfferBean throws
		// ClassCastException here.
		return (JobOfferBean) _items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		JobOfferBean jobOfferBean = getItem(position);
		// A null element is logged and this method returns a null view.
		if (jobOfferBean == null) {
			Log.d("ELRELIO",
					"Could not find element at position " + position, context);
		} else {
			switch (getItemViewType(position)) {
			case TYPE_JOB_OFFER:
				view = createViewJobOffer(jobOfferBean, convertView);
				break;
			case TYPE_JOB_OFFER_EXPIRED:
				view = createViewJobOfferExpired(jobOfferBean, convertView);
				break;
			default:
				break;
			}
		}
		return view;
	}

	private View createViewJobOffer(JobOfferBean jobOfferBean, View convertView) {
		JobOfferRowViewHolder holder;
		if (convertView == null) {
			holder = new JobOfferRowViewHolder();

			convertView = _inflater.inflate(
					R.layout.list_item_job_offer_saved, null);

			holder.jobPicture = (ImageView) convertView
					.findViewById(R.id.job_picture);
			holder.jobTitle = (TextView) convertView
					.findViewById(R.id.job_title);
			holder.jobCompany = (TextView) convertView
					.findViewById(R.id.job_company);
			holder.jobContractType = (TextView) convertView.findViewById(R.id.job_type);
			holder.jobLocation = (TextView) convertView
					.findViewById(R.id.job_location);
			holder.deleteButton = (ImageButton) convertView
					.findViewById(R.id.delete_button);
			holder.expiredSoon = (TextView) convertView
					.findViewById(R.id.job_expired_soon);
			// The holder is stored as the tag so a recycled row skips the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (JobOfferRowViewHolder) convertView.getTag();
		}

		// Every field is set again on each bind because a recycled row still shows the previous
		// offer's values.
		holder.jobTitle.setText(jobOfferBean.getName());
		holder.jobCompany.setText(jobOfferBean.getCompanyBean().getName());
		
		//Location
		holder.jobLocation.setVisibility(View.GONE);
		// Only the first location is used: the area if it is not null or "", otherwise the
		// country.
		holder.jobLocation.setVisibility(View.GONE);
			
		// Example: first location with area "" and country "France" shows "France"; with area
		// "Lyon" it shows "Lyon" and the country is not read.
		if(jobOfferBean.getLocationBeans() != null && jobOfferBean.getLocationBeans().size()>0){
			if(!StringUtils.isEmpty(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getArea())){
				holder.jobLocation.setVisibility(View.VISIBLE);
				holder.jobLocation.setText(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getArea());
			}
			else if(!"".equals(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getCountry())){
				holder.jobLocation.setVisibility(View.VISIBLE);
				holder.jobLocation.setText(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getCountry());
			}
		}
		
		//Contract Type
		holder.jobContractType.setVisibility(View.GONE);
		// The contract type is shown only when StringUtils.isEmpty reports it as non-empty;
		// otherwise it stays hidden from the reset above.
		if(!StringUtils.isEmpty(jobOfferBean.getContractType())){
			holder.jobContractType.setVisibility(View.VISIBLE);
			holder.jobContractType.setText(jobOfferBean.getContractType());
		}
		
		// Listener and tag are set on every bind, so a recycled button deletes the offer its row
		// now shows, not the one it showed before.
		holder.deleteButton.setOnClickListener(this);
		holder.deleteButton.setTag(jobOfferBean);

		// Expired soon
		holder.expiredSoon.setVisibility(View.GONE);
		// Visibility was reset first so a recycled row does not keep the marker from an earlier
		// offer.
		if (DateUtils.getInstance().isExpireInOneWeek(jobOfferBean.getEndDate()))
			holder.expiredSoon.setVisibility(View.VISIBLE);

		ImageManager.getInstance(getContext()).loadSimple(jobOfferBean.getCompanyBean().getLogoUrl(), holder.jobPicture, R.drawable.ic_default_company_sq);

		return convertView;
	}

	/**
	 * The expired layout holds no contract type, location or expiring-soon views, so those holder
	 * fields stay null and this builder never touches them.
	 */
	private View createViewJobOfferExpired(JobOfferBean jobOfferBean,
			View convertView) {

		JobOfferRowViewHolder holder;
		if (convertView == null) {
			holder = new JobOfferRowViewHolder();

			convertView = _inflater.inflate(
					R.layout.list_item_job_offer_saved_expired, null);

			holder.jobPicture = (ImageView) convertView
					.findViewById(R.id.job_picture);
			holder.jobTitle = (TextView) convertView
					.findViewById(R.id.job_title);
			holder.jobCompany = (TextView) convertView
					.findViewById(R.id.job_company);
			holder.deleteButton = (ImageButton) convertView
					.findViewById(R.id.delete_button);
			convertView.setTag(holder);
		} else {
			holder = (JobOfferRowViewHolder) convertView.getTag();
		}

		holder.jobTitle.setText(jobOfferBean.getName());
		holder.jobCompany.setText(jobOfferBean.getCompanyBean().getName());

		holder.deleteButton.setOnClickListener(this);
		holder.deleteButton.setTag(jobOfferBean);

		// The grayscale loader with a grey placeholder marks the row as expired.
		ImageManager.getInstance(getContext()).loadGrayScale(jobOfferBean.getCompanyBean().getLogoUrl(), holder.jobPicture, R.drawable.ic_default_company_sq_grey);

		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		// The tag was set to the bound offer in either row builder.
		JobOfferMenuFactory.deleteJobOfferDialog(getContext(), (JobOfferBean) v.getTag());
	}
	 
	/**
	 * One holder type serves both layouts; for expired rows only picture, title, company and
	 * delete button are filled.
	 */
	private static class JobOfferRowViewHolder {
		ImageView jobPicture;
		TextView jobTitle;
		TextView jobCompany;
		TextView jobContractType;
		TextView jobLocation;
		ImageButton deleteButton;
		TextView expiredSoon;
	}
}
