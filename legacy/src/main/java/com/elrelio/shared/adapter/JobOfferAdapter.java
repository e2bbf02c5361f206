/*
 * Shows job offers as list rows with title, company, first location, contract type and company
 * logo. getView either reuses a recycled row through the holder stored in its tag or inflates one
 * and stores a new holder. setJobOfferView then fills the holder's views. getHolder and
 * setJobOfferView are protected so subclasses can extend the holder or the filling.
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
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public class JobOfferAdapter extends ArrayAdapter<BaseBean> {

    private Context        context;
    private LayoutInflater _inflater;
    /**
     * The same list the superclass holds; getItem reads it and casts every element to
     * JobOfferBean.
     */
    protected ArrayList<BaseBean> _items;
    private int                   _layoutResourceid;

    public static class JobOfferRowViewHolder {
        TextView  jobCompany;
        TextView  jobContractType;
        TextView  jobLocation;
        ImageView jobPicture;
        TextView  jobTitle;

        protected JobOfferRowViewHolder() {}
    }

    public JobOfferAdapter(Context context, int layoutResourceId, ArrayList<BaseBean> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        _layoutResourceid = layoutResourceId;
        _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _items = items;
    }

    @Override
    public JobOfferBean getItem(int position) {
        return (JobOfferBean) _items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        JobOfferBean oJob = getItem(position);
        // A null element gives a null view after a log line.
        if (oJob == null) {
            Log.d("ELRELIO", "Could not find element at position " + position, context);
            return null;
        } else {
            JobOfferRowViewHolder offerHolder;

            if (convertView == null) {
                offerHolder = getHolder();

                // Inflated with no parent, so layout parameters on the layout's root are not
                // applied.
                convertView = _inflater.inflate(_layoutResourceid, null);

                offerHolder.jobPicture = (ImageView) convertView.findViewById(R.id.job_picture);
                offerHolder.jobTitle = (TextView) convertView.findViewById(R.id.job_title);
                offerHolder.jobCompany = (TextView) convertView.findViewById(R.id.job_company);
                offerHolder.jobContractType = (TextView) convertView.findViewById(R.id.job_type);
                offerHolder.jobLocation = (TextView) convertView.findViewById(R.id.job_location);

                convertView.setTag(offerHolder);
            } else {
                offerHolder = (JobOfferRowViewHolder) convertView.getTag();
            }

            setJobOfferView(oJob, offerHolder.jobPicture, offerHolder.jobTitle, offerHolder.jobCompany, offerHolder.jobLocation, offerHolder.jobContractType);
            view = convertView;
        }
        return view;
    }

    protected void setJobOfferView(JobOfferBean oJob, ImageView jobPicture, TextView jobTitle, TextView jobCompany,
                                   TextView jobLocation, TextView jobContractType) {
        jobTitle.setText(oJob.getName());
        jobCompany.setText(oJob.getCompanyBean().getName());
        // Hidden first because recycled rows keep the previous offer's state. The first location's
        // area wins, and if it is empty, its country is shown unless it equals the empty string.
        jobLocation.setVisibility(View.GONE);
        if ((oJob.getLocationBeans() != null) && (oJob.getLocationBeans().size() > 0)) {
            if (!StringUtils.isEmpty(((LocationBean) oJob.getLocationBeans().get(0)).getArea())) {
                jobLocation.setVisibility(View.VISIBLE);
                jobLocation.setText(((LocationBean) oJob.getLocationBeans().get(0)).getArea());
            } else if (!"".equals(((LocationBean) oJob.getLocationBeans().get(0)).getCountry())) {
                jobLocation.setVisibility(View.VISIBLE);
                jobLocation.setText(((LocationBean) oJob.getLocationBeans().get(0)).getCountry());
            }
            // More than one location appends "+" to whatever text the view holds, even if the view
            // stayed hidden. For example, three locations whose first has area "North" show
            // "North+".
            if (oJob.getLocationBeans().size() > 1) {
                jobLocation.setText(jobLocation.getText() + "+");
            }
        }
        // Reset to GONE for the same recycling reason and shown only with a non-empty contract
        // type.
        jobContractType.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(oJob.getContractType())) {
            jobContractType.setVisibility(View.VISIBLE);
            jobContractType.setText(oJob.getContractType());
        }

        // The logo comes from the offer's company bean, which must be non-null, as it must be for
        // the company name above.
        ImageManager.getInstance(getContext()).loadSimple(oJob.getCompanyBean().getLogoUrl(), jobPicture, R.drawable.ic_default_company_sq);
    }

    /**
     * Override point for subclasses that need extra holder fields.
     */
    protected JobOfferRowViewHolder getHolder() {
        return new JobOfferRowViewHolder();
    }
}
