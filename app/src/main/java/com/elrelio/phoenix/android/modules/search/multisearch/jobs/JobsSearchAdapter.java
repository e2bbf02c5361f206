/*
 * Turns the job list held by the multi-search presenter into RecyclerView rows. Each row is
 * inflated from item_job_offer into a JobHolder whose views ButterKnife binds. onBindViewHolder
 * then reads the JobOfferBean at that position from mPresenter.getJobs() and fills the logo,
 * bookmark state, title, company, rating, location, up to four network avatars and a freshness or
 * already-seen label. The presenter is both the data source and the click handler: taps on the
 * logo, bookmark and row call back into it with the bound offer. The adapter keeps no copy of the
 * list, so it must be notified whenever the presenter's list changes.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobs;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchContract;
import com.elrelio.phoenix.android.utils.DurationUtils;
import com.elrelio.phoenix.android.utils.StringUtils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * This adapter manages a list of JobOffer inside a RecyclerView
 */

public class JobsSearchAdapter extends RecyclerView.Adapter<JobsSearchAdapter.JobHolder> {
  /**
   * Shared with the fragment; it supplies the list and the availability count and receives every
   * row click.
   */
  public final MultiSearchContract.Presenter mPresenter;
  /**
   * Used for the status strings and colors in onBindViewHolder.
   */
  public final Context mContext;

  public JobsSearchAdapter(final Context context, final MultiSearchContract.Presenter presenter) {
    mPresenter = presenter;
    this.mContext = context;
  }

