/*
 * Feeds a RecyclerView that shows one work experience: position 0 is a header built from the
 * presenter's experience fields, and each later position shows one recommendation. The adapter
 * keeps no data of its own; every count, text and list is read from the presenter on each bind, so
 * the presenter must be filled by its experience request before the view is refreshed. Click
 * listeners set during binding call back into the presenter's navigation methods. getItemViewType
 * and getItemCount together define the layout, with the item count being the recommendations total
 * plus one header row.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.RecommendationBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.utils.DateUtils;
import com.elrelio.phoenix.android.utils.DurationUtils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DisplayExperienceAdapter extends RecyclerView.Adapter {

    /**
     * These are the view type ids; onCreateViewHolder treats any value other than TYPE_HEADER as a
     * recommendation row.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_RECOMMENDATION = 1;

    /**
     * Source of all displayed data and target of the click actions; it is read on every bind
     * rather than copied.
     */
    public final DisplayExperienceContract.Presenter mPresenter;
    /**
     * Used for resources, for building the skill chip views and for date formatting.
     */
    public final Context mContext;

    /**
     * Default constructor
     *
     * @param presenter the presenter instance
     */
    public DisplayExperienceAdapter(final Context context, final DisplayExperienceContract.Presenter presenter) { //NOSONAR
        super();

        mPresenter = presenter;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Layouts are inflated with attachToRoot false because RecyclerView attaches the item view
        // itself.
        if (viewType == TYPE_HEADER) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_display_experience_header, parent, false);

            return new HeaderViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_display_experience_recommendation, parent, false);

            return new RecommendationViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branches on the position-derived type rather than the holder class, so the cast below
        // relies on getItemViewType and onCreateViewHolder agreeing.
        if (getItemViewType(position) == TYPE_HEADER) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            headerViewHolder.mLogo.setImageURI(mPresenter.getLogoUrl());
            // Navigation is delegated to the presenter, which ignores the click when no company
            // uuid is known.
            headerViewHolder.mLogo.setOnClickListener(v -> mPresenter.goToCompany());
            headerViewHolder.mTitle.setText(mPresenter.getTitle());
            headerViewHolder.mCompanyName.setText(mPresenter.getCompanyName());
            headerViewHolder.mCompanyName.setOnClickListener(v -> mPresenter.goToCompanyReviewsTab());

            //Company rating
            if (mPresenter.getOverallRating() > 0.0f) {
                headerViewHolder.mRatingBar.setRating(mPresenter.getOverallRating());
                headerViewHolder.mRatingBar.setVisibility(View.VISIBLE);
                headerViewHolder.mCompanyLayout.setOnClickListener(v -> mPresenter.goToCompanyReviewsTab());
            } else {
                headerViewHolder.mRatingBar.setVisibility(View.GONE);
            }

            // A begin year of 0 means there are no dates. The presenter also stores 0 for a
            // missing end month or year, and both helpers receive those zeros as they are.
            if (mPresenter.getBeginYear() != 0) {
                String dates = DateUtils.formatPeriod(mContext,
                        mPresenter.getBeginMonth(),
                        mPresenter.getBeginYear(),
                        mPresenter.getEndMonth(),
                        mPresenter.getEndYear());

                String duration = DurationUtils.getTimeStayInCompany(mContext,
                        mPresenter.getBeginMonth(),
                        mPresenter.getBeginYear(),
                        mPresenter.getEndMonth(),
                        mPresenter.getEndYear());

                // For example, a formatted period followed by a non-empty duration becomes
                // "<period> - <duration>", while an empty duration leaves only the period.
                if (duration.length() > 0) {
                    dates += " - " + duration;
                }

                headerViewHolder.mDates.setVisibility(View.VISIBLE);
                headerViewHolder.mDates.setText(dates);
            } else {
                headerViewHolder.mDates.setVisibility(View.GONE);
            }

            headerViewHolder.mDescription.setText(mPresenter.getDescription());

            // The count is passed twice to getQuantityString: once to choose the plural form and
            // once as the format argument.
            if (mPresenter.getRecommendationsCount() > 0) {
                headerViewHolder.mRecommendations.setVisibility(View.VISIBLE);
                headerViewHolder.mRecommendations.setText(
                        mContext.getResources().getQuantityString(
                                R.plurals.number_of_recommendations,
                                mPresenter.getRecommendationsCount(), mPresenter.getRecommendationsCount()));
            } else {
                headerViewHolder.mRecommendations.setVisibility(View.GONE);
            }


            // Chips are rebuilt from scratch on each bind; removeAllViews runs first so a recycled
            // header does not accumulate duplicate skill chips.
            if (mPresenter.getSkills() != null && !mPresenter.getSkills().isEmpty()) {
                headerViewHolder.mSkills.setVisibility(View.VISIBLE);
                headerViewHolder.mSkills.removeAllViews();

                for (SkillBean skill : mPresenter.getSkills()) {
                    final TextView textView = new TextView(mContext);
                    textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_background));
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    // Horizontal padding comes from the half_padding dimension, while vertical
                    // padding is a raw 3 because setPadding takes pixel values.
                    textView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.half_padding), 3 , mContext.getResources().getDimensionPixelOffset(R.dimen.half_padding), 3);
                    // One line per chip keeps each skill name on a single line inside the flexbox.
                    textView.setMaxLines(1);
                    textView.setText(skill.getName());

                    headerViewHolder.mSkills.addView(textView);
                }
            } else {
                headerViewHolder.mSkills.setVisibility(View.GONE);
            }

            if (mPresenter.isManager()) {
                headerViewHolder.mManager.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.mManager.setVisibility(View.GONE);
            }

        } else {
            // Position 0 is the header, so recommendation i sits at adapter position i+1; for
            // example, position 1 reads list index 0.
            final RecommendationBean recommendation = mPresenter.getRecommendations().get(position - 1);
            final RecommendationViewHolder recommendationViewHolder = (RecommendationViewHolder) holder;

            recommendationViewHolder.mPicture.setImageURI(recommendation.getUser().getAvatarUrl());
            recommendationViewHolder.mPicture.setOnClickListener(v ->
                    mPresenter.goToProfile(recommendation.getUser().getUuid()));

            // The displayed name is the first and last name joined by one space.
            final String recName = recommendation.getUser().getFirstName() + " "
                    + recommendation.getUser().getLastName();
            recommendationViewHolder.mName.setText(recName);
            recommendationViewHolder.mName.setOnClickListener(v ->
                    mPresenter.goToProfile(recommendation.getUser().getUuid()));

            recommendationViewHolder.mEndorsement.setText(recommendation.getEndorsement());
            // Keeps the recommender's uuid on the holder alongside its views.
            recommendationViewHolder.mUuid = recommendation.getUser().getUuid();

            // Resets the line cap on every bind, so a recycled row gets the same 9999-line limit
            // whatever limit it had before.
            recommendationViewHolder.mEndorsement.setMaxLines(9999);
        }
    }

    /**
     *  Called when a view is detached from its parent view.
     *  We use it to reset the maximum number of lines of recommendation descriptions.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Header holders are skipped; only recommendation rows carry a line limit to reset.
        if (holder instanceof RecommendationViewHolder) {
            ((RecommendationViewHolder) holder).mEndorsement.setMaxLines(9999);
        }
    }

    @Override
    public int getItemCount() {
        // Counts one header row plus the reported total rather than the size of the
        // recommendations list; with a total of 0, only the header shows.
        return mPresenter.getRecommendationsCount() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        // Only the first row is the header; every other position is a recommendation.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_RECOMMENDATION;
        }
    }

    /**
     * Holds one recommendation row's views, which ButterKnife fills from the matching view binding
     * when the holder is constructed.
     */
    public class RecommendationViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView mPicture;
        public TextView mName;
        public TextView mEndorsement;
        /**
         * Set during onBindViewHolder, not by the view binding.
         */
        public String mUuid;

        public RecommendationViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the header row's views; ButterKnife.bind fills all ten fields from the header layout,
     * so that layout must contain each bound id.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView mLogo;
        public TextView mTitle;
        public TextView mCompanyName;
        public MaterialRatingBar mRatingBar;
        public FlexboxLayout mCompanyLayout;
        public TextView mDates;
        public FlexboxLayout mSkills;
        public TextView mDescription;
        public TextView mRecommendations;
        public TextView mManager;

        public HeaderViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
