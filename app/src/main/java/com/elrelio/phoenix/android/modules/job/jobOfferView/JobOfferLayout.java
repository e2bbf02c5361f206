/*
 * Fills a job offer card from a JobOfferBean, using views that JobOfferLayout_ViewBinding stores
 * in the annotated public fields, so every method here needs that binding to have run first.
 * bindJobOffer sets the logo, title, company, rating, optional location and up to four
 * recommendation avatars. setFreshness separately picks the text, color and clock icon from the
 * offer's status string. The bookmark icon, its click and visibility, the logo click and the
 * endorsement text each have their own call. setEndorsementText writes to the same label that
 * bindJobOffer fills, so the text shown depends on which runs last.
 */
package com.elrelio.phoenix.android.modules.job.jobOfferView;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.utils.DurationUtils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class JobOfferLayout implements JobOfferView {

    /**
     * Company logo view: bindJobOffer loads the logo URL into it, and setImageClickListener
     * attaches the caller's listener to it.
     */
    @BindView (R.id.job_offer_image)
    public SimpleDraweeView mJobImage;

    @BindView (R.id.job_offer_bookmark_button)
    public ImageButton mJobBookmark;

    @BindView (R.id.job_offer_rating)
    public MaterialRatingBar mRatingBar;

    @BindView (R.id.job_offer_title)
    public TextView mJobTitle;

    @BindView (R.id.job_offer_company)
    public TextView mJobCompany;

    @BindView (R.id.job_offer_location)
    public TextView mJobLocation;

    @BindView (R.id.job_offer_freshness)
    public TextView mJobFreshness;

    /**
     * Holds the four avatar slots and the label. It is hidden as a whole when the offer's network
     * list is empty.
     */
    @BindView (R.id.job_offer_recommendations)
    public LinearLayout mRecommendationLayout;

    @BindView (R.id.job_offer_rec_1)
    public SimpleDraweeView mRecommendation1;

    @BindView (R.id.job_offer_rec_2)
    public SimpleDraweeView mRecommendation2;

    @BindView (R.id.job_offer_rec_3)
    public SimpleDraweeView mRecommendation3;

    @BindView (R.id.job_offer_rec_4)
    public SimpleDraweeView mRecommendation4;

    /**
     * Shared label: bindJobOffer puts the fixed recommendations string here and setEndorsementText
     * replaces it, so whichever call runs last decides the text.
     */
    @BindView (R.id.job_offer_rec_more)
    public TextView mJobOfferRec;


    @Override
    public void bindJobOffer(final JobOfferBean jobOfferBean) {

        // Parses the logo URL string into a Uri before handing it to the drawee view.
        mJobImage.setImageURI(Uri.parse(jobOfferBean.getCompanyLogoUrl()));

        mJobTitle.setText(jobOfferBean.getJobTitle());
        mJobCompany.setText(jobOfferBean.getCompanyName());
        mRatingBar.setRating(jobOfferBean.getCompanyRating());

        final String locationLabel = jobOfferBean.getLocationLabel();

        // A null label collapses the row with GONE so it takes no space. Any non-null label, even
        // an empty one, sets VISIBLE explicitly, which undoes a GONE left by an earlier call on
        // the same views.
        if (locationLabel == null) {

            mJobLocation.setVisibility(View.GONE);
        } else {
            mJobLocation.setVisibility(View.VISIBLE);
            mJobLocation.setText(locationLabel);
        }

        // Recommendations appear only when the network list has at least one entry; an empty list
        // hides the whole container instead.
        if (jobOfferBean.getNetwork().getList().size() != 0) {

            mRecommendationLayout.setVisibility(View.VISIBLE);

            // Positions 0 to 3 are requested one by one and each null result hides its slot. For
            // example, if positions 0 and 1 return users and 2 and 3 return null, the first two
            // avatars show and the last two collapse.
            final UserBean recommendation1 = jobOfferBean.getNetworkUserForPosition(0);
            final UserBean recommendation2 = jobOfferBean.getNetworkUserForPosition(1);
            final UserBean recommendation3 = jobOfferBean.getNetworkUserForPosition(2);
            final UserBean recommendation4 = jobOfferBean.getNetworkUserForPosition(3);

            if (recommendation1 != null) {
                mRecommendation1.setVisibility(View.VISIBLE);
                mRecommendation1.setImageURI(recommendation1.getAvatarUrl());
            } else {
                mRecommendation1.setVisibility(View.GONE);
            }

            if (recommendation2 != null) {
                mRecommendation2.setVisibility(View.VISIBLE);
                mRecommendation2.setImageURI(recommendation2.getAvatarUrl());
            } else {
                mRecommendation2.setVisibility(View.GONE);
            }

            if (recommendation3 != null) {
                mRecommendation3.setVisibility(View.VISIBLE);
                mRecommendation3.setImageURI(recommendation3.getAvatarUrl());
            } else {
                mRecommendation3.setVisibility(View.GONE);
            }

            if (recommendation4 != null) {
                mRecommendation4.setVisibility(View.VISIBLE);
                mRecommendation4.setImageURI(recommendation4.getAvatarUrl());
            } else {
                mRecommendation4.setVisibility(View.GONE);
            }

            // Puts the fixed recommendations label back on every bind, replacing text that an
            // earlier setEndorsementText call left.
            mJobOfferRec.setText(R.string.home_jobs_suggestions_recommendations_label);
            mJobOfferRec.setVisibility(View.VISIBLE);
        } else {
            mRecommendationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBookmarkButton(final boolean isFavorite) {
        if (isFavorite) {
            mJobBookmark.setImageResource(R.drawable.ic_bookmark_full);
        } else {
            mJobBookmark.setImageResource(R.drawable.ic_bookmark_empty);
        }

    }

    @Override
    public void setFreshness(Resources resources, JobOfferBean jobOfferBean) {
        // Starts empty, so a status that matches no case still clears the previous text, while the
        // color and icon stay as they were.
        String freshnessText = "";

        switch (jobOfferBean.getStatus()) {
            case "ACTIVE":

                // ACTIVE is the only case whose string takes an argument: the day count that
                // DurationUtils derives from the start date.
                freshnessText = resources.getString(
                        R.string.home_jobs_suggestions_status_ACTIVE_label_android,
                        DurationUtils.getDaysFromLong(jobOfferBean.getStartDate()));
                mJobFreshness.setTextColor(resources.getColor(R.color.wolverine));
                // Puts the clock icon in the start slot at its intrinsic size; the zeros leave the
                // top, end and bottom slots empty.
                mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_grey, 0,0,0);
                break;

            case "NEW":

                freshnessText = resources.getString(
                        R.string.home_jobs_suggestions_status_NEW_label);
                mJobFreshness.setTextColor(resources.getColor(R.color.hulk));
                mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_green, 0,0,0);
                break;

            // EXPIRED and EXPIRES_SOON share the same color and red clock, and differ only in
            // their text.
            case "EXPIRED":

                freshnessText = resources.getString(
                        R.string.home_jobs_suggestions_status_EXPIRED_label);
                mJobFreshness.setTextColor(resources.getColor(R.color.mystic));
                mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_red, 0,0,0);
                break;

            case "EXPIRES_SOON":

                freshnessText = resources.getString(
                        R.string.home_jobs_suggestions_status_EXPIRES_SOON_label);
                mJobFreshness.setTextColor(resources.getColor(R.color.mystic));
                mJobFreshness.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_clock_red, 0,0,0);
                break;

            default:
                break;
        }

        mJobFreshness.setText(freshnessText);

    }

    @Override
    public void setImageClickListener(View.OnClickListener listener) {
        mJobImage.setOnClickListener(listener);
    }

    @Override
    public void setEndorsementText(String text) {
        // Overwrites the label that bindJobOffer set, and leaves its visibility unchanged.
        mJobOfferRec.setText(text);
    }

    @Override
    public void setBookmarkClickListener(View.OnClickListener listener) {
       mJobBookmark.setOnClickListener(listener);
    }

    @Override
    public void setBookmarkVisibility(int visibility) {
        // The bookmark takes whatever visibility value is passed
        mJobBookmark.setVisibility(visibility);
    }
}
