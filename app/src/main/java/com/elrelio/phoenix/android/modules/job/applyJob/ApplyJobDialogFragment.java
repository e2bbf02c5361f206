/*
 * Shows a three-page dialog for applying to a job offer: contact details (index 0), a message
 * (index 1) and a confirmation with company info (index 2). newInstance packs the offer into the
 * arguments, and onCreateView injects the presenter. onViewCreated then subscribes, binds the
 * pager, inflates the three pages, fills each through a helper object (ContactView, ApplyView,
 * AppliedView), sets the adapter and finally passes the offer to the presenter. The presenter
 * answers through the View callbacks: showUserDetails fills two pages, showApplied moves to the
 * confirmation page, and errors appear as short snackbars on the pager. The page buttons call back
 * into the presenter or switch pages.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.dagger.components.ElrelioComponent;
import com.elrelio.phoenix.android.dagger.modules.ActivityModule;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.UserDetailsBean;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.JobApplyTextInputLayout;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ApplyJobDialogFragment extends DialogFragment implements ApplyJobContract.View {

    public static final String TAG = ApplyJobDialogFragment.class.getSimpleName();

    /**
     * Injected in onCreateView by AndroidSupportInjection, so it is null before that and every use
     * comes later in the lifecycle.
     */
    @Inject
    public ApplyJobContract.Presenter mPresenter;

    /**
     * Holds only the fragment's own binding (the pager), which onDestroyView releases.
     */
    public Unbinder mUnbinder;
    public JobOfferBean mJobOfferBean;

    /**
     * One helper per page, each created and bound in its bind method during onViewCreated.
     */
    public AppliedView mBindAppliedView;
    public ContactView mBindContactView;
    public ApplyView mBindApplyView;

    @BindView(R.id.pager)
    public ViewPager mViewpager;

    /**
     * The page roots go to the adapter in the order contact, apply, applied, and the indices 0, 1
     * and 2 used with setCurrentItem depend on that order.
     */
    public View mContactView;
    public View mApplyView;
    public View mAppliedView;


    /**
     * The offer is stored under "jobOffer", the same key that onViewCreated reads, so the fragment
     * must be created through this method.
     */
    public static ApplyJobDialogFragment newInstance(JobOfferBean jobOffer) {
        ApplyJobDialogFragment applyOfferFragment = new ApplyJobDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable("jobOffer", jobOffer);

        applyOfferFragment.setArguments(args);
        return applyOfferFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Dialog_ApplyJob);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must happen before onViewCreated, whose first step uses mPresenter.
        AndroidSupportInjection.inject(this);
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.dialog_view_pager, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing first lets presenter callbacks reach this view, including the user details
        // requested inside bindContactView.
        mPresenter.subscribe(this);
        // Binding must come before the pages are inflated below, because mViewpager is their
        // parent for layout parameters.
        mUnbinder = ButterKnife.bind(this, view);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Every bind method dereferences this offer, so a fragment built without newInstance fails
        // here.
        mJobOfferBean = getArguments().getParcelable("jobOffer");

        // Init layouts.
        mContactView = getLayoutInflater().inflate(R.layout.dialog_apply_job_offer_contact_step, mViewpager, false);
        mApplyView = getLayoutInflater().inflate(R.layout.dialog_apply_job_offer_apply_step, mViewpager, false);
        mAppliedView = getLayoutInflater().inflate(R.layout.dialog_apply_job_offer_applied_step, mViewpager, false);

        ApplyJobPagerAdapter adapter = new ApplyJobPagerAdapter(mContactView, mApplyView, mAppliedView);

        bindContactView();
        bindApplyView();
        bindAppliedView();

        mViewpager.setAdapter(adapter);
        mViewpager.setClipToPadding(false);

        // Sent last, once every page exists, so presenter callbacks triggered by the offer can
        // reach all three helpers.
        mPresenter.setJobOffer(mJobOfferBean);
    }

    @Override
    public void showUserDetails(UserDetailsBean userDetailsBean) {
        // The contact page shows the full profile, while the message page takes only the avatar.
        mBindContactView.bindUserInfo(userDetailsBean);
        mBindApplyView.bindUserInfo(userDetailsBean);
    }

    @Override
    public void showCompanyDetails(CompanyBean company) {
        mBindAppliedView.bindCompanyDetails(company);
    }

    @Override
    public void showApplied() {
        // Index 2 is the confirmation page, given the order in which the pages were passed to the
        // adapter.
        mViewpager.setCurrentItem(2, true);
    }

    @Override
    public void onFollowCompanyComplete() {
        // Gives the same look as the already-followed branch of AppliedView.bindCompanyDetails.
        mBindAppliedView.mFollowCompany.setText(R.string.company_followed_no_tick);
        mBindAppliedView.mFollowCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tick_saiyen_blue, 0);
    }

    private void bindContactView() {
        mBindContactView = new ContactView();
        ButterKnife.bind(mBindContactView, mContactView);
        mBindContactView.bindJobOfferInfo(mJobOfferBean);
        mBindContactView.mUserPhone.addTextChangedListener(mPresenter.getOnTypePhoneFormatter());
        // The analytics screen name is passed as the key for profile navigation.
        mBindContactView.mUpdateUser.setOnClickListener(v -> mPresenter.goToProfile(getString(R.string.analytics_apply_job_with_elrelio)));
        // The email and phone checks run independently, so both errors can show at once. For
        // example, a valid email with an empty phone sets only the phone error and stays on page
        // 0. The page advances only when both fields are non-empty and the email is valid, yet
        // goToWriteMessageSection is called on every click.
        mBindContactView.mNextStep.setOnClickListener(v -> {
            if (mBindContactView.mUserEmail.getText().toString().length() == 0
                    || !StringUtils.isEmailValid(mBindContactView.mUserEmail.getText().toString())) {
                mBindContactView.mTextInputMailLayout.setError(getString(R.string.apply_job_offer_contact_step_email_error));
                mBindContactView.mTextInputMailLayout.setErrorTextAppearance(R.style.BoldText_14_Mystic);
            }
            if (mBindContactView.mUserPhone.getText().toString().length() == 0) {
                mBindContactView.mTextInputPhoneLayout.setError(getString(R.string.apply_job_offer_contact_step_phone_error));
                mBindContactView.mTextInputPhoneLayout.setErrorTextAppearance(R.style.BoldText_14_Mystic);
            }
            if (mBindContactView.mUserEmail.getText().toString().length() != 0
                    && mBindContactView.mUserPhone.getText().toString().length() != 0
                    && StringUtils.isEmailValid(mBindContactView.mUserEmail.getText().toString())) {
                mPresenter.saveContact(mBindContactView.mUserEmail.getText().toString(), mBindContactView.mUserPhone.getText().toString());
                mViewpager.setCurrentItem(1, true);
            }
            mPresenter.goToWriteMessageSection();
        });
        // Asks the presenter for the user; the data arrives later through showUserDetails.
        mPresenter.getUserInfo();
    }

    private void bindApplyView() {
        mBindApplyView = new ApplyView();
        ButterKnife.bind(mBindApplyView, mApplyView);
        mBindApplyView.bindJobOfferInfo(mJobOfferBean);

        mBindApplyView.mMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // NOP
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // NOP
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the max-chars text when the field is empty, and otherwise 1000
                // minus the length; for example, 250 typed characters display 750.
                int editableLength = s.length();

                if (editableLength == 0) {
                    mBindApplyView.mMaxCharsView.setText(R.string.apply_job_offer_apply_step_max_chars);
                } else {
                    mBindApplyView.mMaxCharsView
                            .setText(getString(R.string.apply_job_offer_apply_step_remaining_chars, (1000 - editableLength)));
                }
            }
        });

        mBindApplyView.mApply.setOnClickListener(v -> {
            // The subject is built from a string template and the job title, formatted with
            // Locale.FRANCE. The message goes to the presenter as typed, with no check in this
            // listener.
            String subject = String.format(Locale.FRANCE, getString(R.string.apply_job_offer_apply_step_default_subject),
                    mJobOfferBean.getJobTitle());
            mPresenter.applyJobOffer(subject, mBindApplyView.mMessage.getText().toString());
        });

        // Returns to the contact page at index 0 without clearing what was typed.
        mBindApplyView.mPreviousScreen.setOnClickListener(v -> mViewpager.setCurrentItem(0, true));
    }

    private void bindAppliedView() {
        mBindAppliedView = new AppliedView();
        ButterKnife.bind(mBindAppliedView, mAppliedView);

        // The company name and logo both lead to the company screen.
        mBindAppliedView.mCompanyName.setText(mJobOfferBean.getCompanyName());
        mBindAppliedView.mCompanyName.setOnClickListener(v -> mPresenter.goToCompany());

        mBindAppliedView.mCompanyLogo.setImageURI(Uri.parse(mJobOfferBean.getCompanyLogoUrl()));
        mBindAppliedView.mCompanyLogo.setOnClickListener(v -> mPresenter.goToCompany());

        // A rating above zero shows the bar and makes the rating block open the reviews tab;
        // otherwise the bar is hidden.
        if (mJobOfferBean.getCompanyRating() > 0.0f) {
            mBindAppliedView.mCompanyRating.setRating(mJobOfferBean.getCompanyRating());
            mBindAppliedView.mRatingReviewLayout.setOnClickListener(v -> mPresenter.goToCompanyReviewsTab());
        } else {
            mBindAppliedView.mCompanyRating.setVisibility(View.GONE);
        }

        // This sets the same click listener again, so the reviews tab opens if either the rating
        // or the review count is positive. For example, with rating 0 and count 3, the bar is
        // hidden, the count text shows and the block is clickable.
        if (mJobOfferBean.getCompany().getRatingCount() > 0) {
            mBindAppliedView.mCompanyReviews
                    .setText(getResources().getString(R.string.company_review, mJobOfferBean.getCompany().getRatingCount()));
            mBindAppliedView.mRatingReviewLayout.setOnClickListener(v -> mPresenter.goToCompanyReviewsTab());
        } else {
            mBindAppliedView.mCompanyReviews.setVisibility(View.GONE);
        }

    }

    //region DAGGER

    public ElrelioComponent getApplicationComponent() {
        // The cast requires the application object to be an ElrelioApplication.
        return ((ElrelioApplication) getActivity().getApplicationContext()).getApplicationComponent();
    }

    public ActivityModule getActivityModule() {
        // The cast requires the host activity to be an AppCompatActivity.
        return new ActivityModule((AppCompatActivity) getActivity());
    }

    //endregion

    //region LIFECYCLE

    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported to the presenter on every resume, but only while an activity is
        // attached.
        if (getActivity() != null) {
            CurrentScreen currentScreen =
                    new CurrentScreen(getActivity(), getString(R.string.analytics_apply_job_with_elrelio), null);
            mPresenter.onViewAppeared(currentScreen);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases only the pager binding held in mUnbinder, so this must run after
        // super.onDestroyView, as it does here.
        mUnbinder.unbind();
    }

    //endregion

    //region ERRORS

    @Override
    public void showGenericError() {
        // All four error callbacks show a short snackbar anchored on the pager and differ only in
        // the message.
        ElrelioSnackbar.make(mViewpager, R.string.generic_error_message,
                ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mViewpager, R.string.not_existing_error_message,
                ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mViewpager, R.string.no_connection_error_message,
                ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mViewpager, R.string.server_error_message,
                ElrelioSnackbar.LENGTH_SHORT).show();
    }

    //endregion

    public class ContactView {
        public SimpleDraweeView mJobCompanyLogo;

        public TextView mJobOfferTitle;

        public TextView mJobCompanyName;

        public MaterialRatingBar mJobCompanyRating;

        public SimpleDraweeView mUserImage;

        public TextView mUserFullname;

        public TextView mUserHeadline;

        public TextView mUpdateUser;

        public JobApplyTextInputLayout mTextInputMailLayout;

        public AppCompatEditText mUserEmail;

        public JobApplyTextInputLayout mTextInputPhoneLayout;

        public AppCompatEditText mUserPhone;

        public Button mNextStep;

        /**
         * The logo URL is parsed into a Uri; a rating of zero or less hides the bar instead of
         * showing an empty one.
         */
        public void bindJobOfferInfo(JobOfferBean jobOffer) {
            mJobOfferTitle.setText(jobOffer.getJobTitle());
            mJobCompanyName.setText(jobOffer.getCompanyName());
            mJobCompanyLogo.setImageURI(Uri.parse(jobOffer.getCompanyLogoUrl()));

            if (jobOffer.getCompanyRating() > 0.0f) {
                mJobCompanyRating.setRating(jobOffer.getCompanyRating());
            } else {
                mJobCompanyRating.setVisibility(View.GONE);
            }
        }

        public void bindUserInfo(UserDetailsBean userDetails) {

            // The first and last names are joined with one space to form the displayed full name.
            String fullName = userDetails.getFirstName() + " " + userDetails.getLastName();

            mUserImage.setImageURI(Uri.parse(userDetails.getAvatarUrl()));
            mUserFullname.setText(fullName);
            // The email and phone are prefilled from the profile, so the user can move on without
            // typing.
            mUserEmail.setText(userDetails.getEmail());
            mUserPhone.setText(userDetails.getPhone());
            mUserHeadline.setText(userDetails.getHeadline());
        }

    }

    public class ApplyView {
        public SimpleDraweeView mJobCompanyLogo;

        public TextView mJobOfferTitle;

        public TextView mJobCompanyName;

        public MaterialRatingBar mJobCompanyRating;

        public SimpleDraweeView mUserImage;

        public EditText mMessage;

        public TextView mApply;

        public TextView mPreviousScreen;

        public TextView mMaxCharsView;

        public void bindJobOfferInfo(JobOfferBean jobOffer) {
            mJobOfferTitle.setText(jobOffer.getJobTitle());
            mJobCompanyName.setText(jobOffer.getCompanyName());
            // Unlike the contact page, this passes the logo URL string straight to
            // SimpleDraweeView's string overload.
            mJobCompanyLogo.setImageURI(jobOffer.getCompanyLogoUrl());

            if (jobOffer.getCompanyRating() > 0.0f) {
                mJobCompanyRating.setRating(jobOffer.getCompanyRating());
            } else {
                mJobCompanyRating.setVisibility(View.GONE);
            }

        }

        /**
         * This page takes only the avatar from the user details.
         */
        public void bindUserInfo(UserDetailsBean userDetails) {
            mUserImage.setImageURI(Uri.parse(userDetails.getAvatarUrl()));

        }

    }

    public class AppliedView {
        public SimpleDraweeView mCompanyLogo;

        public TextView mFollowCompany;

        public TextView mCompanyName;

        public RelativeLayout mRatingReviewLayout;

        public MaterialRatingBar mCompanyRating;

        public TextView mCompanyReviews;

        /**
         * This method reaches the views through the fragment's mBindAppliedView, which
         * bindAppliedView sets to this same instance. An already-followed company gets the
         * followed label and tick with no click action. Otherwise the label starts a follow
         * request, and the presenter answers through onFollowCompanyComplete.
         */
        public void bindCompanyDetails(CompanyBean company) {
            if (company.isFollowed()) {
                mBindAppliedView.mFollowCompany.setText(R.string.company_followed_no_tick);
                mBindAppliedView.mFollowCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tick_saiyen_blue, 0);
            } else {
                mBindAppliedView.mFollowCompany.setOnClickListener(v -> mPresenter.followCompany());
            }
        }

    }
}
