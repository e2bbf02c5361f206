/*
 * Shows the About tab of a company page from the CompanyAboutBean the presenter holds, switching
 * each section's Group between VISIBLE and GONE depending on whether that section has data.
 * update() is the entry point. It returns early when there is no presenter or company uuid, and it
 * asks the presenter to retrieve the data when the data is not ready. Otherwise it fills, in turn,
 * statistics, description, information and map, benefits, photos, people, offers, reviews,
 * testimonials, network, recruitments, contacts, subsidiaries and similar companies. Fixed slots
 * of included layouts are filled through small holder classes bound with ButterKnife, while
 * scrolling lists use adapters built around the presenter. Clicks and error states go back to the
 * presenter, and mIsErrorDisplayed carries a full-page error across state restore.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.BenefitBean;
import com.elrelio.phoenix.android.domain.bean.CompanyAboutBean;
import com.elrelio.phoenix.android.domain.bean.CompanyContactBean;
import com.elrelio.phoenix.android.domain.bean.CompanyInformationsBean;
import com.elrelio.phoenix.android.domain.bean.CompanyLocationBean;
import com.elrelio.phoenix.android.domain.bean.CompanyPreviewBean;
import com.elrelio.phoenix.android.domain.bean.CompanyRatingBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.RecruitmentBean;
import com.elrelio.phoenix.android.domain.bean.TestimonyBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragment;
import com.elrelio.phoenix.android.modules.job.jobOfferView.JobOfferLayout;
import com.elrelio.phoenix.android.modules.job.jobOfferView.JobOfferView;
import com.elrelio.phoenix.android.utils.AnonymAvatarUtils;
import com.elrelio.phoenix.android.utils.DateUtils;
import com.elrelio.phoenix.android.utils.DurationUtils;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.VerticalDividerItemDecorator;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import icepick.State;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * mPresenter and mUnbinder are inherited from CompanyFragment. Every render reads its data back
 * through mPresenter.getCompanyAbout() rather than from arguments.
 */
public class AboutFragment extends CompanyFragment {

    /**
     * Line cap for the collapsed description. Text that lays out to more lines is ellipsized and
     * gets a read-more link; for example, six laid-out lines show four lines plus the link.
     */
    public static final int NUMBER_OF_LINE = 4;

    /**
     * Root view used as the anchor for the short error snackbars in the show*Error methods.
     */
    @BindView(R.id.company_scope)
    public View mMainView;

    @BindView(R.id.company_information_title)
    public TextView mInformationTitle;
    @BindView(R.id.company_website)
    public TextView mWebSite;
    @BindView(R.id.company_twitter)
    public TextView mTwitterUrl;
    /**
     * Full-page error view used in fallback mode. Tapping it retries the load, as wired in
     * onCreateView.
     */
    @BindView(R.id.last_contact)
    public ElrelioErrorView mErrorFallback;
    @BindView(R.id.company_photos_rv)
    public RecyclerView mCompanyPhotosRecyclerView;

    @BindView(R.id.company_information_web_site_group)
    public Group mWebsiteGroup;
    @BindView(R.id.information_twitter_group)
    public Group mTwitterGroup;
    @BindView(R.id.company_location_group)
    public Group mLocationGroup;
    @BindView(R.id.information_group)
    public Group mInformationGroup;
    @BindView(R.id.see_more_job_offer)
    public TextView mJobOfferSeeMore;
    @BindView(R.id.see_more_internship_offer)
    public TextView mInternshipSeeMore;
    @BindView(R.id.see_more_testimonial)
    public TextView mTestimonialsSeeMore;
    @BindView(R.id.see_more_network_user)
    public TextView mMoreNetwork;
    @BindView(R.id.job_offers_group)
    public Group mJobOffersGroup;
    @BindView(R.id.internships_offers_group)
    public Group mInternshipsGroup;
    @BindView(R.id.last_testimonials_group)
    public Group mTestimonialsGroup;
    @BindView(R.id.benefits_companys_group)
    public Group mBenefitsGroup;
    @BindView(R.id.recycler_view_benefits)
    public RecyclerView mBenefitsRv;
    @BindView(R.id.benefits_see_more)
    public TextView mBenefitsSeeMore;
    @BindView(R.id.last_network_group)
    public Group mNetworkGroup;
    @BindView(R.id.user_reviews_group)
    public Group mUserReviewGroup;
    @BindView(R.id.last_recruitment_recycler_view)
    public RecyclerView mRecruitmentRv;
    @BindView(R.id.recruitment_group)
    public Group mRecruitmentGroup;
    @BindView(R.id.recruitment_see_more)
    public TextView mRecruitmentSeeMore;
    @BindView(R.id.company_contact_us_group)
    public Group mCompanyContactGroup;
    @BindView(R.id.companies_similar_group)
    public Group mSimilarGroup;
    @BindView(R.id.user_people_group)
    public Group mPeopleGroup;
    @BindView(R.id.company_daily_group)
    public Group mDailyGroup;

    /**
     * The statistics block and its gender sub-group are toggled independently: the sub-group can
     * be hidden while the rest of the statistics stay visible.
     */
    @BindView(R.id.company_about_statistique_group)
    public Group mStatistiqueGroup;
    @BindView(R.id.company_page_statistique_gender_group)
    public Group mStatistiqueGenreGroup;
    @BindView(R.id.statistique_number)
    public TextView mNbEmployee;
    @BindView(R.id.company_creation)
    public TextView mCompanyCreation;

    @BindView(R.id.statistique_gender_female_ratio)
    public TextView mFemaleRatio;
    @BindView(R.id.statistique_gender_male_ratio)
    public TextView mMaleRatio;
    @BindView(R.id.gender_woman_progress_bar)
    public ProgressBar mFemaleRatioBar;
    @BindView(R.id.gender_men_progress_bar)
    public ProgressBar mMaleRatioBar;

    @BindView(R.id.company_page_statistique_average_age)
    public TextView mAverageAge;
    @BindView(R.id.company_page_statistique_average_seniority)
    public TextView mAverageSeniority;

    @BindView(R.id.company_page_review_group)
    public Group mReviewGroup;
    @BindView(R.id.company_page_review_rate)
    public TextView mReviewRate;
    @BindView(R.id.company_page_review_outof)
    public TextView mReviewOutOf;
    @BindView(R.id.company_page_review_stars)
    public MaterialRatingBar mCompanyRating;
    @BindView(R.id.company_page_trust_list)
    public ProgressBar mTrustBar;
    @BindView(R.id.company_page_trust_label)
    public TextView mTrustText;
    @BindView(R.id.see_more_reviews)
    public TextView mReviewSeeMore;
    @BindView(R.id.company_page_notice_freshness)
    public TextView mLastRatingDate;

