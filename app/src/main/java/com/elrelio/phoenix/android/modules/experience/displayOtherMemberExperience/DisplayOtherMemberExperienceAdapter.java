/*
 * Shows another member's work experiences as RecyclerView rows. update replaces the held list and
 * redraws it, and onBindViewHolder fills each row with the company logo, title, period and
 * duration, company rating, description and first recommendation. Long description and
 * recommendation texts are clamped to a fixed number of lines after a two-step measurement posted
 * to the view, and read more/read less toggles in the view holder expand or collapse them. Taps on
 * the logo, company name, rated company area and see-all link go to the presenter. Collapsing a
 * text asks the activity to scroll back to the row, using the position stored on the holder at
 * bind time.
 */
package com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.utils.DateUtils;
import com.elrelio.phoenix.android.utils.DurationUtils;
import com.elrelio.phoenix.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Each row is backed by one ExperienceBean from mExperienceList, at the same index.
 */
public class DisplayOtherMemberExperienceAdapter extends RecyclerView.Adapter<DisplayOtherMemberExperienceAdapter.ExperienceViewHolder> {

    /**
     * Lines shown for a collapsed recommendation text. A text that wraps to more lines gets a read
     * more toggle.
     */
    private static final int NUMBER_OF_LINE = 2;
    /**
     * Lines shown for a collapsed description: a 10-line description is cut to 7 with read more
     * shown, while a 7-line one is shown whole with no toggle.
     */
    private static final int DESCRIPTION_NUMBER_OF_LINE = 7;

    private final DisplayOtherMemberExperienceContract.Presenter mPresenter;
    private final DisplayOtherMemberExperienceActivity mActivity;
    /**
     * Adapter-owned list of rows; only update changes its contents.
     */
    private final List<ExperienceBean> mExperienceList;

    public DisplayOtherMemberExperienceAdapter(DisplayOtherMemberExperienceActivity activity, DisplayOtherMemberExperienceContract.Presenter presenter) {
        mPresenter = presenter;
        mActivity = activity;
        mExperienceList = new ArrayList<>();
    }

