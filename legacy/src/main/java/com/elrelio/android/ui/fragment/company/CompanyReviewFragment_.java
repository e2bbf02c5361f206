/*
 * Connects CompanyReviewFragment to its arguments, saved state and layout views. In onCreate it
 * installs its own view-change notifier, injects arguments, overwrites them with any saved state,
 * and then restores the previous notifier. onCreateView inflates and keeps the root view.
 * onViewCreated fires the notifier, so onViewChanged looks up every view field before the parent's
 * onActivityCreated uses them. FragmentBuilder_ writes values under the same argument keys and
 * build() returns an instance of this class carrying them.
 */
package com.elrelio.android.ui.fragment.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.android.R;
import com.elrelio.android.bean.CompanyReviewBean;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyReviewFragment_
    extends CompanyReviewFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_COMPANY_LOGO_ARG = "extra_company_logo";
    public final static String M_COMPANY_NAME_ARG = "extra_company_name";
    public final static String M_COMPANY_REVIEW_BEAN_ARG = "extra_company_review_bean";
    public final static String M_POSITION_ARG = "extra_review_position";
    /**
     * Root view, null before onCreateView and after onDestroyView; while it is null,
     * internalFindViewById returns null for every id.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registerOnViewChangedListener call inside
        // init_ attach to it. The previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the argument and state fields are already set when the
        // base onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:(T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Android's default Fragment.onCreateView returns null, so normally the layout is inflated
        // here. It is not attached to the container, because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_company_review, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that view lookups made after the view is destroyed return null
        // instead of stale views.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and saved state second, so after a recreation the saved values
        // take precedence.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the root view exists, which binds all view fields ahead of the
        // parent's onActivityCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CompanyReviewFragment_.FragmentBuilder_ builder() {
        return new CompanyReviewFragment_.FragmentBuilder_();
    }

    /**
     * Each field is looked up by id in contentView_; an id missing from the layout leaves that
     * field null.
     */
    public void onViewChanged(HasViews hasViews) {
        mPicture = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.picture));
        mReviewTitle = ((TextView) hasViews.internalFindViewById(R.id.review_title));
        mDate = ((TextView) hasViews.internalFindViewById(R.id.date));
        mAnonymous = ((TextView) hasViews.internalFindViewById(R.id.anonymous));
        mCurrentPosition = ((TextView) hasViews.internalFindViewById(R.id.employee));
        mRating = ((TextView) hasViews.internalFindViewById(R.id.rating_text));
        mRatingBar = ((RatingBar) hasViews.internalFindViewById(R.id.rating_bar));
        mTrustValue = ((TextView) hasViews.internalFindViewById(R.id.trust_value));
        mRecommendValue = ((TextView) hasViews.internalFindViewById(R.id.recommend_value));
        mPositiveReview = ((TextView) hasViews.internalFindViewById(R.id.positive_review_text));
        mNegativeReview = ((TextView) hasViews.internalFindViewById(R.id.negative_review_text));
        mAdvice = ((TextView) hasViews.internalFindViewById(R.id.advice_review_text));
        mCompanyName = ((TextView) hasViews.internalFindViewById(R.id.company_name));
        mCompanyPicture = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.company_picture));
        mAnswer = ((TextView) hasViews.internalFindViewById(R.id.answer_text));
        mAnswerLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.answer_layout));
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Keys that are absent leave the field at its default, null for the strings and bean and 0
        // for the position.
        if (args_ != null) {
            if (args_.containsKey(M_COMPANY_LOGO_ARG)) {
                mCompanyLogoArg = args_.getString(M_COMPANY_LOGO_ARG);
            }
            if (args_.containsKey(M_COMPANY_NAME_ARG)) {
                mCompanyNameArg = args_.getString(M_COMPANY_NAME_ARG);
            }
            if (args_.containsKey(M_COMPANY_REVIEW_BEAN_ARG)) {
                mCompanyReviewBean = ((CompanyReviewBean) args_.getParcelable(M_COMPANY_REVIEW_BEAN_ARG));
            }
            if (args_.containsKey(M_POSITION_ARG)) {
                mPosition = args_.getInt(M_POSITION_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putString("mCompanyLogoArg", mCompanyLogoArg);
        bundle_.putString("mCompanyNameArg", mCompanyNameArg);
        bundle_.putParcelable("mCompanyReviewBean", mCompanyReviewBean);
        bundle_.putInt("mPosition", mPosition);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // With a non-null bundle every field is overwritten, and a key that was never saved
            // yields null or 0.
            mCompanyLogoArg = savedInstanceState.getString("mCompanyLogoArg");
            mCompanyNameArg = savedInstanceState.getString("mCompanyNameArg");
            mCompanyReviewBean = ((CompanyReviewBean) savedInstanceState.getParcelable("mCompanyReviewBean"));
            mPosition = savedInstanceState.getInt("mPosition");
        }
    }

    /**
     * Chained setters store values in the inherited args bundle, for example
     * builder().mPosition(2).mCompanyNameArg(name).build(). Keys that are never set stay absent,
     * so the fields keep their defaults.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CompanyReviewFragment_.FragmentBuilder_ , CompanyReviewFragment>
    {


        @Override
        public CompanyReviewFragment build() {
            CompanyReviewFragment_ fragment_ = new CompanyReviewFragment_();
            // The arguments bundle is attached before the fragment is returned, so
            // injectFragmentArguments_ can find it in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CompanyReviewFragment_ .FragmentBuilder_ mCompanyLogoArg(String mCompanyLogoArg) {
            args.putString(M_COMPANY_LOGO_ARG, mCompanyLogoArg);
            return this;
        }

        public CompanyReviewFragment_ .FragmentBuilder_ mCompanyNameArg(String mCompanyNameArg) {
            args.putString(M_COMPANY_NAME_ARG, mCompanyNameArg);
            return this;
        }

        public CompanyReviewFragment_ .FragmentBuilder_ mCompanyReviewBean(CompanyReviewBean mCompanyReviewBean) {
            args.putParcelable(M_COMPANY_REVIEW_BEAN_ARG, mCompanyReviewBean);
            return this;
        }

        public CompanyReviewFragment_ .FragmentBuilder_ mPosition(int mPosition) {
            args.putInt(M_POSITION_ARG, mPosition);
            return this;
        }

    }

}