    @BindView(R.id.company_page_description)
    public TextView mDescription;
    @BindView(R.id.company_page_description_read_more)
    public TextView mDescriptionReadMore;
    @BindView(R.id.company_page_review_title)
    public TextView mReviewTitle;
    @BindView(R.id.company_page_review_user_pic)
    public SimpleDraweeView mReviewUserPicture;
    @BindView(R.id.company_page_review_user_name)
    public TextView mReviewUserName;
    @BindView(R.id.company_page_review_user_rating)
    public MaterialRatingBar mReviewRating;
    @BindView(R.id.company_page_review_user_current)
    public TextView mUserInCompany;
    @BindView(R.id.company_page_review_user_freshness)
    public TextView mReviewFreshness;
    @BindView(R.id.company_page_review_user_text)
    public TextView mReviewMessage;
    @BindView(R.id.table_companies_suggestions)
    public RecyclerView mSubsidiaryRv;
    @BindView(R.id.companies_suggestions_group)
    public Group mSubsidiaryGroup;
    /**
     * Two fixed testimonial slots filled by initTestimonialLayout. Any testimonials beyond two
     * only raise the see-more link.
     */
    @BindView(R.id.community_testimonials_testimonial_rv)
    public View mFirstTestimonial;
    @BindView(R.id.community_testimonials_testimonial_second_rv)
    public View mSecondTestimonial;
    @BindView(R.id.separator_first)
    public View mFirstTestimonialSeparator;
    @BindView(R.id.separator_first)
    public View mFirstInternshipSeparator;
    @BindView(R.id.separator_second)
    public View mSecondInternshipSeparator;
    @BindView(R.id.separator_first)
    public View mFirstJobOfferSeparator;
    @BindView(R.id.separator_second)
    public View mSecondJobOfferSeparator;
    @BindView(R.id.separator_first)
    public View mFirstNetworkSeparator;
    @BindView(R.id.separator_second)
    public View mSecondNetworkSeparator;
    /**
     * Three fixed job-offer slots reused on each render. Each slot's holder is rebound in
     * initJobOfferLayout rather than inflated again.
     */
    @BindView(R.id.job_offer_first)
    public View mFirstJobOffer;
    @BindView(R.id.job_offer_second)
    public View mSecondJobOffer;
    @BindView(R.id.job_offer_third)
    public View mThirdJobOffer;
    @BindView(R.id.internship_first)
    public View mFirstInternship;
    @BindView(R.id.internship_second)
    public View mSecondInternship;
    @BindView(R.id.internship_third)
    public View mThirdInternship;
    /**
     * Three fixed slots for network contacts, filled through NetworkView holders in
     * showNetworkContacts.
     */
    @BindView(R.id.last_network_first)
    public View mFirstNetwork;
    @BindView(R.id.last_network_second)
    public View mSecondNetwork;
    @BindView(R.id.last_network_third)
    public View mThirdNetwork;
    /**
     * Four fixed similar-company slots. Unlike the other slot sections, they have no separators
     * and no see-more link.
     */
    @BindView(R.id.similar_first)
    public View mFirstSimilar;
    @BindView(R.id.similar_second)
    public View mSecondSimilar;
    @BindView(R.id.similar_third)
    public View mThirdSimilar;
    @BindView(R.id.similar_fourth)
    public View mForthSimilar;
    /**
     * Three fixed "contact us" slots with two separators, filled through ContactUsLayout holders.
     */
    @BindView(R.id.contact_us_first)
    public View mFirstCompanyContact;
    @BindView(R.id.contact_us_second)
    public View mSecondCompanyContact;
    @BindView(R.id.contact_us_third)
    public View mThirdCompanyContact;
    @BindView(R.id.contact_us_separator_first)
    public View mFirstCompanyContactSeparator;
    @BindView(R.id.contact_us_separator_second)
    public View mSecondCompanyContactSeparator;

    @BindView(R.id.user_people_recycler_view)
    public RecyclerView mPeopleRecyclerView;

    @State
    public boolean mIsErrorDisplayed;

