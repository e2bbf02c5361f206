/*
 * Shows one company review in full, using the review bean, list position, company name and logo
 * that arrive as fragment arguments and are kept as instance state. The CompanyReviewFragment_
 * subclass injects those fields in onCreate and binds the view fields in onViewCreated.
 * onActivityCreated runs after both steps and fills every view from the bean, hiding the rating,
 * advice and company-answer sections when they have no content. A reviewer who is not anonymous
 * gets click listeners that open their profile. onResume puts the company name in the action bar.
 */
package com.elrelio.android.ui.fragment.company;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.android.R;
import com.elrelio.android.adapter.company.CompanyReviewsAdapter;
import com.elrelio.android.bean.CompanyReviewBean;
import com.elrelio.android.bean.CompanyReviewerBean;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.image.FrescoManager;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * The annotated fields are filled only when the instance is a CompanyReviewFragment_, so a plain
 * instance of this class would reach onActivityCreated with null fields.
 */
@EFragment(R.layout.fragment_company_review)
public class CompanyReviewFragment extends Fragment {

    /**
     * Used as an index into CompanyReviewsAdapter.mAnonymousPictures when the reviewer has no
     * picture, so it must then lie within that array's bounds.
     */
    @InstanceState
    @FragmentArg(value = "extra_review_position")
    int mPosition;

    /**
     * Dereferenced without a null check throughout onActivityCreated, so this argument or its
     * saved copy must be present.
     */
    @InstanceState
    @FragmentArg(value = "extra_company_review_bean")
    CompanyReviewBean mCompanyReviewBean;

    @InstanceState
    @FragmentArg(value = "extra_company_name")
    String mCompanyNameArg;

    @InstanceState
    @FragmentArg(value = "extra_company_logo")
    String mCompanyLogoArg;

    @ViewById(R.id.picture)
    SimpleDraweeView mPicture;

    @ViewById(R.id.review_title)
    TextView mReviewTitle;

    @ViewById(R.id.date)
    TextView mDate;

    @ViewById(R.id.anonymous)
    TextView mAnonymous;

    @ViewById(R.id.employee)
    TextView mCurrentPosition;

    @ViewById(R.id.rating_text)
    TextView mRating;

    @ViewById(R.id.rating_bar)
    RatingBar mRatingBar;

    @ViewById(R.id.trust_value)
    TextView mTrustValue;

    @ViewById(R.id.recommend_value)
    TextView mRecommendValue;

    @ViewById(R.id.positive_review_text)
    TextView mPositiveReview;

    @ViewById(R.id.negative_review_text)
    TextView mNegativeReview;

    @ViewById(R.id.advice_review_text)
    TextView mAdvice;

    @ViewById(R.id.company_name)
    TextView mCompanyName;

    @ViewById(R.id.company_picture)
    SimpleDraweeView mCompanyPicture;

    @ViewById(R.id.answer_text)
    TextView mAnswer;

    @ViewById(R.id.answer_layout)
    RelativeLayout mAnswerLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A reviewer with a picture gets the large image from its URL; otherwise the placeholder
        // is chosen by list position, so the same review keeps the same placeholder.
        if (mCompanyReviewBean.getReviewer().hasPicture()) {
            FrescoManager.getInstance().loadImageFromUrl(mPicture, mCompanyReviewBean.getReviewer().getPictureLarge());
        } else {
            FrescoManager.getInstance().loadImageFromResource(mPicture, CompanyReviewsAdapter.mAnonymousPictures[mPosition]);
        }

        mReviewTitle.setText(mCompanyReviewBean.getTitle());
        mDate.setText(DateUtils.getInstance().formatDate(getContext(), mCompanyReviewBean.getLastUpdate()));

        // Named reviewers show their name in the sky colour; anonymous reviewers keep the layout's
        // own text and are only recoloured.
        if (!mCompanyReviewBean.getReviewer().isAnonymous()) {
            mAnonymous.setText(mCompanyReviewBean.getReviewer().getName());
            mAnonymous.setTextColor(ContextCompat.getColor(getContext(), R.color.sky));
        } else {
            mAnonymous.setTextColor(ContextCompat.getColor(getContext(), R.color.jumbo));
        }

