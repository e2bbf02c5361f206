/*
 * Shows the company's user reviews, held by the presenter, as rows of a RecyclerView inside
 * ReviewsFragment. The adapter keeps no list of its own: item count, view type and each row's data
 * are read from mPresenter.getUserReviews() on every call. Any change to that list must therefore
 * be followed by a notify call. onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder fills it through the holder's bind methods. Their order matters, because
 * bindAdvice reads the visibility set by bindTrust and bindRecommend. The report action opens a
 * ReportDialogFragment backed by the same presenter.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserReviewBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;
import com.elrelio.phoenix.android.utils.AnonymAvatarUtils;
import com.elrelio.phoenix.android.utils.CustomTypefaceSpan;
import com.elrelio.phoenix.android.utils.DurationUtils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * UserReviewAdapter is responsible for displaying the hydrated UserReviewBeans in a RecyclerView in the ReviewsFragment
 */
public class UserReviewAdapter extends RecyclerView.Adapter<UserReviewAdapter.ReviewViewHolder> {

  /**
   * Row types returned by getItemViewType. onCreateViewHolder ignores them and inflates the same
   * layout for both, but RecyclerView recycles holders per type, so anonymous and named rows never
   * swap holders.
   */
  public final static int USER_ANONYMOUS = 0;
  public final static int USER_NON_ANONYMOUS = 1;

  public final Context mContext;
  public final ReviewsFragment mFragment;
  public final CompanyContract.Presenter mPresenter;

  /**
   * Created once per adapter and shared by all holders, both for the bold value spans and for the
   * response title.
   */
  public final Typeface mBoldFont;

  /**
   * Get the context & typeface and store it in a member variable
   *
   * @param fragment representing the whole view
   */
  public UserReviewAdapter(final ReviewsFragment fragment, final CompanyContract.Presenter presenter) {
    mFragment = fragment;
    // The fragment must be attached when the adapter is built, because its context is stored here
    // and its assets are read just below for the bold font.
    mContext = mFragment.getContext();
    mPresenter = presenter;
    mBoldFont = Typeface.createFromAsset(mContext.getAssets(),
      "fonts/SourceSansPro-SemiBold.ttf"
    );
  }

  @Override
  public ReviewViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    View itemLayoutView = LayoutInflater
      .from(parent.getContext())
      .inflate(R.layout.item_company_review, parent, false);