    /**
     * Kept so notifyContactAdded can refresh a single row. It stays null until the recruitment
     * section first has data.
     */
    public LastRecruitmentAdapter mRecruitmentAdapter;
    public CompanyPhotoAdapter mCompanyPhotoAdapter;
    /**
     * Address list shown when the company has locations. Its adapter is rebuilt in fillInformation
     * and also receives the map listener in showCompanyLocation.
     */
    public RecyclerView mCompanyAddressRecyclerView;
    public CompanyAddressAdapter mCompanyAddressAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_company_about, container, false);
        // Binds every @BindView field and @OnClick method of this fragment to the inflated view.
        // mUnbinder is kept so the binding can be released together with the view.
        mUnbinder = ButterKnife.bind(this, view);
        // Retry path. Hiding the error and clearing the flag before the request lets a new failure
        // show the fallback again, and keeps a later restore from re-showing a stale error.
        mErrorFallback.setOnClickListener(v -> {
            mErrorFallback.setVisibility(View.GONE);
            mIsErrorDisplayed = false;
            mPresenter.retrieveCompanyAbout();
        });
        return view;
    }

    @Override
    public void update() {
        // Without a presenter or a company uuid nothing can be requested, so the call does
        // nothing. onActivityCreated calls update again each time the view is created.
        if (mPresenter == null || mPresenter.getCompanyUuid() == null) {
            return;
        }
        // When the about data is not ready, the else branch only asks the presenter to retrieve
        // it. No section is touched, so the views keep their previous state.
        if (mPresenter.arePresentationDataReady()) {

            //fill out page here
            CompanyAboutBean companyAbout = mPresenter.getCompanyAbout();

            // Missing statistics hide both the main statistics group and the gender sub-group, so
            // no stale gender bars remain visible.
            if (companyAbout.getStatistics() == null) {
                mStatistiqueGenreGroup.setVisibility(View.GONE);
                mStatistiqueGroup.setVisibility(View.GONE);
            } else {

                mStatistiqueGroup.setVisibility(View.VISIBLE);

                // Employees and creation values are written only when non-null. A null value
                // therefore leaves whatever text the view already had from an earlier render.
                if (companyAbout.getStatistics().getEmployees() != null) {
                    mNbEmployee.setText(companyAbout.getStatistics().getEmployees());

                }

                if (companyAbout.getStatistics().getSince() != null) {
                    mCompanyCreation.setText(companyAbout.getStatistics().getSince());

                }
                // The gender split comes from the single woman percentage, and male is its
                // complement to 100. For example, woman 30 gives a female bar at 30 and a male bar
                // at 70, with both labels formatted through the same percentage string.
                if (companyAbout.getStatistics().getWoman() == null) {
                    mStatistiqueGenreGroup.setVisibility(View.GONE);
                } else {
                    mStatistiqueGenreGroup.setVisibility(View.VISIBLE);

                    // Animates the progress property from 0 to the value over 2000 ms. The
                    // setProgress call right after sets the same end value directly, so the bar
                    // already holds the final number.
                    ObjectAnimator femaleAnimation = ObjectAnimator.ofInt(mFemaleRatioBar, "progress", 0, companyAbout.getStatistics().getWoman());
                    femaleAnimation.setDuration(2000);
                    femaleAnimation.start();
                    mFemaleRatioBar.setProgress(companyAbout.getStatistics().getWoman());
                    mFemaleRatio.setText(getString(R.string.company_page_statistique_gender_percentage_label, companyAbout.getStatistics().getWoman()));

                    ObjectAnimator maleAnimation = ObjectAnimator.ofInt(mMaleRatioBar, "progress", 0, 100 - companyAbout.getStatistics().getWoman());
                    maleAnimation.setDuration(2000);
                    maleAnimation.start();
                    mMaleRatioBar.setProgress(100 - companyAbout.getStatistics().getWoman());
                    mMaleRatio.setText(getString(R.string.company_page_statistique_gender_percentage_label, 100 - companyAbout.getStatistics().getWoman()));
                }

                if (companyAbout.getStatistics().getAge() != null) {
                    // The plural form is chosen by the age itself, which is also passed as the
                    // format argument. Values such as 1 and 35 can therefore pick different
                    // wordings. Seniority below follows the same pattern.
                    mAverageAge.setText(getResources().getQuantityString(R.plurals.company_page_statistique_average_age_label, companyAbout.getStatistics().getAge(), companyAbout.getStatistics().getAge()));
                }

                if (companyAbout.getStatistics().getSeniority() != null) {
                    mAverageSeniority.setText(getResources().getQuantityString(R.plurals.company_page_statistique_average_seniority_label, companyAbout.getStatistics().getSeniority(), companyAbout.getStatistics().getSeniority()));
                }
            }

            // The description is null when there is no informations bean, and setText(null) then
            // clears the view.
            String description = companyAbout.getInformations() != null ? companyAbout.getInformations().getDescription() : null;
            mDescription.setText(description);

            if (!StringUtils.isBlank(description)) {
                // Read before the new text has been laid out, so this count may still reflect the
                // previous text or be 0. The posted check below reads the count again.
                final int currentNumberOfLine = mDescription.getLineCount();

                // Line count is only reliable once the text has been laid out
                mDescription.post(() -> {
                    // The runnable runs later. If the views were unbound in the meantime,
                    // ButterKnife has reset the field to null and nothing is done.
                    if (mDescription != null) {
                        // Read-more shows when either line count exceeds NUMBER_OF_LINE (for
                        // example, 6 lines) or when the informations bean reports no other
                        // information. getInformations() is non-null here because the description
                        // came from it.
                        if (currentNumberOfLine > NUMBER_OF_LINE || mDescription.getLineCount() > NUMBER_OF_LINE || !companyAbout.getInformations().hasInformations()) {
                            mDescriptionReadMore.setVisibility(View.VISIBLE);
                        } else {
                            mDescriptionReadMore.setVisibility(View.GONE);
                        }
                        // Collapses to four lines with a trailing ellipsis on every render. This
                        // also undoes an earlier expansion made by onDescriptionReadMore.
                        mDescription.setMaxLines(NUMBER_OF_LINE);
                        mDescription.setEllipsize(TextUtils.TruncateAt.END);
                        mDescription.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                mDescription.setVisibility(View.GONE);
                mDescriptionReadMore.setVisibility(View.GONE);
            }
            // fillInformation accepts a null bean, and in that case only hides its title.
            fillInformation(companyAbout.getInformations());

            // The information group hides only when the description is blank and there is no other
            // information. Either one alone keeps the group visible.
            if (StringUtils.isBlank(description) && (companyAbout.getInformations() == null || !companyAbout.getInformations().hasInformations())) {
                mInformationGroup.setVisibility(View.GONE);
            } else {
                mInformationGroup.setVisibility(View.VISIBLE);
            }

            fillBenefits(companyAbout.getBenefits());

            // The photo adapter, created with the presenter in onActivityCreated, is only notified
            // here; the list itself is not passed to it. A missing or empty list hides the
            // section.
            if (companyAbout.getPhotos() == null || companyAbout.getPhotos().getList() == null || companyAbout.getPhotos().getList().size() <= 0) {
                mDailyGroup.setVisibility(View.GONE);
            } else {
                mCompanyPhotoAdapter.notifyDataSetChanged();
                mDailyGroup.setVisibility(View.VISIBLE);
            }

            if (companyAbout.getPeople() == null || companyAbout.getPeople().getList() == null || companyAbout.getPeople().getList().size() <= 0) {
                mPeopleGroup.setVisibility(View.GONE);
            } else {
                // The people adapter is attached in onActivityCreated before update runs from
                // there, so getAdapter() is already set on that path.
                mPeopleRecyclerView.getAdapter().notifyDataSetChanged();
                mPeopleGroup.setVisibility(View.VISIBLE);
            }

            // Each remaining section decides its own visibility from its list bean, so the order
            // of these calls does not change the result.
            fillJobOffers(companyAbout.getJobs());
            fillInternships(companyAbout.getInternships());
            fillReview(companyAbout.getRatings());
            fillTestimonials(companyAbout.getTestimonies());
            showNetworkContacts(companyAbout.getEmployees());
            showLastRecruitedUsers(companyAbout.getRecruitments());
            showContacts(companyAbout.getContacts());
            showSubsidiaries(companyAbout.getSubsidiaries());
            showSimilarCompanies(companyAbout.getSimilars());
        } else {
            mPresenter.retrieveCompanyAbout();
        }
    }

    @Override
    public void showGenericError(boolean fallBackModeRequired) {
        // When fallBackModeRequired is true, the error view replaces the page with the generic
        // type and mIsErrorDisplayed is set so the error survives a restore. Otherwise only a
        // short snackbar appears on mMainView and the page stays as it is.
        if (fallBackModeRequired) {
            mErrorFallback.setError(ElrelioErrorView.GENERIC);
            mErrorFallback.setVisibility(View.VISIBLE);
            mIsErrorDisplayed = true;
        } else {
            ElrelioSnackbar.make(mMainView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(boolean fallBackModeRequired) {
        // Same two modes as showGenericError, using the no-connection error type and message.
        if (fallBackModeRequired) {
            mErrorFallback.setError(ElrelioErrorView.NO_CONNECTION);
            mErrorFallback.setVisibility(View.VISIBLE);
            mIsErrorDisplayed = true;
        } else {
            ElrelioSnackbar.make(mMainView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(boolean fallBackModeRequired) {
        // Same two modes as showGenericError, using the server error type and message.
        if (fallBackModeRequired) {
            mErrorFallback.setError(ElrelioErrorView.SERVER);
            mErrorFallback.setVisibility(View.VISIBLE);
            mIsErrorDisplayed = true;
        } else {
            ElrelioSnackbar.make(mMainView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(boolean fallBackModeRequired) {
        // Same two modes as showGenericError, using the not-existing error type and message.
        if (fallBackModeRequired) {
            mErrorFallback.setError(ElrelioErrorView.NOT_EXISTING);
            mErrorFallback.setVisibility(View.VISIBLE);
            mIsErrorDisplayed = true;
        } else {
            ElrelioSnackbar.make(mMainView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the website, Twitter and location parts only when the bean reports information. The
     * website and Twitter rows each show only for a non-null value; when there is no information,
     * only the title is hidden and the other rows keep their state.
     */
    private void fillInformation(CompanyInformationsBean informationsBean) {
        if (informationsBean != null && informationsBean.hasInformations()) {
            mInformationTitle.setVisibility(View.VISIBLE);

            if (informationsBean.getUrl() != null) {
                mWebSite.setText(informationsBean.getUrl());
                mWebsiteGroup.setVisibility(View.VISIBLE);
            } else {
                mWebsiteGroup.setVisibility(View.GONE);
            }
            if (informationsBean.getTwitter() != null) {
                mTwitterUrl.setText(informationsBean.getTwitter());
                mTwitterGroup.setVisibility(View.VISIBLE);
            } else {
                mTwitterGroup.setVisibility(View.GONE);
            }
            // Locations need a non-null bean with at least one item. Each call that has locations
            // installs a new address adapter, layout manager and divider on the same list.
            if (informationsBean.getLocations() != null && informationsBean.getLocations().getList().size() > 0) {
                mCompanyAddressAdapter = new CompanyAddressAdapter(mPresenter);
                mCompanyAddressRecyclerView.setAdapter(mCompanyAddressAdapter);
                mCompanyAddressRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                mCompanyAddressRecyclerView.addItemDecoration(new VerticalDividerItemDecorator(getContext(), getResources().getDimension(R.dimen.two_third_padding), getResources().getDimension(R.dimen.half_padding)));
                mCompanyAddressRecyclerView.setVisibility(View.VISIBLE);
                // The map uses only the first location and the company name from the presenter.
                // The coordinates are checked inside showCompanyLocation.
                showCompanyLocation(informationsBean.getLocations().getList().get(0), mPresenter.getCompanyName());

                // update comes after showCompanyLocation, so when a map listener was created the
                // adapter already holds it.
                mCompanyAddressAdapter.update();
            } else {
                // With no locations, both the map group and the address list are hidden.
                mLocationGroup.setVisibility(View.GONE);
                mCompanyAddressRecyclerView.setVisibility(View.GONE);
            }
        } else {
            mInformationTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Both review groups are made visible first and then hidden in the branches that lack data, so
     * each call decides visibility from scratch instead of depending on the previous render.
     */
    private void fillReview(CompanyRatingBean ratingBean) {

        mReviewGroup.setVisibility(View.VISIBLE);
        mUserReviewGroup.setVisibility(View.VISIBLE);

        if (ratingBean != null) {
            // A null or 0 overall score counts as no rating. It shows "N/A" in the jarvis color,
            // hides the out-of label and resets the stars to 0.
            if (ratingBean.getOverall() != null && ratingBean.getOverall() != 0) {
                mReviewRate.setText(String.valueOf(ratingBean.getOverall()));
                // requireNonNull throws if the fragment has no context, rather than passing null
                // to ContextCompat.
                mReviewRate.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.saiyen_blue));
                mReviewOutOf.setVisibility(View.VISIBLE);
                mCompanyRating.setRating(ratingBean.getOverall());
            } else {
                mReviewRate.setText("N/A");
                mReviewRate.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.jarvis));
                mReviewOutOf.setVisibility(View.GONE);
                mCompanyRating.setRating(0);
            }

            // The trust bar animates from 0 to the trust value over 2000 ms and the label formats
            // the same number. A value of 0 or null shows "N/A" and an empty bar.
            if (ratingBean.getTrust() != null && ratingBean.getTrust() != 0) {
                ObjectAnimator animation = ObjectAnimator.ofInt(mTrustBar, "progress", 0, ratingBean.getTrust());
                animation.setDuration(2000);
                animation.start();
                mTrustBar.setProgress(ratingBean.getTrust());
                mTrustText.setText(getString(R.string.company_page_review_trust_label, ratingBean.getTrust()));
            } else {
                mTrustBar.setProgress(0);
                mTrustText.setText("N/A");
            }

            if (ratingBean.getReview() != null) {
                mReviewTitle.setText(ratingBean.getReview().getTitle());
                // The date of the last posted review is formatted with the French locale, whatever
                // the device locale is.
                mLastRatingDate.setText(getString(R.string.company_page_notice_review_last_post, DateUtils.getDate(ratingBean.getLastPostedDate(), Locale.FRANCE)));
                mUserReviewGroup.setVisibility(View.VISIBLE);

                // Anonymous reviews get an avatar image and background chosen by AnonymAvatarUtils
                // from the review id, plus a generic name. Other reviews show the reviewer's
                // avatar URI and full name.
                if (ratingBean.getReview().isAnonymous()) {
                    mReviewUserPicture.setImageResource(AnonymAvatarUtils.getRandomAvatarResource(ratingBean.getReview().getId()));
                    mReviewUserPicture.setBackgroundResource(AnonymAvatarUtils.getRandomBackgroundResource(ratingBean.getReview().getId()));
                    mReviewUserName.setText(getString(R.string.company_page_review_section_anonymous_label));
                } else {
                    mReviewUserPicture.setImageURI(ratingBean.getReview().getReviewerAvatar());
                    mReviewUserName.setText(ratingBean.getReview().getReviewerFullname());
                }
                mReviewRating.setRating(ratingBean.getReview().getOverall());
                mUserInCompany.setVisibility(ratingBean.getReview().isStillInCompany() ? View.VISIBLE : View.GONE);
                // The freshness template depends on anonymity. The posted timestamp is converted
                // by DurationUtils into a day-based string and inserted into that template with
                // String.format.
                mReviewFreshness.setText(String.format(getString(ratingBean.getReview().isAnonymous() ? R.string.company_page_review_section_anonymous_posted_since : R.string.company_page_review_section_posted_since), DurationUtils.convertTimeStampToDay(getContext(), ratingBean.getReview().getPostedDate())));
                // Only the positive part of the review is shown on this card.
                mReviewMessage.setText(ratingBean.getReview().getPositiveReview());

            } else {
                // A rating without a written review keeps the score block but hides the single
                // review card.
                mUserReviewGroup.setVisibility(View.GONE);
            }
        } else {
            mReviewGroup.setVisibility(View.GONE);
            mUserReviewGroup.setVisibility(View.GONE);
        }

    }

    /**
     * Null or a total of 0 hides both the section and its see-more link. Otherwise a fresh
     * vertical adapter receives the list on every call.
     */
    private void fillBenefits(ListBean<BenefitBean> benefitsBean) {

        if (benefitsBean == null || benefitsBean.getTotal() == 0) {
            mBenefitsGroup.setVisibility(View.GONE);
            mBenefitsSeeMore.setVisibility(View.GONE);
        } else {

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

            BenefitsAdapter adapter = new BenefitsAdapter();
            adapter.setBenefits(benefitsBean.getList());

            mBenefitsRv.setLayoutManager(layoutManager);
            mBenefitsRv.setAdapter(adapter);

            // Compares the server total, not the list size, against
            // BenefitsAdapter.MAX_NOT_EXPENDED, so more benefits than the collapsed adapter shows
            // raises the link.
            if (benefitsBean.getTotal() > BenefitsAdapter.MAX_NOT_EXPENDED) {
                mBenefitsSeeMore.setVisibility(View.VISIBLE);
            } else {
                mBenefitsSeeMore.setVisibility(View.GONE);
            }
            mBenefitsGroup.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Shows up to three offers in fixed slots, and the separator before a slot shows together with
     * that slot. A total of 5 with three listed items fills all three slots and shows see-more. A
     * total of 2 fills two slots, hides the third slot and its separator, and hides see-more.
     */
    private void fillJobOffers(ListBean<JobOfferBean> jobsBean) {

        if (jobsBean == null || jobsBean.getTotal() == 0) {
            mJobOffersGroup.setVisibility(View.GONE);
            mJobOfferSeeMore.setVisibility(View.GONE);
            mFirstJobOffer.setVisibility(View.GONE);
            mFirstJobOfferSeparator.setVisibility(View.GONE);
            mSecondJobOffer.setVisibility(View.GONE);
            mSecondJobOfferSeparator.setVisibility(View.GONE);
            mThirdJobOffer.setVisibility(View.GONE);
        } else {
            // The first slot depends only on element 0, because the total check above has already
            // handled an empty section.
            if (jobsBean.getList().get(0) == null) {
                // No value to set
                mFirstJobOffer.setVisibility(View.GONE);
            } else {
                initJobOfferLayout(mFirstJobOffer, jobsBean.getList().get(0), false);
                mFirstJobOffer.setVisibility(View.VISIBLE);
            }

            // Slot 2 needs a total of at least 2 and a non-null element 1, and the first separator
            // follows the same decision.
            if (jobsBean.getTotal() < 2 || jobsBean.getList().get(1) == null) {
                // No value to set
                mFirstJobOfferSeparator.setVisibility(View.GONE);
                mSecondJobOffer.setVisibility(View.GONE);
            } else {
                initJobOfferLayout(mSecondJobOffer, jobsBean.getList().get(1), false);
                mFirstJobOfferSeparator.setVisibility(View.VISIBLE);
                mSecondJobOffer.setVisibility(View.VISIBLE);
            }

            // Slot 3 uses the same rule with a total of at least 3 and element 2, together with
            // the second separator.
            if (jobsBean.getTotal() < 3 || jobsBean.getList().get(2) == null) {
                // No value to set
                mSecondJobOfferSeparator.setVisibility(View.GONE);
                mThirdJobOffer.setVisibility(View.GONE);
            } else {
                initJobOfferLayout(mThirdJobOffer, jobsBean.getList().get(2), false);
                mSecondJobOfferSeparator.setVisibility(View.VISIBLE);
                mThirdJobOffer.setVisibility(View.VISIBLE);
            }

            // See-more uses the total, so it appears whenever the server reports more offers than
            // the three slots.
            if (jobsBean.getTotal() > 3) {
                mJobOfferSeeMore.setVisibility(View.VISIBLE);
            } else {
                mJobOfferSeeMore.setVisibility(View.GONE);
            }
            // The group shows once the total is non-zero, even if all three listed elements were
            // null.
            mJobOffersGroup.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Same three-slot layout and rules as fillJobOffers, applied to internships. It passes true so
     * bookmarks toggle through the internship call.
     */
    private void fillInternships(ListBean<JobOfferBean> internshipsBean) {

        if (internshipsBean == null || internshipsBean.getTotal() == 0) {
            mInternshipsGroup.setVisibility(View.GONE);
            mInternshipSeeMore.setVisibility(View.GONE);
            mFirstInternship.setVisibility(View.GONE);
            mFirstInternshipSeparator.setVisibility(View.GONE);
            mSecondInternship.setVisibility(View.GONE);
            mSecondInternshipSeparator.setVisibility(View.GONE);
            mThirdInternship.setVisibility(View.GONE);
        } else {
            if (internshipsBean.getList().get(0) == null) {
                // No value to set
                mFirstInternship.setVisibility(View.GONE);
            } else {
                initJobOfferLayout(mFirstInternship, internshipsBean.getList().get(0), true);
                mFirstInternship.setVisibility(View.VISIBLE);
            }

            if (internshipsBean.getTotal() < 2 || internshipsBean.getList().get(1) == null) {
                // No value to set
                mFirstInternshipSeparator.setVisibility(View.GONE);
                mSecondInternship.setVisibility(View.GONE);
            } else {
                initJobOfferLayout(mSecondInternship, internshipsBean.getList().get(1), true);
                mFirstInternshipSeparator.setVisibility(View.VISIBLE);
                mSecondInternship.setVisibility(View.VISIBLE);
            }

            if (internshipsBean.getTotal() < 3 || internshipsBean.getList().get(2) == null) {
                // No value to set
                mSecondInternshipSeparator.setVisibility(View.GONE);
                mThirdInternship.setVisibility(View.GONE);
            } else {
                initJobOfferLayout(mThirdInternship, internshipsBean.getList().get(2), true);
                mSecondInternshipSeparator.setVisibility(View.VISIBLE);
                mThirdInternship.setVisibility(View.VISIBLE);
            }

            if (internshipsBean.getTotal() > 3) {
                mInternshipSeeMore.setVisibility(View.VISIBLE);
            } else {
                mInternshipSeeMore.setVisibility(View.GONE);
            }
            mInternshipsGroup.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Binds a new JobOfferLayout holder onto an existing included view, so each render reuses the
     * same slot view and only refreshes its content.
     */
    private void initJobOfferLayout(View view, JobOfferBean jobBean, boolean isInternship) {

        JobOfferView jobOfferView = new JobOfferLayout();

        ButterKnife.bind(jobOfferView, view);

        // Sets the presenter's company on the offer bean itself before binding, so the bean
        // carries that company from then on.
        jobBean.setCompany(mPresenter.getCompanyBean());
        jobOfferView.bindJobOffer(jobBean);
        // Setting a listener replaces the earlier one on the slot, so after a re-render the click
        // opens the newly bound offer.
        view.setOnClickListener(v -> mPresenter.goToJobOfferInfos(jobBean.getJobId()));

        jobOfferView.setFreshness(getResources(), jobBean);
        jobOfferView.setEndorsementText(getString(R.string.home_jobs_suggestions_recommendations_label));

        // isInternship decides which presenter toggle receives the bean.
        jobOfferView.setBookmarkClickListener(v -> {
            if (isInternship) {
                mPresenter.toggleBookmarkInternship(jobBean);
            } else {
                mPresenter.toggleBookmarkJobOffer(jobBean);
            }
        });

        // The bookmark state is applied first and then the button is set GONE on this page.
        jobOfferView.setBookmarkButton(jobBean.isSaved());
        jobOfferView.setBookmarkVisibility(View.GONE);

    }

    /**
     * Two slots with one separator. A total of 3 fills both slots and shows see-more. A total of 1
     * fills only the first slot and hides the separator and the second slot.
     */
    private void fillTestimonials(ListBean<TestimonyBean> testimonialsBean) {

        if (testimonialsBean == null || testimonialsBean.getTotal() == 0) {
            mTestimonialsGroup.setVisibility(View.GONE);
            mTestimonialsSeeMore.setVisibility(View.GONE);
            mFirstTestimonial.setVisibility(View.GONE);
            mFirstTestimonialSeparator.setVisibility(View.GONE);
            mSecondTestimonial.setVisibility(View.GONE);
        } else {

            if (testimonialsBean.getTotal() > 0 && testimonialsBean.getList().get(0) != null) {
                initTestimonialLayout(mFirstTestimonial, testimonialsBean.getList().get(0));
                mFirstTestimonial.setVisibility(View.VISIBLE);
            } else {
                // No value to set
                mFirstTestimonial.setVisibility(View.GONE);
            }

            if (testimonialsBean.getTotal() > 1 && testimonialsBean.getList().get(1) != null) {
                initTestimonialLayout(mSecondTestimonial, testimonialsBean.getList().get(1));
                mFirstTestimonialSeparator.setVisibility(View.VISIBLE);
                mSecondTestimonial.setVisibility(View.VISIBLE);
            } else {
                // No value to set
                mFirstTestimonialSeparator.setVisibility(View.GONE);
                mSecondTestimonial.setVisibility(View.GONE);
            }

            // See-more uses the total, so it appears once the server reports more testimonials
            // than the two slots.
            if (testimonialsBean.getTotal() > 2) {
                mTestimonialsSeeMore.setVisibility(View.VISIBLE);
            } else {
                mTestimonialsSeeMore.setVisibility(View.GONE);
            }
            mTestimonialsGroup.setVisibility(View.VISIBLE);

        }

    }

    /**
     * A fresh TestimonialView holder is bound onto the slot view and then filled from the bean;
     * the bind must come before bindTestimonial so its fields are set.
     */
    private void initTestimonialLayout(View view, TestimonyBean testimonialBean) {

        TestimonialView testimonialView = new TestimonialView();

        ButterKnife.bind(testimonialView, view);

        testimonialView.bindTestimonial(testimonialBean);
    }

    /**
     * Unlike the other slot sections, the empty check looks at list size and a null first element.
     * Slot decisions also use list size, while see-more uses the total: for example, a total of 8
     * with three listed items fills three slots and shows the link.
     */
    private void showNetworkContacts(ListBean<CompanyContactBean> networkBeans) {

        if (networkBeans == null || networkBeans.getList().size() == 0 || networkBeans.getList().get(0) == null) {
            mFirstNetwork.setVisibility(View.GONE);
            mFirstNetworkSeparator.setVisibility(View.GONE);
            mSecondNetwork.setVisibility(View.GONE);
            mSecondNetworkSeparator.setVisibility(View.GONE);
            mThirdNetwork.setVisibility(View.GONE);

            mNetworkGroup.setVisibility(View.GONE);

        } else {
            // First contact
            initNetwork(mFirstNetwork, networkBeans.getList().get(0));
            mFirstNetwork.setVisibility(View.VISIBLE);

            // Second contact
            if (networkBeans.getList().size() <= 1 || networkBeans.getList().get(1) == null) {
                // No value to set
                mFirstNetworkSeparator.setVisibility(View.GONE);
                mSecondNetwork.setVisibility(View.GONE);
            } else {
                initNetwork(mSecondNetwork, networkBeans.getList().get(1));
                mFirstNetworkSeparator.setVisibility(View.VISIBLE);
                mSecondNetwork.setVisibility(View.VISIBLE);
            }

            // Third contact
            if (networkBeans.getList().size() <= 2 || networkBeans.getList().get(2) == null) {
                // No value to set
                mSecondNetworkSeparator.setVisibility(View.GONE);
                mThirdNetwork.setVisibility(View.GONE);
            } else {
                initNetwork(mThirdNetwork, networkBeans.getList().get(2));
                mSecondNetworkSeparator.setVisibility(View.VISIBLE);
                mThirdNetwork.setVisibility(View.VISIBLE);
            }

            // See-more appears only when the total exceeds the three slots.
            if (networkBeans.getTotal() > 3) {
                mMoreNetwork.setVisibility(View.VISIBLE);
            } else {
                mMoreNetwork.setVisibility(View.GONE);
            }
            mNetworkGroup.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Binds a NetworkView holder and makes the whole row open the contact's profile by uuid. The
     * chat button inside gets its own listener in bindNetwork.
     */
    private void initNetwork(View view, CompanyContactBean networkBean) {

        NetworkView networkView = new NetworkView();

        ButterKnife.bind(networkView, view);

        networkView.bindNetwork(networkBean);
        view.setOnClickListener(v -> mPresenter.goToProfile(networkBean.getUuid()));

    }

    /**
     * Null or a total of 0 hides the section. The bean's list is not passed to the new adapter,
     * which is built from the context and presenter; the bean only decides visibility and
     * see-more.
     */
    private void showLastRecruitedUsers(ListBean<RecruitmentBean> recruitmentBeans) {

        if (recruitmentBeans == null || recruitmentBeans.getTotal() == 0) {
            mRecruitmentGroup.setVisibility(View.GONE);
        } else {

            mRecruitmentAdapter = new LastRecruitmentAdapter(getContext(), mPresenter);
            mRecruitmentAdapter.notifyDataSetChanged();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            // Tells RecyclerView that item changes do not alter the list's own size, so updates
            // skip relaying out its bounds.
            mRecruitmentRv.setHasFixedSize(true);
            mRecruitmentRv.setLayoutManager(layoutManager);
            mRecruitmentRv.setAdapter(mRecruitmentAdapter);
            mRecruitmentGroup.setVisibility(View.VISIBLE);

            // More than six recruitments show the see-more link: 7 shows it, 6 does not.
            if (recruitmentBeans.getTotal() > 6) {
                mRecruitmentSeeMore.setVisibility(View.VISIBLE);
            } else {
                mRecruitmentSeeMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Installs the photo and people adapters, each with a horizontal layout and a divider,
        // before calling update so that update can notify them.
        super.onActivityCreated(savedInstanceState);

        mCompanyPhotoAdapter = new CompanyPhotoAdapter(mPresenter);
        mCompanyPhotosRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mCompanyPhotosRecyclerView.addItemDecoration(new VerticalDividerItemDecorator(getContext(), getResources().getDimension(R.dimen.two_third_padding), getResources().getDimension(R.dimen.half_padding)));
        mCompanyPhotosRecyclerView.setAdapter(mCompanyPhotoAdapter);

        PeopleAdapter peopleAdapter = new PeopleAdapter(mPresenter);
        mPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mPeopleRecyclerView.addItemDecoration(new VerticalDividerItemDecorator(getContext(), getResources().getDimension(R.dimen.two_third_padding), getResources().getDimension(R.dimen.half_padding)));
        mPeopleRecyclerView.setAdapter(peopleAdapter);

        // After a restore with an error showing, only the error view is shown again and update is
        // not called. Otherwise the flag is cleared and the page either renders or starts loading.
        if (savedInstanceState != null && mIsErrorDisplayed) {
            mErrorFallback.setVisibility(View.VISIBLE);
        } else {
            mIsErrorDisplayed = false;
            mErrorFallback.setVisibility(View.GONE);
            update();
        }
    }

    /**
     * Lifts the line cap so the full description shows, and hides the link. The next update
     * collapses the text back to NUMBER_OF_LINE.
     */
    @OnClick(R.id.company_page_description_read_more)
    public void onDescriptionReadMore() {
        mDescription.setMaxLines(Integer.MAX_VALUE);
        mDescriptionReadMore.setVisibility(View.GONE);
    }

    /**
     * This and the following see-more handlers only forward the click to the presenter, which
     * decides what to show.
     */
    @OnClick(R.id.benefits_see_more)
    public void onBenefitsSeeMore() {
        mPresenter.seeMoreBenefits();
    }

    @OnClick(R.id.see_more_job_offer)
    public void onSeeMoreClicked() {
        mPresenter.seeMoreJobOffer();
    }

    @OnClick(R.id.see_more_internship_offer)
    public void onSeeMoreInternshipClicked() {
        mPresenter.seeMoreInternship();
    }

    @OnClick(R.id.see_more_testimonial)
    public void onSeeMoreTestimonialsClicked() {
        mPresenter.seeMoreTestimonials();
    }

    @OnClick(R.id.see_more_reviews)
    public void onSeeMoreReviewsClicked() {
        mPresenter.seeMoreReviews();
    }

    @OnClick(R.id.see_more_network_user)
    public void onMoreContactsClicked() {
        mPresenter.showMoreContacts();
    }

    @OnClick(R.id.recruitment_see_more)
    public void onRecruitmentSeeMoreClicked() {
        mPresenter.goToLastRecruitments();
    }

    @Override
    public void notifyEndLoading() {
    }

    /**
     * Map callback that keeps the GoogleMap once it is ready, so later calls can move it. It holds
     * the initial location and the company name used for marker titles.
     */
    public class GoogleMapListener implements OnMapReadyCallback {

        public final CompanyLocationBean mLocationBean;
        public final String mCompanyName;
        public GoogleMap mGoogleMap;

        public GoogleMapListener(CompanyLocationBean locationBean, String companyName) {
            this.mLocationBean = locationBean;
            this.mCompanyName = companyName;
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Stored so refreshMapLocation can move the map; the field stays null until this
            // callback runs.
            mGoogleMap = googleMap;

            LatLng location = new LatLng(mLocationBean.getLatitude(), mLocationBean.getLongitude());
            // Zoom level 11. The camera first jumps to the location and then animates to the
            // zoomed view.
            CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(location, 11);

            this.mGoogleMap.addMarker(new MarkerOptions().position(location).title(mCompanyName));
            this.mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
            this.mGoogleMap.animateCamera(camera);
        }

        /**
         * Ignored until onMapReady has stored the map. Each call adds another marker without
         * removing earlier ones, and the title stays the original company name.
         */
        public void refreshMapLocation(CompanyLocationBean locationBean) {
            if (mGoogleMap != null) {
                LatLng location = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
                CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(location, 11);

                this.mGoogleMap.addMarker(new MarkerOptions().position(location).title(mCompanyName));
                this.mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
                this.mGoogleMap.animateCamera(camera);
            }
        }
    }

    private void showCompanyLocation(CompanyLocationBean companyLocationBean, String companyName) {
        // A coordinate of exactly 0 on either axis counts as no location and hides the map and the
        // address list; for example, latitude 0 with a valid longitude still hides both.
        if (getActivity() == null || companyLocationBean.getLatitude() == 0 || companyLocationBean.getLongitude() == 0) {
            mCompanyAddressRecyclerView.setVisibility(View.GONE);
            mLocationGroup.setVisibility(View.GONE);
        } else {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.company_location_map);

            // Creates the map only when none is attached yet. If one exists, no new listener is
            // created and the location group's visibility is left as it is.
            if (mapFragment == null) {
                // The transaction uses getChildFragmentManager, the same manager as the lookup
                // above.
                if (getFragmentManager() != null) {
                    mapFragment = SupportMapFragment.newInstance();

                    // commit runs asynchronously; getMapAsync can be called on the new fragment
                    // right away because the callback only runs once the map is ready.
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.company_location_map, mapFragment);
                    fragmentTransaction.commit();

                    GoogleMapListener googleMapListener = new GoogleMapListener(companyLocationBean, companyName);
                    mapFragment.getMapAsync(googleMapListener);
                    // The same listener goes to the address adapter, so it can reach the same map
                    // as the one created here.
                    mCompanyAddressAdapter.setGoogleMapListener(googleMapListener);

                    mLocationGroup.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Re-renders only the job-offer slots from the presenter's current about bean, leaving the
     * rest of the page untouched.
     */
    public void notifyJobUpdated() {
        fillJobOffers(mPresenter.getCompanyAbout().getJobs());
    }

    /**
     * Same as notifyJobUpdated, but for the internship slots.
     */
    public void notifyInternshipsUpdated() {
        fillInternships(mPresenter.getCompanyAbout().getInternships());
    }

    /**
     * rank is the adapter position to refresh. The call does nothing when the recruitment section
     * never created an adapter.
     */
    public void notifyContactAdded(int rank) {
        if (mRecruitmentAdapter != null) {
            mRecruitmentAdapter.notifyItemChanged(rank);
        }
    }

    /**
     * Binds a ContactUsLayout holder and makes the whole row open the profile by uuid. The
     * send-message button is wired separately in bindContactMember.
     */
    private void initCompanyContact(View view, CompanyContactBean contactBean) {
        ContactUsLayout contactUsView = new ContactUsLayout();

        ButterKnife.bind(contactUsView, view);
        contactUsView.bindContactMember(contactBean);

        view.setOnClickListener(v -> mPresenter.goToProfile(contactBean.getUuid()));
    }

    /**
     * Up to three contact slots with separators, following the same rules as the offers but with
     * no see-more link, so a total of 5 still shows only three.
     */
    private void showContacts(ListBean<CompanyContactBean> contactBeans) {

        if (contactBeans == null || contactBeans.getTotal() == 0) {
            mFirstCompanyContact.setVisibility(View.GONE);
            mFirstCompanyContactSeparator.setVisibility(View.GONE);
            mSecondCompanyContact.setVisibility(View.GONE);
            mSecondCompanyContactSeparator.setVisibility(View.GONE);
            mThirdCompanyContact.setVisibility(View.GONE);
            mCompanyContactGroup.setVisibility(View.GONE);
        } else {

            if (contactBeans.getList().get(0) == null) {
                // No value to set
                mFirstCompanyContact.setVisibility(View.GONE);
            } else {
                initCompanyContact(mFirstCompanyContact, contactBeans.getList().get(0));
                mFirstCompanyContact.setVisibility(View.VISIBLE);
            }

            if (contactBeans.getTotal() <= 1 || contactBeans.getList().get(1) == null) {
                // No value to set
                mFirstCompanyContactSeparator.setVisibility(View.GONE);
                mSecondCompanyContact.setVisibility(View.GONE);
            } else {
                initCompanyContact(mSecondCompanyContact, contactBeans.getList().get(1));
                mFirstCompanyContactSeparator.setVisibility(View.VISIBLE);
                mSecondCompanyContact.setVisibility(View.VISIBLE);
            }

            if (contactBeans.getTotal() <= 2 || contactBeans.getList().get(2) == null) {
                // No value to set
                mSecondCompanyContactSeparator.setVisibility(View.GONE);
                mThirdCompanyContact.setVisibility(View.GONE);
            } else {
                initCompanyContact(mThirdCompanyContact, contactBeans.getList().get(2));
                mSecondCompanyContactSeparator.setVisibility(View.VISIBLE);
                mThirdCompanyContact.setVisibility(View.VISIBLE);
            }

            mCompanyContactGroup.setVisibility(View.VISIBLE);

        }

    }

    /**
     * A new adapter built from the presenter is installed whenever the total is positive. The
     * bean's list itself is not handed to the adapter.
     */
    private void showSubsidiaries(ListBean<CompanyPreviewBean> subsidiariesBean) {
        if (subsidiariesBean != null && subsidiariesBean.getTotal() > 0) {
            SubsidiaryAdapter adapter = new SubsidiaryAdapter(mPresenter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            mSubsidiaryRv.setLayoutManager(layoutManager);
            mSubsidiaryRv.setAdapter(adapter);
            mSubsidiaryGroup.setVisibility(View.VISIBLE);
        } else {
            mSubsidiaryGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a CompanySimilarView holder, and tapping the slot opens that company by uuid.
     */
    private void initSimilarCompany(View view, CompanyPreviewBean companyBean) {
        CompanySimilarView similarCompanyView = new CompanySimilarView();

        ButterKnife.bind(similarCompanyView, view);
        similarCompanyView.bindCompany(companyBean);

        view.setOnClickListener(v -> mPresenter.goToCompany(companyBean.getUuid()));
    }

    /**
     * Four slots without separators or see-more. A total of 2 fills the first two slots and hides
     * the third and fourth.
     */
    private void showSimilarCompanies(ListBean<CompanyPreviewBean> companyBeans) {
        if (companyBeans == null || companyBeans.getTotal() == 0) {
            mFirstSimilar.setVisibility(View.GONE);
            mSecondSimilar.setVisibility(View.GONE);
            mThirdSimilar.setVisibility(View.GONE);
            mForthSimilar.setVisibility(View.GONE);
            mSimilarGroup.setVisibility(View.GONE);
        } else {
            if (companyBeans.getList().get(0) == null) {
                // No value to set
                mFirstSimilar.setVisibility(View.GONE);
            } else {
                initSimilarCompany(mFirstSimilar, companyBeans.getList().get(0));
                mFirstSimilar.setVisibility(View.VISIBLE);
            }
            if (companyBeans.getTotal() <= 1 || companyBeans.getList().get(1) == null) {
                // No value to set
                mSecondSimilar.setVisibility(View.GONE);
            } else {
                initSimilarCompany(mSecondSimilar, companyBeans.getList().get(1));
                mSecondSimilar.setVisibility(View.VISIBLE);
            }
            if (companyBeans.getTotal() <= 2 || companyBeans.getList().get(2) == null) {
                // No value to set
                mThirdSimilar.setVisibility(View.GONE);
            } else {
                initSimilarCompany(mThirdSimilar, companyBeans.getList().get(2));
                mThirdSimilar.setVisibility(View.VISIBLE);
            }
            if (companyBeans.getTotal() <= 3 || companyBeans.getList().get(3) == null) {
                // No value to set
                mForthSimilar.setVisibility(View.GONE);
            } else {
                initSimilarCompany(mForthSimilar, companyBeans.getList().get(3));
                mForthSimilar.setVisibility(View.VISIBLE);
            }
            mSimilarGroup.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Holder for one testimonial slot. Its fields are set by ButterKnife.bind(holder, view) in
     * initTestimonialLayout, so bindTestimonial must be called after that bind.
     */
    public class TestimonialView {

        @BindView(R.id.community_testimonials_testimonial_profile_picture)
        public SimpleDraweeView mUserPicture;
        @BindView(R.id.community_testimonials_testimonial_profile_name)
        public TextView mUserName;
        @BindView(R.id.community_testimonials_testimonial_profile_tagline)
        public TextView mUserHeadline;
        @BindView(R.id.community_testimonials_testimonial_text)
        public TextView mUserTestimonial;

        public TestimonialView() {

        }

        public void bindTestimonial(TestimonyBean testimonialBean) {

            mUserPicture.setImageURI(testimonialBean.getAvatarUrl());
            mUserName.setText(testimonialBean.getFullName());
            mUserHeadline.setText(testimonialBean.getHeadline());
            mUserTestimonial.setText(testimonialBean.getMessage());
        }
    }

    /**
     * A non-static inner class, so it can use the fragment's getString, getContext and mPresenter.
     * Its fields are bound in initNetwork.
     */
    public class NetworkView {

        @BindView(R.id.user_person_picture)
        public SimpleDraweeView mUserPicture;
        @BindView(R.id.user_name)
        public TextView mUserName;
        @BindView(R.id.user_title)
        public TextView mUserFunction;
        @BindView(R.id.email)
        public ImageButton mChatBtn;
        @BindView(R.id.recruitment_since)
        public TextView mUserRecruitedSince;

        public NetworkView() {

        }

        public void bindNetwork(CompanyContactBean companyContactBean) {

            mUserPicture.setImageURI(companyContactBean.getAvatarUrl());
            mUserName.setText(companyContactBean.getFullName());
            mUserFunction.setText(companyContactBean.getHeadline());

            // Calendar.MONTH is zero-based (January is 0) and is passed as is, together with the
            // begin month and year, for DurationUtils to compute the time spent in the company.
            Calendar now = Calendar.getInstance();

            // The recruitment time shows only when both the begin month and the begin year are
            // present; otherwise its row is hidden.
            if (companyContactBean.getBeginMonth() != null && companyContactBean.getBeginYear() != null) {
                mUserRecruitedSince.setText(getString(R.string.company_recruitment_time,
                        DurationUtils.getTimeStayInCompany(getContext(),
                                companyContactBean.getBeginMonth(),
                                companyContactBean.getBeginYear(),
                                now.get(Calendar.MONTH),
                                now.get(Calendar.YEAR))));
                mUserRecruitedSince.setVisibility(View.VISIBLE);
            } else {
                mUserRecruitedSince.setVisibility(View.GONE);
            }

            // The chat button hands the presenter a UserBean built from the contact's uuid, first
            // and last name, and headline.
            mChatBtn.setOnClickListener(v -> mPresenter.sendMessageToUser(new UserBean(
                    companyContactBean.getUuid(),
                    companyContactBean.getFirstName(),
                    companyContactBean.getLastName(),
                    companyContactBean.getHeadline())));
        }
    }

    /**
     * Implements CompanyContract.ContactUsView for one contact slot; its fields are bound in
     * initCompanyContact.
     */
    public class ContactUsLayout implements CompanyContract.ContactUsView {

        @BindView(R.id.contact_us_image)
        public SimpleDraweeView mContactImage;

        @BindView(R.id.contact_us_full_name)
        public TextView mContactName;

        @BindView(R.id.contact_us_headline)
        public TextView mContactHeadline;

        @BindView(R.id.contact_us_send_message)
        public ImageView mSendMessage;

        @Override
        public void bindContactMember(CompanyContactBean contactBean) {

            // The avatar URL string is parsed into a Uri before it is given to the image view.
            mContactImage.setImageURI(Uri.parse(contactBean.getAvatarUrl()));
            mContactName.setText(contactBean.getFullName());
            mContactHeadline.setText(contactBean.getHeadline());

            mSendMessage.setOnClickListener(v -> mPresenter.sendMessageToUser(new UserBean(
                    contactBean.getUuid(),
                    contactBean.getFirstName(),
                    contactBean.getLastName(),
                    contactBean.getHeadline())));

        }
    }

    /**
     * Holder for one similar-company slot, bound in initSimilarCompany. It uses the fragment's
     * getString for its label.
     */
    public class CompanySimilarView {

        @BindView(R.id.company_logo)
        public SimpleDraweeView mCompanyLogo;
        @BindView(R.id.company_name)
        public TextView mCompanyName;
        @BindView(R.id.company_employees)
        public TextView mCompanyEmployees;

        public void bindCompany(CompanyPreviewBean companyBean) {
            mCompanyLogo.setImageURI(companyBean.getLogoUrl());
            mCompanyName.setText(companyBean.getName());
            // The employee count is formatted with the French locale into the label template.
            final String staffText = String.format(Locale.FRANCE,
                    getString(R.string.company_page_presentation_similar_company_employees_label),
                    companyBean.getEmployees());
            mCompanyEmployees.setText(staffText);
        }
    }


}
