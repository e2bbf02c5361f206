/*
 * Binds companies to rows with name, industry, logo and a follow button. getView casts each item
 * to CompanyBean and passes it to createCompany, which reuses or inflates the row through a cached
 * holder. The follow button receives the company bean and the adapter's current analytics context
 * on every bind.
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
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.view.FollowCompanyButton;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class CompanyAdapter extends ArrayAdapter<BaseBean> {

	private ArrayList<BaseBean> itemsList;
	/**
	 * Null until setAnalyticsContext is called. It is read only when a row binds, so rows already
	 * on screen keep the old value until they rebind.
	 */
	protected String analyticsContext;
	private LayoutInflater inflater;
	private int layoutId;

	public CompanyAdapter(final Context context, final int layoutId, final ArrayList<BaseBean> items) {

		super(context, layoutId, items);
		this.layoutId = layoutId;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemsList = items;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		View view = null;
		CompanyBean companyBean = getItem(position);

		// A null entry is only logged, and getView then returns a null view.
		if (companyBean == null) {
			Log.d("ELRELIO", "Could not find element at position "+ position, getContext());
		} else {
			view = createCompany(companyBean, convertView);
		}

		return view;
	}

	@Override
	public CompanyBean getItem(int position) {
		return (CompanyBean) itemsList.get(position);
	}

	private static class CompanyViewHolder {
		TextView companyName;
		TextView companyIndustry;
		ImageView companyLogo;
		FollowCompanyButton followCompanyButton;
	}

	private View createCompany(final CompanyBean companyBean, final View convertView) {

		View view = convertView;
		CompanyViewHolder holder;
		if (null == convertView) {
			holder = new CompanyViewHolder();
			view = inflater.inflate(layoutId, null);

			holder.companyName = (TextView) view.findViewById(R.id.company_name);
			holder.companyIndustry = (TextView) view.findViewById(R.id.company_industry);
			holder.companyLogo = (ImageView) view.findViewById(R.id.picture);
			holder.followCompanyButton = (FollowCompanyButton) view.findViewById(R.id.company_follow_Button);
			view.setTag(holder);
		} else {
			holder = (CompanyViewHolder) view.getTag();
		}

		holder.companyName.setText(companyBean.getName());
		holder.companyIndustry.setText(companyBean.getIndustry());

		// The button is tagged with its company on each bind, so a recycled row acts on the
		// company it now shows.
		holder.followCompanyButton.setTag(companyBean);
		holder.followCompanyButton.setAnalyticsContext(analyticsContext);
		// Refreshes the follow state for this company, so a recycled button does not keep the
		// previous company's state.
		holder.followCompanyButton.refreshState(companyBean);

		// Companies without a loadable logo show the default company drawable.
		ImageManager.getInstance(getContext()).loadSimple(companyBean.getLogoUrl(),
				holder.companyLogo, R.drawable.ic_default_company_sq);

		return view;
	}

	public void setAnalyticsContext(final String analyticsContext) {
		this.analyticsContext = analyticsContext;
	}

}