    return new ReviewViewHolder(itemLayoutView);
  }

  @Override
  public void onBindViewHolder(final ReviewViewHolder holder, final int position) {
    // The list is assumed non-null here: RecyclerView binds only positions below getItemCount,
    // which returns 0 while getUserReviews() is null.
    final UserReviewBean review = mPresenter.getUserReviews().getList().get(position);

    // Top review label
    holder.mTopReviewLayout.setVisibility(review.isTop() ? View.VISIBLE : View.GONE);

    // Titles
    holder.mReviewTitle.setText(
        mContext.getString(R.string.company_page_review_section_review_title_label, review.getTitle()));

    // In the company
    holder.mUserInCompany.setVisibility(review.isStillInCompany() ? View.VISIBLE : View.GONE);

    // Ratings
    holder.mCompanyRating.setRating(review.getOverall());

    // Bind the freshness of ratings
    holder.mReviewFreshness.setText(String
      .format(mContext.getString(review.isAnonymous() ? R.string.company_page_review_section_anonymous_posted_since : R.string.company_page_review_section_posted_since), DurationUtils.convertTimeStampToDay(mContext, review.getPostedDate())));

    // In case of anonymous user, the user picture is replaced by a random avatar with a random background color, and a generic name
    if (review.isAnonymous()) {
      // Use the ID to randomise the avatar
      holder.mUserPicture.setImageResource(AnonymAvatarUtils.getRandomAvatarResource(review.getId()));
      holder.mUserPicture
        .setBackgroundResource(AnonymAvatarUtils.getRandomBackgroundResource(review.getId()));
      holder.mUserFullname
        .setText(mContext.getString(R.string.company_page_review_section_anonymous_label));
    } else {
      // Get the avatar from the reviewer
      holder.mUserPicture.setImageURI(review.getReviewerAvatar());
      // Only the image and the name are set here. No anonymous background can be left over on this
      // holder, since anonymous rows get their own holders through getItemViewType.
      holder.mUserFullname
        .setText(review.getReviewerFullname());
    }

    // The trust atom
    holder.bindTrust(review.wouldTrust());

    // The recommend atom
    holder.bindRecommend(review.wouldRecommend());

    // The positive review atom
    holder.bindPositiveReview(review.getPositiveReview());

    // The negative review atom
    holder.bindNegativeReview(review.getNegativeReview());

    // The advice atom
    holder.bindAdvice(review.getAdvice());

    // The report button
    if (review.isReported()) {
      holder.mReport.setText(
          mContext.getString(R.string.company_page_review_section_reported_button));
      // Clearing the listener matters because holders are recycled; without it, a reported row
      // could keep the report action bound for an earlier review.
      holder.mReport.setOnClickListener(null);
    } else {
      holder.mReport.setText(
          mContext.getString(R.string.company_page_review_section_report_button));
      // The lambda captures the review from this bind, so each rebind replaces the action with one
      // for the current row.
      holder.mReport.setOnClickListener((View v) -> {
          ReportDialogFragment dialog = new ReportDialogFragment();
          // The cast requires the presenter to also implement ReportDialogPresenter; otherwise the
          // click throws ClassCastException.
          dialog.setPresenter((ReportDialogFragment.ReportDialogPresenter) mPresenter);
          dialog.setUserReview(review);
          // Using the fragment's child fragment manager ties the dialog to ReviewsFragment rather
          // than to the activity.
          dialog.show(mFragment.getChildFragmentManager(), dialog.getTag());
      });
    }

    // Like bindNegativeReview and bindAdvice, this calls isEmpty on its text, so an absent answer
    // must arrive as an empty string, not null.
    holder.bindResponse(review.getAnswer());
  }

  /**
   * refreshViewHolder refreshes the view of one holder given a reviewId
   *
   * @param reviewId String, the id of the review to refresh
   */
  private void refreshViewHolder(final String reviewId) {
    // indexOf relies on UserReviewBean.equals, so the position is found only if a bean built from
    // the id alone equals the stored bean. When there is no match, indexOf gives -1.
    this.notifyItemChanged(
        mPresenter.getUserReviews().getList().indexOf(new UserReviewBean(reviewId)));
  }

  @Override
  public int getItemCount() {
    // A null review set shows an empty list instead of failing.
    if (mPresenter.getUserReviews() != null) {
      return mPresenter.getUserReviews().getList().size();
    } else {
      return 0;
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Only the anonymous flag decides the type; see USER_ANONYMOUS for why the split matters.
    final UserReviewBean review = mPresenter.getUserReviews().getList().get(position);
    if (review.isAnonymous()) {
      return USER_ANONYMOUS;
    } else {
      return USER_NON_ANONYMOUS;
    }
  }

  /**
   * Non-static, so the bind methods can use the adapter's context, bold font and presenter.
   */
  public class ReviewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.top_review_ll)
    public LinearLayout mTopReviewLayout;

    /**
     * ViewHolder's view bindings
     * mReviewTitle    : the title of the review
     * mUserPicture    : the avatar picture of this user review
     * mUserFullname   : the fullname of this user review
     * mCompanyRating  : the stars rating of the company
     * mReviewFreshness: how much time ago this review happened
     */

    @BindView(R.id.review_title)
    public TextView mReviewTitle;
    @BindView(R.id.avatar)
    public SimpleDraweeView mUserPicture;
    @BindView(R.id.name)
    public TextView mUserFullname;
    @BindView(R.id.user_in_company)
    public TextView mUserInCompany;
    @BindView(R.id.company_rating)
    public MaterialRatingBar mCompanyRating;
    @BindView(R.id.review_freshness)
    public TextView mReviewFreshness;

    /**
     * Detailed Review Layout
     */

    @BindView(R.id.detail_review)
    public View mDetailedReview;
    @BindView(R.id.trust_company)
    public TextView mTrustCompany;
    @BindView(R.id.recommend_company)
    public TextView mRecommendCompany;
    @BindView(R.id.positive_review)
    public TextView mPositiveReview;
    // Only visible if not empty
    @BindView(R.id.negative_arrow)
    public ImageView mNegativeArrow;
    @BindView(R.id.negative_review)
    public TextView mNegativeReview;

    /**
     * Advice Layout
     */

    // Only visible if advice is provided
    @BindView(R.id.advice_title)
    public TextView mAdviceTitle;
    @BindView(R.id.advice)
    public TextView mAdvice;
    @BindView(R.id.report_review)
    public TextView mReport;

    /**
     * Company Response Layout
     */

    // Only visible if answer is provided
    @BindView(R.id.company_response_cl)
    public ConstraintLayout mResponseLayout;
    @BindView(R.id.company_logo)
    public SimpleDraweeView mCompanyLogo;
    @BindView(R.id.company_response_title)
    public TextView mResponseTitle;
    @BindView(R.id.company_response)
    public TextView mResponse;

    /**
     * Advice Layout
     */
    @BindView(R.id.advice_cl)
    public View mAdviceLayout;

    /**
     * Constructor to create ViewHolder and bind the fields
     *
     * @param itemView View of the item to bind
     */
    public ReviewViewHolder(View itemView) {
      super(itemView);
      // Fills every @BindView field below through this holder's ViewBinding class; all bind
      // methods depend on this having run.
      ButterKnife.bind(this, itemView);
    }

    /**
     * A null trust hides the line. Otherwise the text is the label, a space and the yes or no
     * label, with only the value in bold. indexOf takes the first occurrence of the value: for a
     * label "Trust" and a value "Yes", the text is "Trust Yes", indexOf gives 6 and the span
     * covers 6 to 9.
     */
    public void bindTrust(Boolean trust) {
      if (trust == null) {
        mTrustCompany.setVisibility(View.GONE);
      } else {
        mTrustCompany.setVisibility(View.VISIBLE);
        // Unboxing is safe here because the null case was handled above.
        String value = trust ?
          mContext.getString(R.string.company_page_review_section_yes_label) :
          mContext.getString(R.string.company_page_review_section_no_label);
        String trustCompanyText = mContext.getString(R.string.company_page_review_section_would_trust_label)
            + " " + value;
        SpannableStringBuilder trustCompanySSB = new SpannableStringBuilder(trustCompanyText);
        trustCompanySSB.setSpan(new CustomTypefaceSpan("", mBoldFont),
            trustCompanyText.indexOf(value), 
            trustCompanyText.indexOf(value) + value.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTrustCompany.setText(trustCompanySSB);
      }
    }

    /**
     * Same scheme as bindTrust, but with the recommend label; its visibility also feeds
     * bindAdvice.
     */
    public void bindRecommend(Boolean recommend) {
      if (recommend == null) {
        mRecommendCompany.setVisibility(View.GONE);
      } else {
        mRecommendCompany.setVisibility(View.VISIBLE);
        String value = recommend ?
          mContext.getString(R.string.company_page_review_section_yes_label) :
          mContext.getString(R.string.company_page_review_section_no_label);
        String recommendCompanyText = mContext.getString(R.string.company_page_review_section_would_recommend_label)
            + " " + value;
        SpannableStringBuilder recommendCompanySSB = new SpannableStringBuilder(recommendCompanyText);
        recommendCompanySSB.setSpan(new CustomTypefaceSpan("", mBoldFont),
            recommendCompanyText.indexOf(value),
            recommendCompanyText.indexOf(value) + value.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRecommendCompany.setText(recommendCompanySSB);
      }
    }

    public void bindPositiveReview(String positiveReview) {
      mPositiveReview.setText(positiveReview);
    }

    /**
     * An empty text hides the arrow and the text together, so no lone arrow is left. The text
     * itself must not be null.
     */
    public void bindNegativeReview(String negativeReview) {
      if (negativeReview.isEmpty()) {
        mNegativeArrow.setVisibility(View.GONE);
        mNegativeReview.setVisibility(View.GONE);
      } else {
        mNegativeArrow.setVisibility(View.VISIBLE);
        mNegativeReview.setVisibility(View.VISIBLE);
        mNegativeReview.setText(negativeReview);
      }
    }

    public void bindAdvice(String advice) {
      if (advice.isEmpty()) {
        mAdviceTitle.setVisibility(View.GONE);
        mAdvice.setVisibility(View.GONE);
      } else {
        mAdviceTitle.setVisibility(View.VISIBLE);
        mAdvice.setVisibility(View.VISIBLE);
        mAdvice.setText(advice);
      }
      // The advice block stays visible if any of trust, recommend or advice is shown, so bindTrust
      // and bindRecommend must run before this. For example, a null trust, a false recommend and
      // empty advice still leave the block visible for the recommend line.
      if (mRecommendCompany.getVisibility() == View.GONE &&
          mTrustCompany.getVisibility() == View.GONE &&
          mAdvice.getVisibility() == View.GONE) {
        mAdviceLayout.setVisibility(View.GONE);
      } else {
        mAdviceLayout.setVisibility(View.VISIBLE);
      }
    }

    /**
     * An empty answer hides the title, the text and their container. A non-empty one shows all
     * three, with the company's logo and name taken from the presenter.
     */
    public void bindResponse(String answer) {
      if (answer.isEmpty()) {
        mResponseTitle.setVisibility(View.GONE);
        mResponse.setVisibility(View.GONE);
        mResponseLayout.setVisibility(View.GONE);
      } else {
        mResponseLayout.setVisibility(View.VISIBLE);

        // Bind the company logo
        mCompanyLogo.setImageURI(Uri.parse(mPresenter.getCompanyLogoUrl()));

        mResponseTitle.setVisibility(View.VISIBLE);

        mResponseTitle.setText(
            mContext.getString(R.string.company_page_review_section_company_answer_title_label,
                mPresenter.getCompanyName()));
        // Bold font on the title
        mResponseTitle.setTypeface(mBoldFont);

        mResponse.setVisibility(View.VISIBLE);
        mResponse.setText(answer);
      }
    }
  }

  public class DetailReviewLayout {
  }
}
