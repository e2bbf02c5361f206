/*
 * Binds job offer beans to list rows in two view types, chosen per position by whether the offer's
 * end date has passed. getView dispatches on getItemViewType to createViewJobOffer, which uses the
 * constructor's layout, or to createViewJobOfferExpired, which uses the saved-expired layout. Both
 * cache child views in a JobOfferRowViewHolder kept as the row's tag and then call the shared
 * setJobOfferView. The expired path leaves location and contract type null in its holder, which
 * setJobOfferView skips. It then hides the delete button and reloads the logo in grayscale.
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
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class JobOfferAdapter extends ArrayAdapter<BaseBean> {

    private Context context;
    private int _layoutResourceid;
    private LayoutInflater _inflater;
    /**
     * This is the same list passed to the superclass, and getItem casts its entries to
     * JobOfferBean.
     */
    protected ArrayList<BaseBean> _items;

    public JobOfferAdapter(Context context, int layoutResourceId, final ArrayList<BaseBean> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this._layoutResourceid = layoutResourceId;
        this._inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this._items = items;
    }

    @Override
    public JobOfferBean getItem(int position) {
        return (JobOfferBean) _items.get(position);
    }

    /**
     * With two types, the list only hands back a convertView inflated for the same type. That
     * keeps the holder cast and its filled fields matching the layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 (expired) applies only when an end date exists and DateUtils reports it expired.
        // A null end date always gives type 0.
        return getItem(position).getEndDate() != null && DateUtils.getInstance().isExpired(getItem(position).getEndDate()) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        final JobOfferBean jobOfferBean = getItem(position);

        if (jobOfferBean == null) {
            VLog.d("ELRELIO", "Could not find element at position " + position);
        } else {

            // getItemViewType returns only 0 or 1, so one of these two cases always runs.
            switch (getItemViewType(position)) {
                case 0:
                    view = createViewJobOffer(jobOfferBean, convertView);
                    break;
                case 1:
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

            holder = getHolder();

            view = _inflater.inflate(_layoutResourceid, null);

            holder.jobPicture = (ImageView) view.findViewById(R.id.job_picture);

            holder.jobTitle = (TextView) view.findViewById(R.id.job_title);

            holder.jobCompany = (TextView) view.findViewById(R.id.job_company);

            holder.jobContractType = (TextView) view.findViewById(R.id.job_type);

            holder.jobLocation = (TextView) view.findViewById(R.id.job_location);

            view.setTag(holder);

        } else {
            holder = (JobOfferRowViewHolder) view.getTag();
        }

        setJobOfferView(jobOfferBean, holder.jobPicture, holder.jobTitle, holder.jobCompany, holder.jobLocation, holder.jobContractType);

        return view;
    }

    private View createViewJobOfferExpired(final JobOfferBean jobOfferBean, final View convertView) {
        View view = convertView;

        JobOfferRowViewHolder holder;

        if (view == null) {

            holder = getHolder();

            // This is a fixed layout rather than _layoutResourceid. Its location and contract type
            // views are not looked up, so the holder's jobLocation and jobContractType stay null.
            view = _inflater.inflate(R.layout.list_item_job_offer_saved_expired, null);

            holder.jobPicture = (ImageView) view.findViewById(R.id.job_picture);

            holder.jobTitle = (TextView) view.findViewById(R.id.job_title);

            holder.jobCompany = (TextView) view.findViewById(R.id.job_company);

            holder.deleteButton = (ImageButton) view.findViewById(R.id.delete_button);

            view.setTag(holder);

        } else {
            holder = (JobOfferRowViewHolder) view.getTag();
        }

        // Passing the null location and contract views makes setJobOfferView skip those blocks.
        setJobOfferView(jobOfferBean, holder.jobPicture, holder.jobTitle, holder.jobCompany, holder.jobLocation, holder.jobContractType);

        holder.deleteButton.setVisibility(View.GONE);

        // Issued after the loadSimple inside setJobOfferView, so the grayscale request with the
        // grey drawable is the later one for this ImageView.
        ImageManager.getInstance(getContext()).loadGrayScale(jobOfferBean.getCompanyBean().getLogo(), holder.jobPicture, R.drawable.ic_default_company_sq_grey);

        return view;
    }

    protected void setJobOfferView(final JobOfferBean jobOfferBean,
                                   final ImageView jobPicture,
                                   final TextView jobTitle,
                                   final TextView jobCompany,
                                   final TextView jobLocation,
                                   final TextView jobContractType) {

        jobTitle.setText(jobOfferBean.getName());
        jobCompany.setText(jobOfferBean.getCompanyBean().getName());

        // Null only for expired rows, whose holder never looked up this view.
        if (jobLocation != null) {
            // Hidden first so a recycled row does not keep the previous offer's location when this
            // offer has none to show.
            jobLocation.setVisibility(View.GONE);
            if (jobOfferBean.getLocationBeans() != null && jobOfferBean.getLocationBeans().size() > 0) {
                // Only the first location is shown: its area if not null or "", otherwise its
                // country.
                if (!StringUtils.isEmpty(jobOfferBean.getLocationBeans().get(0).getArea())) {
                    jobLocation.setVisibility(View.VISIBLE);
                    jobLocation.setText(jobOfferBean.getLocationBeans().get(0).getArea());
                } else if (!"".equals(jobOfferBean.getLocationBeans().get(0).getCountry())) {
                    jobLocation.setVisibility(View.VISIBLE);
                    jobLocation.setText(jobOfferBean.getLocationBeans().get(0).getCountry());
                }

                // A "+" marks further locations. For example, two locations whose first has area
                // "Lyon" show "Lyon+".
                if (jobOfferBean.getLocationBeans().size() > 1) {
                    jobLocation.setText(jobLocation.getText() + "+");
                }
            }
        }

        if (jobContractType != null) {
            // Same reset-then-show pattern as the location, so a recycled row drops a stale
            // contract type.
            jobContractType.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(jobOfferBean.getContractType())) {
                jobContractType.setVisibility(View.VISIBLE);
                jobContractType.setText(jobOfferBean.getContractType());
            }
        }

        ImageManager.getInstance(getContext()).loadSimple(jobOfferBean.getCompanyBean().getLogo(), jobPicture, R.drawable.ic_default_company_sq);
    }

    /**
     * Factory hook: a subclass can return its own JobOfferRowViewHolder subclass, whose
     * constructor is protected.
     */
    protected JobOfferRowViewHolder getHolder() {
        return new JobOfferRowViewHolder();
    }

    public static class JobOfferRowViewHolder {
        ImageView jobPicture;
        TextView jobTitle;
        TextView jobCompany;
        TextView jobContractType;
        ImageButton deleteButton;
        TextView jobLocation;

        protected JobOfferRowViewHolder() {
        }
    }
}
