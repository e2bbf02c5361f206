/*
 * Shows a presenter-owned list of job offers as RecyclerView rows. The adapter keeps no list of
 * its own: the item count and each row's data are read from mPresenter.getJobOffers() at call
 * time. The presenter must therefore change that list before the adapter is notified. A full bind
 * fills the logo, bookmark icon, title, company, rating, location, freshness label and up to four
 * recommender avatars, and routes clicks back to the presenter. setBookmark updates one offer's
 * saved flag and sends a Boolean payload, so only that row's bookmark icon is redrawn.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.utils.DurationUtils;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Job Offer Adapter
 **/
public class DisplayJobOfferListAdapter extends RecyclerView.Adapter<DisplayJobOfferListAdapter.JobOfferViewHolder> {
    /**
     * Source of every row's data and receiver of every click. The screen passes it in; the adapter
     * does not create it.
     */
    public final DisplayJobOfferListContract.Presenter mPresenter;
    /**
     * Used only to resolve the freshness strings and colors during binding.
     */
    public final Context mContext;

    public DisplayJobOfferListAdapter(final Context context, final DisplayJobOfferListContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public JobOfferViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_job_offer, parent, false);
        return new JobOfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final JobOfferViewHolder holder, final int position) {
        // The click lambdas below capture currentOffer, so each listener acts on the offer bound
        // at this moment. Binding the holder to another position replaces them.
        final JobOfferBean currentOffer = mPresenter.getJobOffers().get(position);
        holder.mJobImage.setImageURI(Uri.parse(currentOffer.getCompanyLogoUrl()));
        // set action on logo if companyId exists
        if (currentOffer.getCompanyId() != null && !currentOffer.getCompanyId().isEmpty()) {
            holder.mJobImage.setOnClickListener(v -> {
                mPresenter.goToCompanyPage(currentOffer.getCompanyId());
            });
        } else {
            // Recycled holders keep the listener from their previous bind. Clearing it here stops
            // a tap on a logo with no company id from opening the company of the offer this row
            // showed before.
            holder.mJobImage.setOnClickListener(null);
        }
        setBookmarkButton(holder, currentOffer.isSaved());
        holder.mJobBookmark.setOnClickListener(view -> {
            mPresenter.toggleBookmarkJobOffer(currentOffer);
        });
        holder.mJobTitle.setText(currentOffer.getJobTitle());
        holder.mJobCompany.setText(currentOffer.getCompanyName());
        // A rating of zero or below hides the bar entirely rather than showing empty stars.
        if (currentOffer.getCompanyRating() > 0) {
            holder.mJobRatingBar.setVisibility(View.VISIBLE);
            holder.mJobRatingBar.setRating(currentOffer.getCompanyRating());
        } else {
            holder.mJobRatingBar.setVisibility(View.GONE);
        }
        // The location text and its separator are shown or hidden together, so the separator never
        // appears without a location after it.
        if (currentOffer.getLocationLabel() == null) {
            holder.mJobLocation.setVisibility(View.GONE);
            holder.mLocationSeparator.setVisibility(View.GONE);
        } else {
            holder.mJobLocation.setVisibility(View.VISIBLE);
            holder.mJobLocation.setText(currentOffer.getLocationLabel());
            holder.mLocationSeparator.setVisibility(View.VISIBLE);
        }

        //--> start Freshness Info
        final String freshnessInfo;
        // Matching is exact and case-sensitive; any other status, including lower case, falls to
        // the default and shows an empty freshness text and no clock icon.
        switch (currentOffer.getStatus()) {
            case "ACTIVE":
                // For ACTIVE offers the label takes, as its format argument, the day count that
                // DurationUtils derives from the offer's start date.
                freshnessInfo = mContext.getString(
                        R.string.home_jobs_suggestions_status_ACTIVE_label_android,
                        DurationUtils.getDaysFromLong(currentOffer.getStartDate()));
                holder.mJobFreshness.setTextColor(mContext.getResources().getColor(R.color.wolverine));
                // Only the start drawable is set; zeros in the top, end and bottom slots mean no
                // drawable there.
                holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_clock_grey, 0, 0, 0);
                break;
            case "NEW":
                freshnessInfo = mContext.getString(R.string.home_jobs_suggestions_status_NEW_label);
                holder.mJobFreshness.setTextColor(mContext.getResources().getColor(R.color.hulk));
                holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_clock_green, 0, 0, 0);
                break;
            case "EXPIRED":
                freshnessInfo = mContext.getString(R.string.home_jobs_suggestions_status_EXPIRED_label);
                holder.mJobFreshness.setTextColor(mContext.getResources().getColor(R.color.mystic));
                holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_clock_red, 0, 0, 0);
                break;
            case "EXPIRES_SOON":
                freshnessInfo = mContext.getString(R.string.home_jobs_suggestions_status_EXPIRES_SOON_label);
                holder.mJobFreshness.setTextColor(mContext.getResources().getColor(R.color.mystic));
                holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_clock_red, 0, 0, 0);
                break;
            default:
                freshnessInfo = "";
                // Setting all four slots to zero removes any clock icon that a recycled holder
                // still shows from a previous offer.
                holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
        //<-- end Freshness Info
        holder.mJobFreshness.setText(freshnessInfo);

        //--> start Recommendations Info
        if (currentOffer.getNetwork().getList().size() != 0) {
            holder.mRecommendationLayout.setVisibility(View.VISIBLE);

            // Each slot is filled independently. For example, if positions 2 and 3 come back null,
            // avatars 1 and 2 are shown and avatars 3 and 4 are set to GONE.
            final UserBean user1 = currentOffer.getNetworkUserForPosition(0);
            final UserBean user2 = currentOffer.getNetworkUserForPosition(1);
            final UserBean user3 = currentOffer.getNetworkUserForPosition(2);
            final UserBean user4 = currentOffer.getNetworkUserForPosition(3);

            if (user1 != null) {
                holder.mRecommendation1.setVisibility(View.VISIBLE);
                holder.mRecommendation1.setImageURI(user1.getAvatarUrl());
            } else
                holder.mRecommendation1.setVisibility(View.GONE);

            if (user2 != null) {
                holder.mRecommendation2.setVisibility(View.VISIBLE);
                holder.mRecommendation2.setImageURI(user2.getAvatarUrl());
            } else
                holder.mRecommendation2.setVisibility(View.GONE);

            if (user3 != null) {
                holder.mRecommendation3.setVisibility(View.VISIBLE);
                holder.mRecommendation3.setImageURI(user3.getAvatarUrl());
            } else
                holder.mRecommendation3.setVisibility(View.GONE);

            if (user4 != null) {
                holder.mRecommendation4.setVisibility(View.VISIBLE);
                holder.mRecommendation4.setImageURI(user4.getAvatarUrl());
            } else
                holder.mRecommendation4.setVisibility(View.GONE);

            // The label and its visibility are set on every bind that shows the block, so a
            // recycled row always ends up with both.
            holder.mJobOfferRec.setText(R.string.home_jobs_suggestions_recommendations_label);
            holder.mJobOfferRec.setVisibility(View.VISIBLE);
        } else {
            // Only the container is hidden. The avatars inside keep their old visibility until a
            // later bind shows the block again and resets each one.
            holder.mRecommendationLayout.setVisibility(View.GONE);
        }
        //<-- end Recommendations Info
        holder.itemView.setOnClickListener(view -> mPresenter.goToJobOfferInfos(currentOffer.getJobId()));
    }

    @Override
    public void onBindViewHolder(final JobOfferViewHolder holder, final int position, final List<Object> payloads) {
        if (!payloads.isEmpty()) {
            if (payloads.get(0) instanceof Boolean) {
                final boolean isBookmarked = (boolean) payloads.get(0);
                setBookmarkButton(holder, isBookmarked);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private void setBookmarkButton(final JobOfferViewHolder holder, final boolean isBookmarked) {
        if (isBookmarked) {
            holder.mJobBookmark.setImageResource(R.drawable.ic_bookmark_full);
        } else {
            holder.mJobBookmark.setImageResource(R.drawable.ic_bookmark_empty);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the presenter list, so it must agree with what the adapter
        // was last notified about.
        return mPresenter.getJobOffers().size();
    }

    public void setBookmark(final JobOfferBean jobOffer) {
        // The position is found with the list's indexOf, so it depends on JobOfferBean equality.
        // The saved flag of the given offer is then written onto the list entry at that index, so
        // the next full bind reads the new state.
        final int position = mPresenter.getJobOffers().indexOf(jobOffer);
        mPresenter.getJobOffers().get(position).setSaved(jobOffer.isSaved());
        // Passing the Boolean as payload sends this refresh through the three-argument
        // onBindViewHolder, which redraws only the bookmark icon.
        notifyItemChanged(position, jobOffer.isSaved());
    }

    /**
     * Holds the views of one offer row. ButterKnife.bind in the constructor assigns every
     * annotated field, so the fields are ready before onBindViewHolder reads them.
     */
    public class JobOfferViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.job_offer_image) public SimpleDraweeView mJobImage;
        @BindView(R.id.job_offer_bookmark_button) public ImageButton mJobBookmark;
        @BindView(R.id.job_offer_title) public TextView mJobTitle;
        @BindView(R.id.job_offer_company) public TextView mJobCompany;
        @BindView(R.id.job_offer_rating) public MaterialRatingBar mJobRatingBar;
        @BindView(R.id.job_offer_location) public TextView mJobLocation;
        @BindView(R.id.flex_separator) public View mLocationSeparator;
        @BindView(R.id.job_offer_freshness) public TextView mJobFreshness;
        @BindView(R.id.job_offer_recommendations) public LinearLayout mRecommendationLayout;
        @BindView(R.id.job_offer_rec_1) public SimpleDraweeView mRecommendation1;
        @BindView(R.id.job_offer_rec_2) public SimpleDraweeView mRecommendation2;
        @BindView(R.id.job_offer_rec_3) public SimpleDraweeView mRecommendation3;
        @BindView(R.id.job_offer_rec_4) public SimpleDraweeView mRecommendation4;
        @BindView(R.id.job_offer_rec_more) public TextView mJobOfferRec;

        public JobOfferViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