  @NonNull
  @Override
  public JobHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_job_offer, parent, false);
    return new JobHolder(view);
  }

  @Override
  public void onBindViewHolder(JobHolder holder, int position) {
    // Reads straight from the presenter's current list, so position must stay below
    // getJobs().size(), the count getItemCount reports.
    final JobOfferBean jobOffer = mPresenter.getJobs().get(position);

    holder.mJobImage.setImageURI(Uri.parse(jobOffer.getCompanyLogoUrl()));
    holder.setBookmarkButton(jobOffer.isSaved());

    holder.mJobTitle.setText(StringUtils.capitalize(jobOffer.getJobTitle()));
    holder.mJobCompany.setText(jobOffer.getCompanyName());
    holder.mRatingBar.setRating(jobOffer.getCompanyRating());

    // A null location hides the line. Because holders are reused, the else branch must set VISIBLE
    // again on a row that an earlier offer had hidden.
    final String location = jobOffer.getLocation();
    if (location == null) {
      holder.mJobLocation.setVisibility(View.GONE);
    } else {
      holder.mJobLocation.setVisibility(View.VISIBLE);
      holder.mJobLocation.setText(location);
    }

    // The avatar block shows only when the offer's network list is non-empty. Each of the four
    // slots is filled from getNetworkUserForPosition for indexes 0 to 3 and is hidden when that
    // returns null. For example, when users 0 and 1 are non-null and 2 and 3 are null, the first
    // two avatars show and the last two are gone.
    if (jobOffer.getNetwork().getList().size() != 0) {
      holder.mRecommendationLayout.setVisibility(View.VISIBLE);
      final UserBean user0 = jobOffer.getNetworkUserForPosition(0);
      final UserBean user1 = jobOffer.getNetworkUserForPosition(1);
      final UserBean user2 = jobOffer.getNetworkUserForPosition(2);
      final UserBean user3 = jobOffer.getNetworkUserForPosition(3);

      if (user0 != null) {
        holder.mRecommendation1.setVisibility(View.VISIBLE);
        holder.mRecommendation1.setImageURI(user0.getAvatarUrl());
      } else {
        holder.mRecommendation1.setVisibility(View.GONE);
      }

      if (user1 != null) {
        holder.mRecommendation2.setVisibility(View.VISIBLE);
        holder.mRecommendation2.setImageURI(user1.getAvatarUrl());
      } else {
        holder.mRecommendation2.setVisibility(View.GONE);
      }

      if (user2 != null) {
        holder.mRecommendation3.setVisibility(View.VISIBLE);
        holder.mRecommendation3.setImageURI(user2.getAvatarUrl());
      } else {
        holder.mRecommendation3.setVisibility(View.GONE);
      }

      if (user3 != null) {
        holder.mRecommendation4.setVisibility(View.VISIBLE);
        holder.mRecommendation4.setImageURI(user3.getAvatarUrl());
      } else {
        holder.mRecommendation4.setVisibility(View.GONE);
      }

      holder.mJobOfferRec.setText(R.string.home_jobs_suggestions_recommendations_label);
      holder.mJobOfferRec.setVisibility(View.VISIBLE);
    } else {
      holder.mRecommendationLayout.setVisibility(View.GONE);
    }

    // Three exclusive cases, checked in order. A visited offer shows the already-seen label on the
    // thor background and ignores its status. Otherwise a non-null status shows the freshness
    // label on white. Otherwise both labels are hidden. Each branch sets the visibility of both
    // labels so that a reused holder keeps nothing from its previous offer.
    if (jobOffer.getVisited()) {
      holder.mJobFreshness.setVisibility(View.GONE);
      holder.mJobVisited.setVisibility(View.VISIBLE);
      holder.mItemView.setBackgroundColor(holder.mItemView.getContext().getResources().getColor(R.color.thor));
    } else if (jobOffer.getStatus() != null) {
      holder.mItemView.setBackgroundColor(holder.mItemView.getContext().getResources().getColor(R.color.white));
      // Stays empty for any unrecognised status, so the freshness view is then shown with no text
      // and no icon.
      String string = "";
      switch (jobOffer.getStatus()) {
        case "ACTIVE":
          // The ACTIVE label is formatted with the day count that DurationUtils.getDaysFromLong
          // derives from the offer's start date.
          string = mContext.getString(R.string.home_jobs_suggestions_status_ACTIVE_label_android, DurationUtils.getDaysFromLong(jobOffer.getStartDate()));
          holder.mJobFreshness.setTextColor(mContext.getResources().getColor(R.color.wolverine));
          holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_grey, 0, 0, 0);
          break;
        case "NEW":
          string = mContext.getString(R.string.home_jobs_suggestions_status_NEW_label);
          holder.mJobFreshness.setTextColor(mContext.getResources().getColor(R.color.hulk));
          holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_green, 0, 0, 0);
          break;
        // EXPIRED and EXPIRES_SOON share the mystic color and the red clock; only their text
        // differs.
        case "EXPIRED":
          string = mContext.getString(R.string.home_jobs_suggestions_status_EXPIRED_label);
          holder.mJobFreshness.setTextColor(mContext.getResources().getColor(R.color.mystic));
          holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_red, 0, 0, 0);
          break;
        case "EXPIRES_SOON":
          string = mContext.getString(R.string.home_jobs_suggestions_status_EXPIRES_SOON_label);
          holder.mJobFreshness.setTextColor(mContext.getResources().getColor(R.color.mystic));
          holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_red, 0, 0, 0);
          break;
        default:
          holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
          break;
      }
      holder.mJobVisited.setVisibility(View.GONE);
      holder.mJobFreshness.setVisibility(View.VISIBLE);
      holder.mJobFreshness.setText(string);
    } else {
      holder.mItemView.setBackgroundColor(holder.mItemView.getContext().getResources().getColor(R.color.white));
      holder.mJobFreshness.setVisibility(View.GONE);
      holder.mJobVisited.setVisibility(View.GONE);
    }

    // Listeners are replaced on every bind and capture this jobOffer, so a recycled holder acts on
    // the offer it now shows.
    holder.mJobImage.setOnClickListener(view -> mPresenter.goToCompany(jobOffer.getCompanyId()));
    holder.mJobBookmark.setOnClickListener(view -> mPresenter.toggleBookmarkJobOffer(jobOffer));
    holder.mItemView.setOnClickListener(view -> mPresenter.goToJobOffer(jobOffer.getJobId()));
  }

  @Override
  public int getItemCount() {
    // A jobs-available value of -1 yields no rows whatever the list holds; any other value uses
    // the list size.
    if(mPresenter.getJobsAvailable() == -1)
      return 0;
    return mPresenter.getJobs().size();
  }

  /**
   * JobHolder is the ViewHolder which can be used to display JobOffer in a RecyclerView
   */
  public class JobHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_view) public ConstraintLayout mItemView;
    @BindView(R.id.job_offer_image) public SimpleDraweeView mJobImage;
    @BindView(R.id.job_offer_bookmark_button) public ImageButton mJobBookmark;
    @BindView(R.id.job_offer_rating) public MaterialRatingBar mRatingBar;
    @BindView(R.id.job_offer_title) public TextView mJobTitle;
    @BindView(R.id.job_offer_company) public TextView mJobCompany;
    @BindView(R.id.job_offer_location) public TextView mJobLocation;
    @BindView(R.id.job_offer_freshness) public TextView mJobFreshness;
    @BindView(R.id.job_offer_already_seen) public TextView mJobVisited;
    @BindView(R.id.job_offer_recommendations) public LinearLayout mRecommendationLayout;

    @BindView(R.id.job_offer_rec_1) public SimpleDraweeView mRecommendation1;

    @BindView(R.id.job_offer_rec_2) public SimpleDraweeView mRecommendation2;


    @BindView(R.id.job_offer_rec_3) public SimpleDraweeView mRecommendation3;

    @BindView(R.id.job_offer_rec_4) public SimpleDraweeView mRecommendation4;
    @BindView(R.id.job_offer_rec_more) public TextView mJobOfferRec;

    public JobHolder(View view) {
      super(view);
      // Fills every @BindView field below from the row view; none of them can be used before this
      // call.
      ButterKnife.bind(this, view);
    }

    /**
     * This method set the bookmark button to full or empty
     *
     * @param saved boolean
     */
    public void setBookmarkButton(boolean saved) {
      // Called on each bind with isSaved(), so the icon follows the bean's current state rather
      // than any earlier tap.
      if (saved) {
        mJobBookmark.setImageResource(R.drawable.ic_bookmark_full);
      } else {
        mJobBookmark.setImageResource(R.drawable.ic_bookmark_empty);
      }
    }
  }
}
