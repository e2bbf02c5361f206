/*
 * Shows suggested jobs as a mix of plain job offer rows and hiring-company rows that show up to
 * four company logos. An item whose id equals HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN is cast
 * to HiringCompanyBean and built by createViewHiring; every other item goes through
 * createViewJobOffer and setJobOffer. Both row kinds cache their child views in a holder kept as
 * the view tag, and the two view types keep recycled rows from crossing layouts.
 * createViewJobOffer, setJobOffer and getHolder are protected, so subclasses can extend the job
 * row.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.HiringCompanyBean;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public class JobSuggestionListAdapter extends ArrayAdapter<BaseBean> {

	/**
	 * Inherits the job row fields but only its four logo views are filled.
	 */
	private static class HiringCompanyRowViewHolder extends JobOfferRowViewHolder {
		ImageView company1;
		ImageView company2;
		ImageView company3;
		ImageView company4;
	}
	
	/**
	 * Public with a protected constructor so subclasses can extend it and return the subclass from
	 * getHolder.
	 */
	public static class JobOfferRowViewHolder {
		ImageView jobPicture;
		TextView jobTitle;
		TextView jobCompany;
		TextView jobContractType;
		TextView jobLocation;
		protected JobOfferRowViewHolder(){}
	}
	
	private Context context;
	private LayoutInflater _inflater;
	protected ArrayList<BaseBean> _items;

	private final int TYPE_JOB_OFFER = 0;
	private final int TYPE_HIRING_COMPANY = 1;
	/**
	 * Points at the logo views of the hiring row bound most recently; it is refilled before each
	 * use inside createViewHiring.
	 */
	private ImageView[] companiesLogo;

	public JobSuggestionListAdapter(Context context, ArrayList<BaseBean> items) {
		// Passes 0 as the resource because this adapter inflates its own layouts in each builder.
		super(context, 0, items);
		this.context = context;
		_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_items = items;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// getId must not be null; an item carrying the marker id must really be a
		// HiringCompanyBean, or the cast in getView fails.
		return getItem(position).getId().equals(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN) ? TYPE_HIRING_COMPANY : TYPE_JOB_OFFER;
	}
	
	@Override
	public JobOfferBean getItem(int position) {
		return (JobOfferBean) _items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		JobOfferBean jobOfferBean = getItem(position);
		if (jobOfferBean == null) {
			Log.d("ELRELIO",
					"Could not find element at position " + position, context);
		} else {
			switch (getItemViewType(position)) {
			case TYPE_JOB_OFFER:
				view = createViewJobOffer(jobOfferBean, convertView, position);
				break;
			case TYPE_HIRING_COMPANY:
				view = createViewHiring((HiringCompanyBean) jobOfferBean, convertView);
				break;
			default:
				break;
			}
		}
		return view;
	}

	protected View createViewHiring(HiringCompanyBean hiringCompanyBean, View convertView) {
		HiringCompanyRowViewHolder holder;
		if (convertView == null) {
			
			holder = new HiringCompanyRowViewHolder();
			
			convertView = _inflater.inflate(
					R.layout.list_item_hiring_company_plus, null);

			holder.company1 = (ImageView) convertView
					.findViewById(R.id.hiring_company_picture_1);
			holder.company2 = (ImageView) convertView
					.findViewById(R.id.hiring_company_picture_2);
			holder.company3 = (ImageView) convertView
					.findViewById(R.id.hiring_company_picture_3);
			holder.company4 = (ImageView) convertView
					.findViewById(R.id.hiring_company_picture_4);

			// This array is an adapter-wide field, reset from the bound row's own holder each
			// time a hiring row is inflated or recycled.
			companiesLogo = new ImageView[] {holder.company1, holder.company2, holder.company3, holder.company4};
			
			convertView.setTag(holder);
		} else {
			holder = (HiringCompanyRowViewHolder) convertView.getTag();
			companiesLogo = new ImageView[] {holder.company1, holder.company2, holder.company3, holder.company4};
		}
		// Load the logos of at most four companies
		for (int i = 0; i < Math.min(4, hiringCompanyBean.getCompanyBeans()
				.size()); i++) {
			ImageManager.getInstance(getContext()).loadSimple(((CompanyBean) hiringCompanyBean.getCompanyBeans().get(i)).getLogoUrl(), companiesLogo[i], R.drawable.ic_default_company_sq);
		}
		
		// Shows slots 2 to 4 (slot 1 is never hidden), then hides unused ones. With zero companies
		// no slot is hidden.
		holder.company2.setVisibility(View.VISIBLE);
		holder.company3.setVisibility(View.VISIBLE);
		holder.company4.setVisibility(View.VISIBLE);
		// Example: three companies hide slot 4 only; four or more keep all four slots visible.
		if(hiringCompanyBean.getCompanyBeans().size() == 3){
			holder.company4.setVisibility(View.GONE);
		}
		else if(hiringCompanyBean.getCompanyBeans().size() == 2){
			holder.company4.setVisibility(View.GONE);
			holder.company3.setVisibility(View.GONE);
		}
		else if(hiringCompanyBean.getCompanyBeans().size() == 1){
			holder.company4.setVisibility(View.GONE);
			holder.company3.setVisibility(View.GONE);
			holder.company2.setVisibility(View.GONE);
		}

		return convertView;
	}
	
	protected View createViewJobOffer(JobOfferBean jobOfferBean, View convertView, int position) {
		JobOfferRowViewHolder holder;
		if (convertView == null) {
			
			// Comes from the overridable hook; an override must return a JobOfferRowViewHolder,
			// since the fields set below belong to it.
			holder = getHolder();

			convertView = _inflater.inflate(
					R.layout.list_item_job_offer, null);

			holder.jobPicture = (ImageView) convertView
					.findViewById(R.id.job_picture);
			holder.jobTitle = (TextView) convertView
					.findViewById(R.id.job_title);
			holder.jobCompany = (TextView) convertView
					.findViewById(R.id.job_company);
			holder.jobContractType = (TextView) convertView.findViewById(R.id.job_type);
			holder.jobLocation = (TextView) convertView
					.findViewById(R.id.job_location);
			convertView.setTag(holder);
		} else {
			holder = (JobOfferRowViewHolder) convertView.getTag();
		}
		
		// Binding is split out so subclasses reusing the row can call or override it.
		setJobOffer(jobOfferBean, holder.jobPicture, holder.jobTitle, holder.jobCompany, holder.jobLocation, holder.jobContractType);

		return convertView;
	}

	protected void setJobOffer(JobOfferBean jobOfferBean, ImageView jobPicture, TextView jobTitle, TextView jobCompany, TextView jobLocation, TextView jobContractType) {
		jobTitle.setText(jobOfferBean.getName());
		jobCompany.setText(jobOfferBean.getCompanyBean().getName());
		// Location is hidden first and shown only when the first location has a non-empty area or
		// country; example: area "" and country "Spain" shows "Spain".
		jobLocation.setVisibility(View.GONE);
			
		if(jobOfferBean.getLocationBeans() != null && jobOfferBean.getLocationBeans().size()>0){
			if(!"".equals(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getArea())){
				jobLocation.setVisibility(View.VISIBLE);
				jobLocation.setText(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getArea());
			}
			else if(!"".equals(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getCountry())){
				jobLocation.setVisibility(View.VISIBLE);
				jobLocation.setText(((LocationBean) jobOfferBean.getLocationBeans().get(0)).getCountry());
			}
		}
		
		jobContractType.setVisibility(View.GONE);
		// The contract type stays hidden unless StringUtils.isEmpty reports it as non-empty.
		if(!StringUtils.isEmpty(jobOfferBean.getContractType())){
			jobContractType.setVisibility(View.VISIBLE);
			jobContractType.setText(jobOfferBean.getContractType());
		}
		
		ImageManager.getInstance(getContext()).loadSimple(jobOfferBean.getCompanyBean().getLogoUrl(), jobPicture, R.drawable.ic_default_company_sq);
	}

	protected JobOfferRowViewHolder getHolder() {
		return new JobOfferRowViewHolder();
	}
	
}
