/*
 * Fills one pager page of the company home screen with a sector's top companies: up to three
 * logos, then the details of one of them. bindTopCompaniesView reads the TopBean at this page's
 * position from the presenter. It shows or hides the second and third logos by list size and wires
 * each logo to report its tap to the presenter. It then calls displayInformation for the
 * remembered company, which highlights that logo's label and shows either the latest review or,
 * when there is none, the rating distribution.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.TopBean;
import com.elrelio.phoenix.android.utils.DurationUtils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TopCompaniesView {
    @BindView(R.id.company_logo_top1)
    public SimpleDraweeView mCompanyImageTop1;

    @BindView(R.id.company_logo_top2)
    public SimpleDraweeView mCompanyImageTop2;

    @BindView(R.id.company_logo_top3)
    public SimpleDraweeView mCompanyImageTop3;

    @BindView(R.id.companies_top1)
    public TextView mLabel1;

    @BindView(R.id.companies_top2)
    public TextView mLabel2;

    @BindView(R.id.companies_top3)
    public TextView mLabel3;

    @BindView(R.id.companies_name)
    public TextView mCompaniesName;

    @BindView(R.id.companies_rating)
    public MaterialRatingBar mCompaniesRating;

    @BindView(R.id.companies_number_reviews)
    public TextView mCompaniesNumberReview;

    @BindView(R.id.review_layout)
    public ConstraintLayout mReviewLayout;

    @BindView(R.id.no_review_layout)
    public ConstraintLayout mNoReviewLayout;

    @BindView(R.id.companies_review_freshness)
    public TextView mReviewFreshness;

    @BindView(R.id.review_text)
    public TextView mReviewLabel;

    @BindView(R.id.companies_user_name)
    public TextView mUserName;

    @BindView(R.id.companies_user_still_in_company)
    public TextView mUserInCompany;

    @BindView(R.id.companies_user_review_title)
    public TextView mCompaniesReviewTitle;

    @BindView(R.id.see_more_company)
    public TextView mSeeMoreCompany;

    @BindView(R.id.display_company)
    public TextView mDisplayCompany;

    @BindView(R.id.user_rating)
    public MaterialRatingBar mUserRating;

    @BindView(R.id.user_avatar)
    public SimpleDraweeView mUserAvatar;

    @BindView(R.id.progressBar1)
    public ProgressBar mProgressBar1Stars;

    @BindView(R.id.progressBar2)
    public ProgressBar mProgressBar2Stars;

    @BindView(R.id.progressBar3)
    public ProgressBar mProgressBar3Stars;

    @BindView(R.id.progressBar4)
    public ProgressBar mProgressBar4Stars;

    @BindView(R.id.progressBar5)
    public ProgressBar mProgressBar5Stars;

    @BindView(R.id.pourcent1)
    public TextView mPourcent1Stars;

    @BindView(R.id.pourcent2)
    public TextView mPourcent2Stars;

    @BindView(R.id.pourcent3)
    public TextView mPourcent3Stars;

    @BindView(R.id.pourcent4)
    public TextView mPourcent4Stars;

    @BindView(R.id.pourcent5)
    public TextView mPourcent5Stars;


    /**
     * Index of this page in the presenter's top company list, fixed for the life of the view.
     */
    public final int mPosition;
    /**
     * Company slot 0 to 2 last tapped on this page; it starts at 0 and lasts across rebinds.
     */
    public int mClickTopCompanyPosition;
    public final CompaniesContract.Presenter mPresenter;
    public final Context mContext;
    /**
     * Replaced on each bind; the click listeners read this field when tapped, so they use the
     * latest data rather than the data present when they were made.
     */
    public TopBean mTopBean;

    public TopCompaniesView(View firstTop, CompaniesContract.Presenter presenter, int position) {
        // Binds every annotated field from the page view, so both bind methods need a layout
        // holding all those ids.
        ButterKnife.bind(this, firstTop);
        mPosition = position;
        mPresenter = presenter;
        // Taken from the page view so resource lookups use its context.
        mContext = firstTop.getContext();
    }

    public void bindTopCompaniesView() {
        // Assumes the presenter's list has an entry at mPosition and that the first company
        // exists: the sectors offered are those whose top lists hold a company.
        mTopBean = mPresenter.getTopCompany().get(mPosition);

        // Number of companies in this sector's top list; it decides which of the second and third
        // slots show.
        int size = mTopBean.getCompanyTopBean().size();

        // The first logo is always shown and wired; only the second and third slots depend on
        // size.
        mCompanyImageTop1.setImageURI(mTopBean.getCompanyTopBean().get(0).getLogoUrl());
        mCompanyImageTop1.setOnClickListener(view -> {
            // Sends the company's uuid with its slot and this page position, so the request names
            // both the slot and the page it came from.
            mPresenter.getMoreInfoFromTopCompany(mTopBean.getCompanyTopBean().get(0).getUuid(), 0, mPosition);
            // Recorded after the presenter call, so a bind that ran during that call would still
            // use the previous slot.
            mClickTopCompanyPosition = 0;
        });

        // With one company both the second and third slots are hidden; the third check below then
        // hides the third again, which does no harm. A longer list, rebound later, shows them again.
        if (size > 1) {
            mCompanyImageTop2.setVisibility(View.VISIBLE);
            mLabel2.setVisibility(View.VISIBLE);
            mCompanyImageTop2.setImageURI(mTopBean.getCompanyTopBean().get(1).getLogoUrl());
            mCompanyImageTop2.setOnClickListener(view -> {
                mPresenter.getMoreInfoFromTopCompany(mTopBean.getCompanyTopBean().get(1).getUuid(), 1, mPosition);
                mClickTopCompanyPosition = 1;
            });
        } else {
            mCompanyImageTop2.setVisibility(View.GONE);
            mLabel2.setVisibility(View.GONE);
            mCompanyImageTop3.setVisibility(View.GONE);
            mLabel3.setVisibility(View.GONE);
        }

        if (size > 2) {
            mCompanyImageTop3.setVisibility(View.VISIBLE);
            mLabel3.setVisibility(View.VISIBLE);
            mCompanyImageTop3.setImageURI(mTopBean.getCompanyTopBean().get(2).getLogoUrl());
            mCompanyImageTop3.setOnClickListener(view -> {
                mPresenter.getMoreInfoFromTopCompany(mTopBean.getCompanyTopBean().get(2).getUuid(), 2, mPosition);
                mClickTopCompanyPosition = 2;
            });
        } else {
            mCompanyImageTop3.setVisibility(View.GONE);
            mLabel3.setVisibility(View.GONE);
        }

        // Rebinding keeps the last company the user tapped, which starts at 0, so refreshed data
        // still shows that company's details; a shorter list starts again at its first company.
        if (mClickTopCompanyPosition >= size) {
            mClickTopCompanyPosition = 0;
        }
        displayInformation(mClickTopCompanyPosition);
    }

    /**
     * position is a company slot 0 to 2 in the TopBean's list, not the page position.
     */
    public void displayInformation(int position) {
        // The chosen slot's label takes the vision colour and the others jiren; any position other
        // than 0 or 1 highlights the third label.
        if (position == 0) {
            mLabel1.setTextColor(mContext.getResources().getColor(R.color.vision));
            mLabel2.setTextColor(mContext.getResources().getColor(R.color.jiren));
            mLabel3.setTextColor(mContext.getResources().getColor(R.color.jiren));
        } else if (position == 1) {
            mLabel1.setTextColor(mContext.getResources().getColor(R.color.jiren));
            mLabel2.setTextColor(mContext.getResources().getColor(R.color.vision));
            mLabel3.setTextColor(mContext.getResources().getColor(R.color.jiren));
        } else {
            mLabel1.setTextColor(mContext.getResources().getColor(R.color.jiren));
            mLabel2.setTextColor(mContext.getResources().getColor(R.color.jiren));
            mLabel3.setTextColor(mContext.getResources().getColor(R.color.vision));
        }

        // Name, overall rating and review count come from the same company entry as the
        // highlighted label.
        mCompaniesName.setText(mTopBean.getCompanyTopBean().get(position).getName());
        mCompaniesRating.setRating(mTopBean.getCompanyTopBean().get(position).getOverallRating());
        mCompaniesNumberReview.setText(mContext.getResources().getString(R.string.companies_home_number_review, mTopBean.getCompanyTopBean().get(position).getRating()));

        // A company with a review shows the review card and its see-more link; without one it
        // shows the rating distribution and a link to the about page.
        if (mTopBean.getCompanyTopBean().get(position).getReviewBean() != null) {
            mReviewLayout.setVisibility(View.VISIBLE);
            mSeeMoreCompany.setVisibility(View.VISIBLE);

            mNoReviewLayout.setVisibility(View.GONE);
            mDisplayCompany.setVisibility(View.GONE);

            // The anonymous flag picks which posted-since string wraps the age that DurationUtils
            // derives from the posted timestamp.
            mReviewFreshness.setText(String.format(mContext.getString(mTopBean.getCompanyTopBean().get(position).getReviewBean().isAnonymous() ? R.string.companies_home_review_section_anonymous_posted_since : R.string.companies_home_review_section_posted_since), DurationUtils.convertTimeStampToDay(mContext, mTopBean.getCompanyTopBean().get(position).getReviewBean().getPostedDate())));
            mCompaniesReviewTitle.setText(mContext.getString(R.string.companies_home_review_section_review_title_label, mTopBean.getCompanyTopBean().get(position).getReviewBean().getTitle()));
            // A null title hides the title row.
            mCompaniesReviewTitle.setVisibility(mTopBean.getCompanyTopBean().get(position).getReviewBean().getTitle() != null
                                                    ? View.VISIBLE
                                                    : View.GONE);
            mUserRating.setRating(mTopBean.getCompanyTopBean().get(position).getReviewBean().getOverall());
            // Without a reviewer object the name falls back to the anonymous label.
            mUserName.setText(mTopBean.getCompanyTopBean().get(position).getReviewBean().getReviewer() != null
                                  ? mTopBean.getCompanyTopBean().get(position).getReviewBean().getReviewer().getFullName()
                                  : mContext.getResources().getString(R.string.company_page_review_section_anonymous_label));
            mReviewLabel.setText(mTopBean.getCompanyTopBean().get(position).getReviewBean().getPositiveReview());
            mUserInCompany.setVisibility(mTopBean.getCompanyTopBean().get(position).getReviewBean().isStillInCompany() ? View.VISIBLE : View.GONE);

            // The lambda captures this slot and reads mTopBean when tapped, so it opens the page
            // of the company held there at that moment.
            mSeeMoreCompany.setOnClickListener(view -> mPresenter.goToCompanyPageReview(mTopBean.getCompanyTopBean().get(position).getUuid()));

            if (!mTopBean.getCompanyTopBean().get(position).getReviewBean().isAnonymous()) {
                mUserAvatar.setImageURI(mTopBean.getCompanyTopBean().get(position).getReviewBean().getReviewerAvatar());
            } else {
                // Anonymous reviews get a fixed icon with its own background instead of a loaded
                // avatar.
                mUserAvatar.setImageResource(R.drawable.ic_anonym_14_foreground);
                mUserAvatar.setBackgroundResource(R.drawable.ic_anonym_14_background);
            }

        } else {
            mReviewLayout.setVisibility(View.GONE);
            mSeeMoreCompany.setVisibility(View.GONE);

            mNoReviewLayout.setVisibility(View.VISIBLE);
            mDisplayCompany.setVisibility(View.VISIBLE);

            // Without a review the link goes to the company's about page instead of its reviews.
            mDisplayCompany.setOnClickListener(view -> mPresenter.goToCompanyPageAbout(mTopBean.getCompanyTopBean().get(position).getUuid()));

            // Entries 1 to 5 are read as the values for one to five stars, so a non-null list
            // needs at least six entries; entry 0 is not read here.
            if (mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList() != null) {

                // Each value is cut to an int for the bar; the same int fills the percent label
                // below, so bar and label always agree.
                mProgressBar1Stars.setProgress(mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList().get(1).intValue());
                mProgressBar2Stars.setProgress(mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList().get(2).intValue());
                mProgressBar3Stars.setProgress(mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList().get(3).intValue());
                mProgressBar4Stars.setProgress(mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList().get(4).intValue());
                mProgressBar5Stars.setProgress(mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList().get(5).intValue());

                mPourcent1Stars.setText(mContext.getResources().getString(R.string.companies_home_distribution_pourcent, mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList().get(1).intValue()));
                mPourcent2Stars.setText(mContext.getResources().getString(R.string.companies_home_distribution_pourcent, mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList().get(2).intValue()));
                mPourcent3Stars.setText(mContext.getResources().getString(R.string.companies_home_distribution_pourcent, mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList().get(3).intValue()));
                mPourcent4Stars.setText(mContext.getResources().getString(R.string.companies_home_distribution_pourcent, mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList().get(4).intValue()));
                mPourcent5Stars.setText(mContext.getResources().getString(R.string.companies_home_distribution_pourcent, mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList().get(5).intValue()));
            }
        }
        // Neither a review nor a rating distribution: hide both sections
        if ((mTopBean.getCompanyTopBean().get(position).getReviewBean() == null) && (mTopBean.getCompanyTopBean().get(position).getRatingBean().getDistributionList() == null)) {
            // Runs after the branch above, so it overrides the no-review layout that branch has
            // just made visible.
            mNoReviewLayout.setVisibility(View.GONE);
            mDisplayCompany.setVisibility(View.GONE);

            mReviewLayout.setVisibility(View.GONE);
            mSeeMoreCompany.setVisibility(View.GONE);
        }
    }
}
