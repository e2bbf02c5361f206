/*
 * RecyclerView adapter that keeps a growing list of job offers and renders each one as a row with
 * logo, title, company, application date and an optional rating. The activity appends pages with
 * setList and empties the list with clear before a full reload, and both redraw every row. A click
 * on the logo is routed to the presenter with the offer's company id.
 */
package com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DisplayAppliedJobOfferListAdapter extends RecyclerView.Adapter<DisplayAppliedJobOfferListAdapter.JobOfferViewHolder> {

    /**
     * Backing list; only setList and clear modify it, and getItemCount reports its size, which the
     * activity compares with the server total.
     */
    public ArrayList<JobOfferBean> mList;
    public final Context mContext;
    public final DisplayAppliedJobOfferListContract.Presenter mPresenter;

    public DisplayAppliedJobOfferListAdapter(@NonNull Context context,
                                             @NonNull DisplayAppliedJobOfferListContract.Presenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
        this.mList = new ArrayList<>();
    }

    public class JobOfferViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.job_offer_image)
        public SimpleDraweeView mJobImage;

        @BindView(R.id.job_offer_title)
        public TextView mJobTitle;

        @BindView(R.id.job_offer_company)
        public TextView mJobCompany;

        @BindView(R.id.job_offer_rating)
        public MaterialRatingBar mJobRatingBar;

        @BindView(R.id.job_offer_apply_date)
        public TextView mApplyDate;

        public JobOfferViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public JobOfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_job_offer, parent, false);
        return new JobOfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final JobOfferViewHolder holder, int position) {
        final JobOfferBean jobOffer = mList.get(position);
        // The date is formatted with the locale of the device configuration.
        final String applicationDate = DateUtils.getDate(jobOffer.getApplicationDate(), mContext.getResources().getConfiguration().locale);
        holder.mJobImage.setImageURI(Uri.parse(jobOffer.getCompanyLogoUrl()));

        // Holders are reused, so the listener is cleared when the offer has no company id;
        // otherwise a recycled row would keep the previous offer's click.
        if (jobOffer.getCompanyId() != null && !jobOffer.getCompanyId().isEmpty()) {
            holder.mJobImage.setOnClickListener(view -> mPresenter.goToCompanyPage(jobOffer.getCompanyId()));
        } else {
            holder.mJobImage.setOnClickListener(null);
        }
        holder.mJobTitle.setText(jobOffer.getJobTitle());
        holder.mJobCompany.setText(jobOffer.getCompanyName());
        holder.mApplyDate.setText(mContext.getResources().getString(R.string.applied_job_offer_application_date, applicationDate));
        // A rating of 0 or below hides the bar instead of showing empty stars.
        if (jobOffer.getCompanyRating() > 0) {
            holder.mJobRatingBar.setVisibility(View.VISIBLE);
            holder.mJobRatingBar.setRating(jobOffer.getCompanyRating());
        } else {
            holder.mJobRatingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setList(@NonNull List<JobOfferBean> jobOfferList) {
        // Inserting at mList.size() appends to the end, so each page goes after the rows already
        // loaded.
        mList.addAll(mList.size(), jobOfferList);
        notifyDataSetChanged();
    }

}