        if (mCompanyReviewBean.getReviewer().isCurrentEmployee()) {
            mCurrentPosition.setText(R.string.ryc_current_employee);
        } else {
            mCurrentPosition.setText(R.string.ryc_former_employee);
        }

        // A score of exactly 0 counts as "no rating" and hides both the bar and the text.
        // Otherwise "#.##" keeps at most two decimals and drops trailing zeros, so 4.0 shows "4/5"
        // and 3.456 shows "3.46/5".
        if (mCompanyReviewBean.getOverallScore() != 0) {
            mRatingBar.setRating(mCompanyReviewBean.getOverallScore());
            mRating.setText(new DecimalFormat("#.##").format(mCompanyReviewBean.getOverallScore()) + "/5");
        } else {
            mRatingBar.setVisibility(View.GONE);
            mRating.setVisibility(View.GONE);
        }

        mTrustValue.setText(mCompanyReviewBean.isRecommend() ? R.string.yes : R.string.no);
        mRecommendValue.setText(mCompanyReviewBean.isTrust() ? R.string.yes : R.string.no);

        mPositiveReview.setText(mCompanyReviewBean.getPositive());
        mNegativeReview.setText(mCompanyReviewBean.getNegative());

        // Non-empty advice is shown after the advice title string; when the advice is empty the
        // whole view is hidden.
        if (StringUtils.isNotEmpty(mCompanyReviewBean.getAdvice())) {
            mAdvice.setText(getString(R.string.ryc_publishreview_advise_title) + mCompanyReviewBean.getAdvice());
        } else {
            mAdvice.setVisibility(View.GONE);
        }

        // The company name and logo come from the arguments, not from the review, and appear only
        // when the company has posted an answer. Otherwise the whole answer layout is hidden.
        if (StringUtils.isNotEmpty(mCompanyReviewBean.getCompanyAnswer())) {
            mCompanyName.setText(mCompanyNameArg);
            FrescoManager.getInstance().loadImageFromUrl(mCompanyPicture, mCompanyLogoArg);
            mAnswer.setText(mCompanyReviewBean.getCompanyAnswer());
        } else {
            mAnswerLayout.setVisibility(View.GONE);
        }

        // Anonymous reviewers get no listener, so their picture and label cannot be clicked
        // through to a profile.
        if (!mCompanyReviewBean.getReviewer().isAnonymous()) {
            mPicture.setOnClickListener(new ProfileClickListener(this, mCompanyReviewBean.getReviewer()));
            mAnonymous.setOnClickListener(new ProfileClickListener(this, mCompanyReviewBean.getReviewer()));
        }

        // Logged on every onActivityCreated, so recreating the fragment logs the page again.
        EventLoggerElrelio.onPageEvent(getContext(), "detailed_review");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so the title comes back after another screen has changed it.
        ActionBarManager.getInstance(getActivity()).setTitle(mCompanyNameArg);
    }

    /**
     * Opens the reviewer's profile. It holds the fragment through a weak reference so a pending
     * click does not keep a destroyed fragment alive. A click is ignored once the fragment has
     * been collected.
     */
    private static class ProfileClickListener implements View.OnClickListener {

        private WeakReference<CompanyReviewFragment> mFragmentWeakReference;
        private CompanyReviewerBean mBean;

        public ProfileClickListener(final CompanyReviewFragment fragment, CompanyReviewerBean bean) {
            this.mFragmentWeakReference = new WeakReference<>(fragment);
            this.mBean = bean;
        }

        @Override
        public void onClick(final View v) {
            final CompanyReviewFragment fragment = mFragmentWeakReference.get();
            if (null != fragment) {
                // Profile
                final UserBean userBean = new UserBean();
                // The profile screen receives a UserBean whose only field set is the ID, taken
                // from the reviewer's public token.
                userBean.setId(mBean.getPublicToken());
                LaunchScreens.profile(fragment.getContext(), userBean, "");

            }
        }
    }
}
