/*
 * Adapts a mixed list of beans into two kinds of ListView rows. Job-offer rows show a title,
 * company, location, contract type and logo. A hiring-companies row shows up to four company
 * logos. getItemViewType picks the kind from the item's id, and getView sends the item to
 * createViewJobOffer or createViewHiring. Each builder inflates its layout once per row, keeps the
 * child views in a holder stored as the view's tag, and refills them on every call, whether the
 * row is new or recycled.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.HiringCompanyBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class JobSuggestionListAdapter extends ArrayAdapter<BaseBean> {

    /**
     * View type numbers must run from 0 to getViewTypeCount() - 1, so these two constants are 0
     * and 1.
     */
    private final int TYPE_JOB_OFFER = 0;
    private final int TYPE_HIRING_COMPANY = 1;

    /**
     * Logo slots of the hiring row being bound, in the order company1 to company4, so company i of
     * the bean loads into slot i.
     */
    private ImageView[] companiesLogo;

    private LayoutInflater _inflater;
    private Context context;

    /**
     * The same list that is passed to the superclass; getItem reads it directly by position.
     */
    protected ArrayList<BaseBean> _items;

    public JobSuggestionListAdapter(Context context, ArrayList<BaseBean> items) {
        super(context, 0, items);
        this.context = context;
        _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _items = items;
    }

    @Override
    public int getViewTypeCount() {
        // Two matches the two type constants. ListView keeps a separate recycle pool for each
        // type, so a convertView given to createViewHiring was built by createViewHiring.
        return 2;
    }

    /**
     * Return the view type of this item.
     */
    @Override
    public int getItemViewType(int position) {
        // A row is a hiring-companies row only when its id equals this marker constant; every
        // other item is a job offer. equals is called on the id, so each item needs a non-null id.
        if (getItem(position).getId().equals(HiringCompanyBean.EXTRA_HIRING_COMPANY_BEAN)) {
            return TYPE_HIRING_COMPANY;
        }
        return TYPE_JOB_OFFER;
    }

    @Override
    public JobOfferBean getItem(int position) {
        // Because of this cast, every entry must be a JobOfferBean or a subtype, hiring-company
        // entries included.
        return (JobOfferBean) _items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        JobOfferBean item = getItem(position);
        if (item == null) {
            //TODO attention si le bean est null, on crash
            VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {

            // getItemViewType returns only these two values, so one branch runs for every non-null
            // item.
            switch (getItemViewType(position)) {
                case TYPE_JOB_OFFER:
                    view = createViewJobOffer(item, convertView, position);
                    break;
                case TYPE_HIRING_COMPANY:
                    // This cast holds only if each item carrying the hiring marker id is a
                    // HiringCompanyBean.
                    view = createViewHiring((HiringCompanyBean) item, convertView);
                    break;
            }
        }

        return view;
    }

    protected View createViewHiring(HiringCompanyBean hiringCompanyBean, View convertView) {
        HiringCompanyRowViewHolder holder;

        if (convertView == null) {
            holder = new HiringCompanyRowViewHolder();
            convertView = _inflater.inflate(R.layout.list_item_hiring_company_plus, null);

            holder.company1 = (ImageView) convertView.findViewById(R.id.hiring_company_picture_1);
            holder.company2 = (ImageView) convertView.findViewById(R.id.hiring_company_picture_2);
            holder.company3 = (ImageView) convertView.findViewById(R.id.hiring_company_picture_3);
            holder.company4 = (ImageView) convertView.findViewById(R.id.hiring_company_picture_4);

            // This array is a single adapter field, refilled from the row's own holder both when
            // a row is inflated and when it is recycled.
            companiesLogo = new ImageView[]{holder.company1, holder.company2, holder.company3, holder.company4};

            convertView.setTag(holder);
        } else {
            holder = (HiringCompanyRowViewHolder) convertView.getTag();
            companiesLogo = new ImageView[]{holder.company1, holder.company2, holder.company3, holder.company4};
        }

        // Loads at most four logos. With 6 companies, i runs from 0 to 3. With 2 companies, it
        // runs over 0 and 1, and slots 3 and 4 are hidden below. The default square company
        // drawable is passed as the fallback image.
        for(int i = 0 ; i < Math.min( 4, hiringCompanyBean.getCompanyBeans().size()) ; i++ ) {
            ImageManager.getInstance(getContext()).loadSimple(hiringCompanyBean.getCompanyBeans().get(i).getLogo(), companiesLogo[i], R.drawable.ic_default_company_sq);
        }

        // Slots are made visible again first, so a recycled row that once showed 2 companies
        // shows slots 3 and 4 when it later shows 4.
        holder.company2.setVisibility(View.VISIBLE);
        holder.company3.setVisibility(View.VISIBLE);
        holder.company4.setVisibility(View.VISIBLE);
        // company1 is never hidden. A list of 0 companies, or of 4 or more, leaves all four slots
        // visible.
        if(hiringCompanyBean.getCompanyBeans().size() == 3) {
            holder.company4.setVisibility(View.GONE);
        } else if (hiringCompanyBean.getCompanyBeans().size() == 2) {
            holder.company4.setVisibility(View.GONE);
            holder.company3.setVisibility(View.GONE);
        } else if (hiringCompanyBean.getCompanyBeans().size() == 1) {
            holder.company4.setVisibility(View.GONE);
            holder.company3.setVisibility(View.GONE);
            holder.company2.setVisibility(View.GONE);
        }

        return convertView;
    }

    protected View createViewJobOffer(JobOfferBean jobOfferBean, View convertView, int position) {
        JobOfferRowViewHolder holder;

        if (convertView == null) {
            // A subclass that overrides getHolder gets its own holder type back from the tag when
            // the row is recycled.
            holder = getHolder();
            convertView = _inflater.inflate(R.layout.list_item_job_offer, null);

            holder.jobPicture = (ImageView) convertView.findViewById(R.id.job_picture);
            holder.jobTitle = (TextView) convertView.findViewById(R.id.job_title);
            holder.jobCompany = (TextView) convertView.findViewById(R.id.job_company);
            holder.jobContractType = (TextView) convertView.findViewById(R.id.job_type);
            holder.jobLocation = (TextView) convertView.findViewById(R.id.job_location);

            convertView.setTag(holder);
        } else {
            holder = (JobOfferRowViewHolder) convertView.getTag();
        }

        // Binding runs for new and recycled rows alike, so setJobOffer has to set every view it
        // controls.
        setJobOffer(jobOfferBean, holder.jobPicture, holder.jobTitle, holder.jobCompany, holder.jobLocation, holder.jobContractType);

        return convertView;
    }

    protected void setJobOffer(JobOfferBean jobOfferBean, ImageView jobPicture, TextView jobTitle, TextView jobCompany, TextView jobLocation, TextView jobContractType) {
        jobTitle.setText(jobOfferBean.getName());

        // The company view may be null; findViewById returns null when a layout has no job_company
        // view.
        if (jobCompany != null && jobOfferBean.getCompanyBean() != null) {
            jobCompany.setText(jobOfferBean.getCompanyBean().getName());
        }

        // Hidden first so a recycled row does not keep an earlier offer's location. Only the first
        // location bean is ever shown.
        jobLocation.setVisibility(View.GONE);

        if (jobOfferBean.getLocationBeans() != null && jobOfferBean.getLocationBeans().size() > 0) {

            // The area is preferred over the country; a null or empty area falls back to the
            // country.
            if (!StringUtils.isEmpty(jobOfferBean.getLocationBeans().get(0).getArea())){
                jobLocation.setVisibility(View.VISIBLE);
                jobLocation.setText(jobOfferBean.getLocationBeans().get(0).getArea());
            } else if (!"".equals(jobOfferBean.getLocationBeans().get(0).getCountry())) {
                jobLocation.setVisibility(View.VISIBLE);
                jobLocation.setText(jobOfferBean.getLocationBeans().get(0).getCountry());
            }
        }


        // The same reset as for the location: the view is shown again only when the contract type
        // is non-empty.
        jobContractType.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(jobOfferBean.getContractType())) {
            jobContractType.setVisibility(View.VISIBLE);
            jobContractType.setText(jobOfferBean.getContractType());
        }

        // Like the company name above, the logo is only loaded when getCompanyBean() is not null.
        if (jobOfferBean.getCompanyBean() != null) {
            ImageManager.getInstance(getContext()).loadSimple(jobOfferBean.getCompanyBean().getLogo(), jobPicture, R.drawable.ic_default_company_sq);
        } else {
            jobPicture.setImageResource(R.drawable.ic_default_company_sq);
        }
    }

    /**
     * Factory hook for subclasses; here it returns a plain JobOfferRowViewHolder.
     */
    protected JobOfferRowViewHolder getHolder() {
        return new JobOfferRowViewHolder();
    }

    /**
     * Used only for hiring rows. Its four slots hold the four picture views in the order they are
     * looked up.
     */
    private static class HiringCompanyRowViewHolder extends JobOfferRowViewHolder {
        ImageView company1, company2, company3, company4;
    }

    public static class JobOfferRowViewHolder {
        ImageView jobPicture;

        TextView jobTitle;
        TextView jobCompany;
        TextView jobContractType;
        TextView jobLocation;

        /**
         * Protected, so outside this package only subclasses can create holders.
         */
        protected JobOfferRowViewHolder() {
        }
    }

}