    @Override
    public ExperienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_display_other_member_experience, parent, false);
        return new ExperienceViewHolder(view);
    }

    @Override
    @SuppressWarnings("checkstyle:AnonInnerLength")
    public void onBindViewHolder(final ExperienceViewHolder experienceViewHolder, int position) {
        // Stored so the read less handlers know which adapter position to scroll back to.
        experienceViewHolder.setPosition(position);

        final ExperienceBean experienceBean = mExperienceList.get(position);

        // Company, title and dates
        experienceViewHolder.mLogo.setImageURI(experienceBean.getCompany().getLogoUrl());
        // The logo, company name and, when rated, the company layout all lead to the company's
        // reviews tab. The presenter ignores a null or empty uuid.
        experienceViewHolder.mLogo.setOnClickListener(v ->
                mPresenter.goToCompanyReviewsTab(experienceBean.getCompany().getUuid()));

        experienceViewHolder.mTitle.setText(experienceBean.getTitle());
        experienceViewHolder.mCompanyName.setText(experienceBean.getCompany().getName());
        experienceViewHolder.mCompanyName.setOnClickListener(v ->
                mPresenter.goToCompanyReviewsTab(experienceBean.getCompany().getUuid()));

        // A null end month or year is replaced by 0 on the bean itself. The formatters below then
        // get non-null values, and later binds of the same bean see 0 as well.
        if (experienceBean.getEndYear() == null) {
            experienceBean.setEndYear(0);
        }
        if (experienceBean.getEndMonth() == null) {
            experienceBean.setEndMonth(0);
        }
        String dates = DateUtils.formatPeriod(mActivity,
                experienceBean.getBeginMonth(),
                experienceBean.getBeginYear(),
                experienceBean.getEndMonth(),
                experienceBean.getEndYear());
        String duration = DurationUtils.getTimeStayInCompany(mActivity,
                experienceBean.getBeginMonth(),
                experienceBean.getBeginYear(),
                experienceBean.getEndMonth(),
                experienceBean.getEndYear());
        // The duration is appended only when non-empty, so a period P and duration D become "P -
        // D". With an empty duration the text is just the period.
        if (duration.length() > 0) {
            dates = dates + " - " + duration;
        }
        experienceViewHolder.mDates.setText(dates);

        // Company overall rating
        if (experienceBean.getCompany().getOverallRating() > 0) {
            experienceViewHolder.mRatingBar.setVisibility(View.VISIBLE);
            experienceViewHolder.mRatingBar.setRating(experienceBean.getCompany().getOverallRating());
            // The click listener is set only when a rating exists and is cleared in the else
            // branch, so a recycled row does not keep the listener of an earlier item.
            experienceViewHolder.mCompanyLayout.setOnClickListener(v ->
                    mPresenter.goToCompanyReviewsTab(experienceBean.getCompany().getUuid()));
        } else {
            experienceViewHolder.mRatingBar.setVisibility(View.GONE);
            experienceViewHolder.mCompanyLayout.setOnClickListener(null);
        }

        // Description text
        if (StringUtils.isBlank(experienceBean.getDescription())) {
            experienceViewHolder.mDescription.setVisibility(View.GONE);
            experienceViewHolder.mDescriptionReadLess.setVisibility(View.GONE);
            experienceViewHolder.mDescriptionReadMore.setVisibility(View.GONE);
        } else {
            // Both toggles start hidden on the recycled row, and the measurement below decides
            // whether read more appears.
            experienceViewHolder.mDescriptionReadLess.setVisibility(View.GONE);
            experienceViewHolder.mDescriptionReadMore.setVisibility(View.GONE);
            experienceViewHolder.mDescription.setText(experienceBean.getDescription());
            // The text is clamped to 7 lines, then one posted message later the limit is lifted,
            // and one message after that the full line count is read. If it exceeds 7, the text is
            // clamped again and read more is shown; otherwise it stays unclamped. The text is made
            // visible only at the end, which also undoes a GONE left by an earlier blank
            // description on this holder.
            experienceViewHolder.mDescription.setMaxLines(DESCRIPTION_NUMBER_OF_LINE);

            experienceViewHolder.mDescription.post(() -> {
                experienceViewHolder.mDescription.setMaxLines(Integer.MAX_VALUE);

                // This post is necessary to get lineCount information
                experienceViewHolder.mDescription.post(() -> {
                    if (experienceViewHolder.mDescription.getLineCount() <= DESCRIPTION_NUMBER_OF_LINE) {
                        experienceViewHolder.mDescriptionReadMore.setVisibility(View.GONE);
                    } else {
                        experienceViewHolder.mDescription.setMaxLines(DESCRIPTION_NUMBER_OF_LINE);
                        experienceViewHolder.mDescriptionReadMore.setVisibility(View.VISIBLE);
                    }
                    experienceViewHolder.mDescription.setVisibility(View.VISIBLE);
                });
            });
        }

        // There are some recommendations
        if (experienceBean.getRecommendations().getList().size() > 0) {
            experienceViewHolder.mRecommendationLayout.setVisibility(View.VISIBLE);

            // See all appears only with two or more recommendations, since the row already shows
            // the first one.
            if (experienceBean.getRecommendations().getList().size() > 1) {
                experienceViewHolder.mRecommendationSeeAll.setVisibility(View.VISIBLE);
                experienceViewHolder.mRecommendationSeeAll.setOnClickListener(v ->
                        mPresenter.goToAllRecommendations(experienceBean.getUuid(), experienceBean.getCompany().getUuid()));
            } else {
                experienceViewHolder.mRecommendationSeeAll.setVisibility(View.GONE);
            }

            // Exactly one recommendation uses the singular string; otherwise the plural format
            // receives the count, so 3 recommendations are formatted with 3. A count of zero never
            // reaches here because of the outer check.
            if (experienceBean.getRecommendations().getList().size() == 1) {
                experienceViewHolder.mRecommendationCount.setText(R.string.experience_one_recommendation_total);
            } else {
                experienceViewHolder.mRecommendationCount.setText(
                        mActivity.getResources().getString(R.string.experience_recommendation_plural_total, experienceBean.getRecommendations().getList().size()));
            }

            // Show the first recommendation
            experienceViewHolder.mRecommendationMemberPicture.setImageURI(experienceBean.getRecommendations().getList().get(0).getUserImageUrl());
            experienceViewHolder.mRecommendationMemberFullname.setText(experienceBean.getRecommendations().getList().get(0).getUser().getFullName());
            // Toggles are reset before measuring, as for the description.
            experienceViewHolder.mRecommendationTextReadLess.setVisibility(View.GONE);
            experienceViewHolder.mRecommendationTextReadMore.setVisibility(View.GONE);

            experienceViewHolder.mRecommendationText.setText(experienceBean.getRecommendations().getList().get(0).getEndorsement());
            // Same clamp, unclamp and measure sequence as the description, with a 2-line limit: an
            // endorsement that wraps to 4 lines ends clamped to 2 with read more shown.
            experienceViewHolder.mRecommendationText.setMaxLines(NUMBER_OF_LINE);

            experienceViewHolder.mRecommendationText.post(() -> {
                experienceViewHolder.mRecommendationText.setMaxLines(Integer.MAX_VALUE);
                experienceViewHolder.mRecommendationText.post(() -> {
                    if (experienceViewHolder.mRecommendationText.getLineCount() <= NUMBER_OF_LINE) {
                        experienceViewHolder.mRecommendationTextReadMore.setVisibility(View.GONE);
                    } else {
                        experienceViewHolder.mRecommendationText.setMaxLines(NUMBER_OF_LINE);
                        experienceViewHolder.mRecommendationTextReadMore.setVisibility(View.VISIBLE);
                    }
                    experienceViewHolder.mRecommendationText.setVisibility(View.VISIBLE);
                });
            });
        } else {
            // With no recommendations the whole block is hidden. Its child views keep whatever a
            // previous bind left in them.
            experienceViewHolder.mRecommendationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mExperienceList.size();
    }

    /**
     * Replaces the rows with the items of the given ListBean. The items are copied into the
     * adapter's own list, so later changes to the ListBean's list do not affect the adapter.
     * notifyDataSetChanged makes every visible row bind again.
     */
    protected void update(ListBean<ExperienceBean> list) {
        // Experience list
        mExperienceList.clear();
        mExperienceList.addAll(list.getList());
        notifyDataSetChanged();
    }

    public class ExperienceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Adapter position from the latest bind; only the read less handlers read it.
         */
        private int mPosition;

        @BindView(R.id.logo)
        SimpleDraweeView mLogo;

        @BindView(R.id.title)
        TextView mTitle;

        @BindView(R.id.company_name)
        TextView mCompanyName;

        @BindView(R.id.dates)
        TextView mDates;

        @BindView(R.id.company_experience_rating)
        MaterialRatingBar mRatingBar;

        @BindView(R.id.company_layout)
        FlexboxLayout mCompanyLayout;

        @BindView(R.id.description)
        TextView mDescription;

        @BindView(R.id.description_read_more)
        TextView mDescriptionReadMore;

        @BindView(R.id.description_read_less)
        TextView mDescriptionReadLess;

        @BindView(R.id.recommendation_count)
        TextView mRecommendationCount;

        @BindView(R.id.recommendation_see_all)
        TextView mRecommendationSeeAll;

        @BindView(R.id.recommendation_layout)
        ConstraintLayout mRecommendationLayout;

        @BindView(R.id.recommendation_member_picture)
        SimpleDraweeView mRecommendationMemberPicture;

        @BindView(R.id.recommendation_member_fullname)
        TextView mRecommendationMemberFullname;

        @BindView(R.id.recommendation_text)
        TextView mRecommendationText;

        @BindView(R.id.recommendation_text_read_more)
        TextView mRecommendationTextReadMore;

        @BindView(R.id.recommendation_text_read_less)
        TextView mRecommendationTextReadLess;


        ExperienceViewHolder(View v) {
            super(v);
            // Binding in the constructor sets every field before onBindViewHolder first runs. The
            // returned unbinder is not kept, so the bindings last as long as the holder.
            ButterKnife.bind(this, v);
        }

        public void setPosition(int position) {
            this.mPosition = position;
        }

        /**
         * Expanding lifts the line limit and swaps read more for read less.
         */
        @OnClick(R.id.recommendation_text_read_more)
        public void onRecommendationReadMore() {
            mRecommendationText.setMaxLines(Integer.MAX_VALUE);
            mRecommendationTextReadMore.setVisibility(View.GONE);
            mRecommendationTextReadLess.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.recommendation_text_read_less)
        public void onRecommendationReadLess() {
            // Collapsing restores the 2-line limit and swaps the toggles back. The scroll is
            // posted so it runs after this click handler returns, once the shorter text has been
            // set.
            mRecommendationText.setMaxLines(NUMBER_OF_LINE);
            mRecommendationTextReadMore.setVisibility(View.VISIBLE);
            mRecommendationTextReadLess.setVisibility(View.GONE);
            mRecommendationTextReadLess.post(() -> mActivity.scrollTo(mPosition));
        }

        @OnClick(R.id.description_read_more)
        public void onDescriptionReadMore() {
            mDescription.setMaxLines(Integer.MAX_VALUE);
            mDescriptionReadMore.setVisibility(View.GONE);
            mDescriptionReadLess.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.description_read_less)
        public void onDescriptionReadLess() {
            // Same as the recommendation collapse, with the 7-line description limit.
            mDescription.setMaxLines(DESCRIPTION_NUMBER_OF_LINE);
            mDescriptionReadMore.setVisibility(View.VISIBLE);
            mDescriptionReadLess.setVisibility(View.GONE);
            mDescriptionReadLess.post(() -> mActivity.scrollTo(mPosition));
        }
    }
}
