/*
 * Binds saved job offers to list rows, split by expiry into normal rows from
 * list_item_job_offer_saved and expired rows from list_item_job_offer_saved_expired. Each row
 * keeps its holder as the row tag. The adapter itself is the click listener for every delete
 * button: each bind stores the current bean in the button's tag, and onClick reads it back to open
 * the delete dialog from JobOfferMenuFactory. Normal rows also show an expiring-soon marker, while
 * expired rows show only title, company and a grayscale logo.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.util.JobOfferMenuFactory;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class JobSavedAdapter extends ArrayAdapter<BaseBean> implements View.OnClickListener {

    /**
     * These are the values returned by getItemViewType. They must stay below getViewTypeCount(),
     * since the list uses them as indexes into its recycling pools.
     */
    public static final int TYPE_JOB_OFFER = 0;
    public static final int TYPE_JOB_OFFER_EXPIRED = 1;
    private Context context;
    private LayoutInflater _inflater;
    private ArrayList<BaseBean> _items;

    /**
     * layoutResourceId goes only to the superclass; both row builders inflate fixed layouts
     * instead.
     */
    public JobSavedAdapter(Context context, int layoutResourceId, final ArrayList<BaseBean> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this._inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this._items = items;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A null end date always yields TYPE_JOB_OFFER. getItem is called twice here, and each
        // call casts to JobOfferBean.
        return getItem(position).getEndDate() != null && DateUtils.getInstance().isExpired(getItem(position).getEndDate()) ? TYPE_JOB_OFFER_EXPIRED : TYPE_JOB_OFFER;
    }

    @Override
    public JobOfferBean getItem(int position) {
        return (JobOfferBean) _items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        final JobOfferBean jobOfferBean = getItem(position);

        if (jobOfferBean == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {

            switch (getItemViewType(position)) {
                case TYPE_JOB_OFFER:
                    view = createViewJobOffer(jobOfferBean, convertView);
                    break;
                case TYPE_JOB_OFFER_EXPIRED:
                    view = createViewJobOfferExpired(jobOfferBean, convertView);
                    break;
            }

        }

        return view;
    }

    private View createViewJobOffer(final JobOfferBean jobOfferBean, final View convertView) {
        View view = convertView;

        JobOfferRowViewHolder holder;

        if (view == null) {

            holder = new JobOfferRowViewHolder();

            view = _inflater.inflate(R.layout.list_item_job_offer_saved, null);

            holder.jobPicture = (ImageView) view.findViewById(R.id.job_picture);

            holder.jobTitle = (TextView) view.findViewById(R.id.job_title);

            holder.jobCompany = (TextView) view.findViewById(R.id.job_company);

            holder.jobContractType = (TextView) view.findViewById(R.id.job_type);

            holder.jobLocation = (TextView) view.findViewById(R.id.job_location);

            holder.deleteButton = (ImageButton) view.findViewById(R.id.delete_button);

            holder.expiredSoon = (TextView) view.findViewById(R.id.job_expired_soon);

            view.setTag(holder);
        } else {
            holder = (JobOfferRowViewHolder) view.getTag();
        }

        holder.jobTitle.setText(jobOfferBean.getName());
        holder.jobCompany.setText(jobOfferBean.getCompanyBean().getName());
        // Hidden first so a recycled row drops the previous offer's location. The first location's
        // area wins over its country, and unlike JobOfferAdapter no "+" is added for more
        // locations.
        holder.jobLocation.setVisibility(View.GONE);
        if (jobOfferBean.getLocationBeans() != null && jobOfferBean.getLocationBeans().size() > 0) {
            if (!StringUtils.isEmpty(jobOfferBean.getLocationBeans().get(0).getArea())) {
                holder.jobLocation.setVisibility(View.VISIBLE);
                holder.jobLocation.setText(jobOfferBean.getLocationBeans().get(0).getArea());
            } else if (!"".equals(jobOfferBean.getLocationBeans().get(0).getCountry())) {
                holder.jobLocation.setVisibility(View.VISIBLE);
                holder.jobLocation.setText(jobOfferBean.getLocationBeans().get(0).getCountry());
            }
        }

        holder.jobContractType.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(jobOfferBean.getContractType())) {
            holder.jobContractType.setVisibility(View.VISIBLE);
            holder.jobContractType.setText(jobOfferBean.getContractType());
        }

        // Listener and tag are set on every bind, not only on inflate, because a recycled button
        // must point at the bean now shown; onClick reads the tag.
        holder.deleteButton.setOnClickListener(this);
        holder.deleteButton.setTag(jobOfferBean);

        holder.expiredSoon.setVisibility(View.GONE);
        // The end date is passed here even when null, because TYPE_JOB_OFFER also covers offers
        // without one.
        if (DateUtils.getInstance().isExpireInOneWeek(jobOfferBean.getEndDate())) {
            holder.expiredSoon.setVisibility(View.VISIBLE);
        }

        ImageManager.getInstance(getContext()).loadSimple(jobOfferBean.getCompanyBean().getLogo(), holder.jobPicture, R.drawable.ic_default_company_sq);

        return view;
    }

    private View createViewJobOfferExpired(final JobOfferBean jobOfferBean, final View convertView) {
        View view = convertView;

        JobOfferRowViewHolder holder;

        if (view == null) {

            holder = new JobOfferRowViewHolder();

            // This layout's location, contract type and expiring-soon views are not looked up, so
            // those holder fields stay null and are never touched on this path.
            view = _inflater.inflate(R.layout.list_item_job_offer_saved_expired, null);

            holder.jobPicture = (ImageView) view.findViewById(R.id.job_picture);

            holder.jobTitle = (TextView) view.findViewById(R.id.job_title);

            holder.jobCompany = (TextView) view.findViewById(R.id.job_company);

            holder.deleteButton = (ImageButton) view.findViewById(R.id.delete_button);

            view.setTag(holder);

        } else {
            holder = (JobOfferRowViewHolder) view.getTag();
        }

        holder.jobTitle.setText(jobOfferBean.getName());
        holder.jobCompany.setText(jobOfferBean.getCompanyBean().getName());

        // The delete button stays visible here and is rebound to the current bean, as on normal
        // rows.
        holder.deleteButton.setOnClickListener(this);
        holder.deleteButton.setTag(jobOfferBean);

        ImageManager.getInstance(getContext()).loadGrayScale(jobOfferBean.getCompanyBean().getLogo(), holder.jobPicture, R.drawable.ic_default_company_sq_grey);

        return view;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the bean set during the latest bind of that row, so the dialog gets the
        // offer the row shows.
        JobOfferMenuFactory.deleteJobOfferDialog(getContext(), (JobOfferBean) v.getTag());
    }

    /**
     * Private and built directly with new; unlike the other adapters, there is no factory hook
     * here.
     */
    private static class JobOfferRowViewHolder {
        ImageView jobPicture;
        TextView jobTitle;
        TextView jobCompany;
        TextView jobLocation;
        TextView jobContractType;
        ImageButton deleteButton;
        TextView expiredSoon;
    }
}
