/*
 * Shows a list of bookmarked job offers in a RecyclerView and sends row taps and swipe deletions
 * to the presenter. The adapter owns an in-memory list: setList appends pages to it and clear
 * empties it. removeJobOffer, revertBookmark and onItemDismiss edit the list and tell the
 * RecyclerView what changed. onBindViewHolder writes every reused part of a recycled row in both
 * branches of each check, so no state from an earlier offer leaks into the new one. A swipe
 * deletion asks the presenter to delete and then updates the list locally; once the list is empty,
 * the activity shows its fallback.
 */
package com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.utils.DurationUtils;
import com.elrelio.phoenix.android.utils.itemTouchHelper.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DisplayBookmarkedJobOfferListAdapter
  extends RecyclerView.Adapter<DisplayBookmarkedJobOfferListAdapter.JobOfferViewHolder>
  implements ItemTouchHelperAdapter {

  /**
   * Used for string and color resources and to show the empty-list fallback.
   */
  public final DisplayBookmarkedJobOfferListActivity mActivity;
  public final DisplayBookmarkedJobOfferListContract.Presenter mPresenter;
  /**
   * Row order matches adapter positions; every notify call below relies on this.
   */
  public List<JobOfferBean> mList;

  public DisplayBookmarkedJobOfferListAdapter(
    DisplayBookmarkedJobOfferListActivity activity,
    DisplayBookmarkedJobOfferListContract.Presenter presenter) {
    mActivity = activity;
    mPresenter = presenter;
    mList = new ArrayList<>();
  }

  @NonNull
  @Override
  public JobOfferViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int i) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    final View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_job_offer, parent, false);
    return new JobOfferViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull final JobOfferViewHolder holder, final int i) {
    // The row listeners below capture this offer, so a tap always refers to the offer bound last
    // to that row.
    final JobOfferBean jobOffer = mList.get(i);
    holder.mJobImage.setImageURI(Uri.parse(jobOffer.getCompanyLogoUrl()));
    if (jobOffer.getCompanyId() != null && !jobOffer.getCompanyId().isEmpty()) {
      // The other branch sets the listener to null, because a recycled row could otherwise open
      // the company page of an earlier offer.
      holder.mJobImage.setOnClickListener(
          view -> mPresenter.goToCompanyPage(jobOffer.getCompanyId()));
    } else {
      holder.mJobImage.setOnClickListener(null);
    }
    // The bookmark button is always hidden in this list; bookmarks are removed by swiping instead.
    holder.mJobBookmark.setVisibility(View.GONE);
    holder.mJobTitle.setText(jobOffer.getJobTitle());
    holder.mJobCompany.setText(jobOffer.getCompanyName());
    // A rating of zero or below hides the bar. For example, 0.0 shows no stars, while 3.5 shows
    // the bar set to 3.5.
    if(jobOffer.getCompanyRating() > 0.0f) {
      holder.mJobRatingBar.setVisibility(View.VISIBLE);
      holder.mJobRatingBar.setRating(jobOffer.getCompanyRating());
    } else {
      holder.mJobRatingBar.setVisibility(View.GONE);
    }
    final String jobLocation = jobOffer.getLocationLabel();
    // Location and separator are shown or hidden together, so a row without a location has no
    // dangling separator.
    if (jobLocation != null && !jobLocation.isEmpty()) {
      holder.mJobLocation.setVisibility(View.VISIBLE);
      holder.mJobLocation.setText(jobLocation);
      holder.mFlexSeparator.setVisibility(View.VISIBLE);
    } else {
      holder.mJobLocation.setVisibility(View.GONE);
      holder.mFlexSeparator.setVisibility(View.GONE);
    }

    // The status must not be null here, because a switch on a null String throws. An unknown
    // status falls through to an empty label, and the icon from an earlier binding of the row is
    // cleared.
    String freshness = "", jobFreshness = jobOffer.getStatus();
    switch (jobFreshness) {
      // Active freshness date
      case "ACTIVE":
        // The day count from the start date is passed as the format argument of the label string.
        final int freshnessDate = DurationUtils.getDaysFromLong(jobOffer.getStartDate());
        freshness = mActivity.getString(R.string.bookmarked_job_offer_status_ACTIVE_label_android,
          freshnessDate);
        holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(
          R.drawable.ic_clock_grey, 0, 0, 0);
        holder.mJobFreshness.setTextColor(mActivity.getResources().getColor(R.color.wolverine));
        break;
      case "NEW":
        freshness = mActivity.getString(R.string.bookmarked_job_offer_status_NEW_label);
        holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(
          R.drawable.ic_clock_green, 0, 0, 0);
        holder.mJobFreshness.setTextColor(mActivity.getResources().getColor(R.color.hulk));
        break;
      case "EXPIRES_SOON":
        freshness = mActivity.getString(R.string.bookmarked_job_offer_status_EXPIRES_SOON_label);
        holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(
          R.drawable.ic_clock_red, 0, 0, 0);
        holder.mJobFreshness.setTextColor(mActivity.getResources().getColor(R.color.mystic));
        break;
      case "EXPIRED":
        freshness = mActivity.getString(R.string.bookmarked_job_offer_status_EXPIRED_label);
        holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(
          R.drawable.ic_clock_red, 0, 0, 0);
        holder.mJobFreshness.setTextColor(mActivity.getResources().getColor(R.color.mystic));
        break;
      default:
        holder.mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        break;
    }
    // Set after the switch so that the label from an earlier binding is always replaced.
    holder.mJobFreshness.setText(freshness);

    // Avatars of up to four network members recommending the job offer
    final ListBean<UserBean> jobOfferTeam = jobOffer.getNetwork();
    if (jobOfferTeam.getList().size() != 0) {
      holder.mRecommendationLayout.setVisibility(View.VISIBLE);
      // Each of the four slots is filled on its own, and a null member for a position hides that
      // slot. For example, with two non-null members, the first two avatars show and the last two
      // are hidden.
      final UserBean firstTeamMember = jobOffer.getNetworkUserForPosition(0);
      final UserBean secondTeamMember = jobOffer.getNetworkUserForPosition(1);
      final UserBean thirdTeamMember = jobOffer.getNetworkUserForPosition(2);
      final UserBean fourthTeamMember = jobOffer.getNetworkUserForPosition(3);
      if (firstTeamMember != null) {
        holder.mRecommendation1.setVisibility(View.VISIBLE);
        holder.mRecommendation1.setImageURI(firstTeamMember.getAvatarUrl());
      } else {
        holder.mRecommendation1.setVisibility(View.GONE);
      }
      if (secondTeamMember != null) {
        holder.mRecommendation2.setVisibility(View.VISIBLE);
        holder.mRecommendation2.setImageURI(secondTeamMember.getAvatarUrl());
      } else {
        holder.mRecommendation2.setVisibility(View.GONE);
      }
      if (thirdTeamMember != null) {
        holder.mRecommendation3.setVisibility(View.VISIBLE);
        holder.mRecommendation3.setImageURI(thirdTeamMember.getAvatarUrl());
      } else {
        holder.mRecommendation3.setVisibility(View.GONE);
      }
      if (fourthTeamMember != null) {
        holder.mRecommendation4.setVisibility(View.VISIBLE);
        holder.mRecommendation4.setImageURI(fourthTeamMember.getAvatarUrl());
      } else {
        holder.mRecommendation4.setVisibility(View.GONE);
      }
      // Only made visible in this branch; when the network is empty, the whole strip, label
      // included, is hidden instead.
      holder.mJobOfferRec.setVisibility(View.VISIBLE);
      holder.mJobOfferRec.setText(mActivity.getString(R.string.bookmarked_job_offer_recommendations_label));
    } else {
      holder.mRecommendationLayout.setVisibility(View.GONE);
    }

    // A tap on the whole row opens the offer details by job id, separately from the logo's company
    // link.
    holder.itemView.setOnClickListener(view -> mPresenter.goToJobOfferInfos(
      jobOffer.getJobId()));
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  /**
   * Appends after the existing items rather than replacing them, so a full reload needs clear
   * first; a null list makes addAll throw.
   */
  public void setList(final List<JobOfferBean> jobOfferList) {
    mList.addAll(mList.size(), jobOfferList);
    notifyDataSetChanged();
  }

  /**
   * Function used to revert the bookmark state of job offer in adapter
   * @param jobOffer job offer to revert
   */
  public void revertBookmark(JobOfferBean jobOffer) {
    // jobOffer must be found in the list by equals; if it is not, indexOf gives -1 and get throws.
    int position = mList.indexOf(jobOffer);
    // Flips the saved flag on the list's own element, so true becomes false and false becomes
    // true.
    mList.get(position).setSaved(!mList.get(position).isSaved());
    // The saved flag is sent as a payload, but the two-argument bind above rebinds the whole row
    // anyway.
    notifyItemChanged(position, jobOffer.isSaved());
  }

  public void clear() {
    mList.clear();
    notifyDataSetChanged();
  }

  /**
   * Function called when a job offer item is deleted by swipe action
   * @param position position of deleted job offer in list
   */
  @Override
  public void onItemDismiss(int position) {
    // The presenter gets the offer before it is removed, since the position no longer points to it
    // afterwards.
    mPresenter.deleteBookmarkJobOffer(mList.get(position));
    mList.remove(position);
    // notifyItemRemoved lets the swiped row animate out instead of redrawing the whole list.
    notifyItemRemoved(position);
    // After the last offer is swiped away, the activity switches to its fallback view.
    if (mList.isEmpty())
      mActivity.showFallback();
  }

  public void removeJobOffer(JobOfferBean jobOffer) {
    // Removes the first element equal to jobOffer; if none matches, the list is unchanged but the
    // view is still refreshed.
    mList.remove(jobOffer);
    notifyDataSetChanged();
  }

  @Override
  public boolean onItemMove(int fromPosition, int toPosition) {
    // Returning false refuses every drag, so rows cannot be reordered.
    return false;
  }

  /**
   * Holds the row views that onBindViewHolder fills; the fields are public so the binding class
   * can assign them.
   */
  public class JobOfferViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.job_offer_image)
    public SimpleDraweeView mJobImage;
    @BindView(R.id.job_offer_bookmark_button)
    public ImageButton mJobBookmark;
    @BindView(R.id.job_offer_title)
    public TextView mJobTitle;
    @BindView(R.id.job_offer_company)
    public TextView mJobCompany;
    @BindView(R.id.job_offer_rating)
    public MaterialRatingBar mJobRatingBar;
    @BindView(R.id.flex_separator)
    public View mFlexSeparator;
    @BindView(R.id.job_offer_location)
    public TextView mJobLocation;
    @BindView(R.id.job_offer_freshness)
    public TextView mJobFreshness;
    @BindView(R.id.job_offer_recommendations)
    public LinearLayout mRecommendationLayout;
    @BindView(R.id.job_offer_rec_1)
    public SimpleDraweeView mRecommendation1;
    @BindView(R.id.job_offer_rec_2)
    public SimpleDraweeView mRecommendation2;
    @BindView(R.id.job_offer_rec_3)
    public SimpleDraweeView mRecommendation3;
    @BindView(R.id.job_offer_rec_4)
    public SimpleDraweeView mRecommendation4;
    @BindView(R.id.job_offer_rec_more)
    public TextView mJobOfferRec;

    public JobOfferViewHolder(View view) {
      super(view);
      // Fills the annotated fields from the row view; the holder never unbinds, so the fields live
      // as long as the holder.
      ButterKnife.bind(this, view);
    }

  }
}
