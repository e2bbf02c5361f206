/*
 * Shows one company review: onCreate reads the company and review ids from the launching Intent,
 * hands them to the injected presenter and shows a loader until the presenter calls back. On
 * success onGetUserReviewRetrieve fills the header views and then the detailed section through
 * DetailReviewLayout; on failure one of the show*Error methods swaps the loader for an error view
 * whose click repeats the company request. The presenter is subscribed in onCreate, unsubscribed
 * in onDestroy, and saves and restores its own state through the instance-state bundle. The report
 * button opens a dialog driven by the same presenter, and onReportReviewSuccess then marks the
 * review as reported.
 */
package com.elrelio.phoenix.android.modules.review;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserReviewBean;
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews.ReportDialogFragment;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.AnonymAvatarUtils;
import com.elrelio.phoenix.android.utils.CustomTypefaceSpan;
import com.elrelio.phoenix.android.utils.DurationUtils;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReviewActivity extends BaseActivity implements ReviewContract.View {

    /**
     * Intent extra keys read with getStringExtra in onCreate; a missing extra reaches the
     * presenter as null.
     */
    public static final String EXTRA_COMPANY_ID = "company_id";
    public static final String EXTRA_REVIEW_ID = "review_id";

    /**
     * Assigned by ReviewActivity_MembersInjector during AndroidInjection.inject in onCreate, so it
     * is null before that call.
     */
    @Inject
    public ReviewContract.Presenter mPresenter;

    @BindView(R.id.loader)
    public LottieAnimationView mLoader;
    @BindView(R.id.scrollView)
    public ScrollView mScrollView;
    @BindView(R.id.review_user_picture)
    public SimpleDraweeView mUserPicture;
    @BindView(R.id.viewReviews)
    public TextView mViewReviews;
    @BindView(R.id.ratyCompany)
    public MaterialRatingBar mCompanyRating;
    @BindView(R.id.review_user_fullname)
    public TextView mUserFullname;
    @BindView(R.id.review_user_in_company)
    public TextView mUserInCompany;
    @BindView(R.id.review_freshness)
    public TextView mReviewFreshness;
    @BindView(R.id.review_title)
    public TextView mReviewTitle;
    @BindView(R.id.rate_company)
    public TextView mRateCompany;
    @BindView(R.id.detailed_review)
    public View mDetailedReview;
    @BindView(R.id.review_error_fallback)
    public ElrelioErrorView mErrorFallback;

    /**
     * Replaced by a fresh instance on each successful retrieval and null until the first one, so
     * onReportReviewSuccess assumes a review has already been shown.
     */
    public DetailReviewLayout mDetailReviewLayout;

    /**
     * Loaded once in onCreate and used by bindTrust and bindRecommend to set the yes/no answer in
     * the semibold face.
     */
    public Typeface mBoldFont;

    /**
     * Kept so goToProfile can check anonymity and read the reviewer's uuid; null until the first
     * successful retrieval.
     */
    public UserReviewBean mUserReviewBean;

    /**
     * General
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before ButterKnife.bind can find views, and
        // injection must happen before subscribe touches mPresenter.
        setContentView(R.layout.activity_review);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.subscribe(this);

        mBoldFont = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-SemiBold.ttf");

        // Held as a local so the retry listener below can capture it and reissue the same request.
        String mCompanyId = getIntent().getStringExtra(EXTRA_COMPANY_ID);
        String mReviewId = getIntent().getStringExtra(EXTRA_REVIEW_ID);

        // The review id is stored on the presenter first; only the company request is started here
        // and on retry.
        mPresenter.setReviewId(mReviewId);
        mPresenter.getCompanyInformation(mCompanyId);

        // Retry restores the loading state and hides the error view before asking again, mirroring
        // the initial state set below.
        mErrorFallback.setOnClickListener(button -> {
            mLoader.playAnimation();
            mLoader.setVisibility(View.VISIBLE);
            mErrorFallback.setVisibility(View.GONE);

            mPresenter.getCompanyInformation(mCompanyId);
        });

        // Initial state: loader running and content hidden until either the review callback or an
        // error callback arrives.
        mLoader.playAnimation();
        mLoader.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The presenter reads its saved state back from the same bundle it wrote to in onSave.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    /**
     * View
     */
    @Override
    public void onGetUserReviewRetrieve(UserReviewBean pUserReviewBean) {
        // Stops the loader and reveals the content before binding, so an error callback later
        // would hide it again via showErrorFallback.
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);

        mUserReviewBean = pUserReviewBean;

        // Anonymous reviews get an avatar image and background chosen from the review id, plus a
        // fixed anonymous label instead of the reviewer's name.
        if (pUserReviewBean.isAnonymous()) {
            mUserPicture.setImageResource(AnonymAvatarUtils.getRandomAvatarResource(pUserReviewBean.getId()));
            mUserPicture.setBackgroundResource(AnonymAvatarUtils.getRandomBackgroundResource(pUserReviewBean.getId()));

            mUserFullname.setText(getString(R.string.company_page_review_section_anonymous_label));
        } else {
            mUserPicture.setImageURI(pUserReviewBean.getReviewerAvatar());

            mUserFullname.setText(pUserReviewBean.getReviewerFullname());
        }

        // The rate button is shown only when the bean allows rating.
        mRateCompany.setVisibility(pUserReviewBean.canRate() ? View.VISIBLE : View.GONE);
        mReviewTitle.setText(getString(R.string.company_page_review_section_review_title_label, pUserReviewBean.getTitle()));
        mUserInCompany.setText(getString(pUserReviewBean.isStillInCompany() ? R.string.company_page_review_section_still_in_company_label : R.string.company_page_review_section_not_still_in_company_label));
        mCompanyRating.setRating(pUserReviewBean.getOverall());

        // The anonymous and named cases use different format strings; either one receives the
        // posted date as rendered by DurationUtils.
        mReviewFreshness.setText(String.format(getString(pUserReviewBean.isAnonymous() ? R.string.company_page_review_section_anonymous_posted_since : R.string.company_page_review_section_posted_since), DurationUtils.convertTimeStampToDay(this, pUserReviewBean.getPostedDate())));

        detailedReviewLayout(mDetailedReview, pUserReviewBean);
    }

    /**
     * Binds a new DetailReviewLayout to the given view and fills it; bindAdvice must run after
     * bindTrust and bindRecommend because it reads their visibility to decide whether the whole
     * advice block shows.
     */
    private void detailedReviewLayout(View v, UserReviewBean pUserReviewBean) {
        mDetailReviewLayout = new DetailReviewLayout();

        ButterKnife.bind(mDetailReviewLayout, v);

        mDetailReviewLayout.bindTrust(pUserReviewBean.wouldTrust());

        mDetailReviewLayout.bindRecommend(pUserReviewBean.wouldRecommend());

        mDetailReviewLayout.bindPositiveReview(pUserReviewBean.getPositiveReview());

        mDetailReviewLayout.bindNegativeReview(pUserReviewBean.getNegativeReview());

        mDetailReviewLayout.bindAdvice(pUserReviewBean.getAdvice());

        // A reported review shows the reported label and has no click listener, so it cannot be
        // reported again.
        if (pUserReviewBean.isReported()) {
            mDetailReviewLayout.mReport.setText(getString(R.string.company_page_review_section_reported_button));
            mDetailReviewLayout.mReport.setOnClickListener(null);
        } else {
            mDetailReviewLayout.mReport.setText(getString(R.string.company_page_review_section_report_button));
            mDetailReviewLayout.mReport.setOnClickListener(view -> {
                ReportDialogFragment mReportDialog = new ReportDialogFragment();

                // The presenter is cast to the dialog's presenter type, so it must also implement
                // ReportDialogFragment.ReportDialogPresenter or the click throws
                // ClassCastException.
                mReportDialog.setPresenter((ReportDialogFragment.ReportDialogPresenter) mPresenter);
                mReportDialog.setUserReview(pUserReviewBean);
                mReportDialog.show(getSupportFragmentManager(), mReportDialog.getTag());
            });
        }

        // Runs last and reads the company logo URL and name from the presenter, so the company
        // information must already be loaded.
        mDetailReviewLayout.bindResponse(pUserReviewBean.getAnswer());
    }

    public void backToNewsFeed() {
        finish();
    }

    /**
     * Interaction
     */
    /** Redirect **/
    public void goToProfile() {
        // Anonymous reviews do nothing on a profile tap; requires mUserReviewBean to be set,
        // otherwise this throws NullPointerException.
        if (!mUserReviewBean.isAnonymous()) {
            mPresenter.goToProfile(mUserReviewBean.getReviewer().getUuid());
        }
    }

    public void goToCompanyPageReview() {
        mPresenter.goToCompanyPageReview();
    }

    public void goToRateCompany() {
        mPresenter.goToRateCompany();
    }

    /**
     * The integer passed to showErrorFallback picks which error ElrelioErrorView shows; each of
     * these four methods maps to one fixed value.
     */
    @Override
    public void showGenericError () { showErrorFallback(ElrelioErrorView.GENERIC); }

    @Override
    public void showNoConnectionError () { showErrorFallback(ElrelioErrorView.NO_CONNECTION); }

    @Override
    public void showServerError () { showErrorFallback(ElrelioErrorView.SERVER); }

    @Override
    public void showNotExistingError () { showErrorFallback(ElrelioErrorView.NOT_EXISTING); }

    @Override
    public void onReportReviewSuccess() {
        // Puts the button into the same state as the isReported branch of detailedReviewLayout.
        mDetailReviewLayout.mReport.setText(getString(R.string.company_page_review_section_reported_button));
        mDetailReviewLayout.mReport.setOnClickListener(null);
    }

    /**
     * Common error path: stops and hides the loader, shows the error view with the given kind and
     * hides the content.
     */
    private void showErrorFallback(int pError) {
        mLoader.pauseAnimation();
        mLoader.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(pError);
        mScrollView.setVisibility(View.GONE);
    }

    // Detailed review
    public class DetailReviewLayout {

        /**
         * Non-static inner class, so its bind methods reach the activity's getString, mBoldFont
         * and mPresenter; its fields are filled by ReviewActivity$DetailReviewLayout_ViewBinding.
         */
        @BindView(R.id.trust_company)
        public TextView mTrustCompany;
        @BindView(R.id.recommend_company)
        public TextView mRecommendCompany;
        @BindView(R.id.positive_review)
        public TextView mPositiveReview;
        @BindView(R.id.negative_arrow)
        public ImageView mNegativeArrow;
        @BindView(R.id.negative_review)
        public TextView mNegativeReview;
        @BindView(R.id.advice_title)
        public TextView mAdviceTitle;
        @BindView(R.id.advice)
        public TextView mAdvice;
        @BindView(R.id.report_review)
        public TextView mReport;

        @BindView(R.id.company_response_cl)
        public ConstraintLayout mResponseLayout;
        @BindView(R.id.company_logo)
        public SimpleDraweeView mCompanyLogo;
        @BindView(R.id.company_response_title)
        public TextView mResponseTitle;
        @BindView(R.id.company_response)
        public TextView mResponse;

        @BindView(R.id.advice_cl)
        public View mAdviceLayout;

        /**
         * Null hides the line; otherwise the text is the label, a space, then yes or no, with only
         * the answer bold. With a label "Trust?" and answer "Yes", the message is "Trust? Yes" and
         * the span covers indices 7 to 10. indexOf returns the first match, so the span covers the
         * first occurrence of the answer text in the message.
         */
        public void bindTrust(Boolean pWouldTrust) {
            if (pWouldTrust == null) {
                mTrustCompany.setVisibility(View.GONE);
            } else {
                mTrustCompany.setVisibility(View.VISIBLE);

                String answer = pWouldTrust ? getString(R.string.company_page_review_section_yes_label) : getString(R.string.company_page_review_section_no_label);
                String trustMsg = getString(R.string.company_page_review_section_would_trust_label) + " " + answer;

                SpannableStringBuilder mSpan = new SpannableStringBuilder(trustMsg);
                mSpan.setSpan(new CustomTypefaceSpan("", mBoldFont), trustMsg.indexOf(answer), trustMsg.indexOf(answer) + answer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTrustCompany.setText(mSpan);
            }
        }

        /**
         * Same scheme as bindTrust: null hides the line, otherwise label, space and bold yes/no
         * answer.
         */
        public void bindRecommend(Boolean pWouldRecommend) {
            if (pWouldRecommend == null) {
                mRecommendCompany.setVisibility(View.GONE);
            } else {
                mRecommendCompany.setVisibility(View.VISIBLE);

                String answer = pWouldRecommend ? getString(R.string.company_page_review_section_yes_label) : getString(R.string.company_page_review_section_no_label);
                String recommendMsg = getString(R.string.company_page_review_section_would_recommend_label) + " " + answer;

                SpannableStringBuilder mSpan = new SpannableStringBuilder(recommendMsg);
                mSpan.setSpan(new CustomTypefaceSpan("", mBoldFont), recommendMsg.indexOf(answer), recommendMsg.indexOf(answer) + answer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mRecommendCompany.setText(mSpan);
            }
        }

        /**
         * Set as given, with no empty check, so this line stays visible even for an empty string.
         */
        public void bindPositiveReview (String pPositiveReview) {
            mPositiveReview.setText(pPositiveReview);
        }

        /**
         * An empty string hides both the arrow and the text; the argument must be non-null because
         * isEmpty is called on it.
         */
        public void bindNegativeReview (String pNegativeReview) {
            if (pNegativeReview.isEmpty()) {
                mNegativeArrow.setVisibility(View.GONE);
                mNegativeReview.setVisibility(View.GONE);
            } else {
                mNegativeArrow.setVisibility(View.VISIBLE);
                mNegativeReview.setVisibility(View.VISIBLE);
                mNegativeReview.setText(pNegativeReview);
            }
        }

        /**
         * Besides its own title and text, this decides the visibility of the whole advice block,
         * so it relies on bindTrust and bindRecommend having run already; the argument must be
         * non-null.
         */
        public void bindAdvice (String pAdvice) {
            if (pAdvice.isEmpty()) {
                mAdviceTitle.setVisibility(View.GONE);
                mAdvice.setVisibility(View.GONE);
            } else {
                mAdviceTitle.setVisibility(View.VISIBLE);
                mAdvice.setVisibility(View.VISIBLE);
                mAdvice.setText(pAdvice);
            }

            // The block hides only when all three are gone: with trust and recommend null and
            // empty advice it is GONE, while a single visible line keeps it shown. The title is
            // not checked because it always matches the advice text.
            if (mRecommendCompany.getVisibility() == View.GONE && mTrustCompany.getVisibility() == View.GONE && mAdvice.getVisibility() == View.GONE) {
                mAdviceLayout.setVisibility(View.GONE);
            } else {
                mAdviceLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * An empty response hides the title, text and container; otherwise the container shows the
         * company logo from the presenter's URL and a title formatted with the company name. The
         * argument must be non-null.
         */
        public void bindResponse (String pResponse) {
            if (pResponse.isEmpty()) {
                mResponseTitle.setVisibility(View.GONE);
                mResponse.setVisibility(View.GONE);
                mResponseLayout.setVisibility(View.GONE);
            } else {
                mResponseLayout.setVisibility(View.VISIBLE);

                mCompanyLogo.setImageURI(Uri.parse(mPresenter.getCompanyLogoUrl()));

                mResponseTitle.setVisibility(View.VISIBLE);
                mResponseTitle.setText(getString(R.string.company_page_review_section_company_answer_title_label, mPresenter.getCompanyName()));
                mResponse.setVisibility(View.VISIBLE);
                mResponse.setText(pResponse);
            }
        }

    }
}
