/*
 * Connects an AboutFragment to the views of its inflated layout. The constructor looks up each
 * required view in the source hierarchy, casts it to the field's type and stores it on the
 * fragment. It also wires eight text views to the fragment's click handlers. unbind reverses this
 * by nulling every fragment view field and detaching the eight click listeners. The binding and
 * the fragment share state through the fragment's public fields, so the constructor must run
 * before the fragment reads them, and unbind may run at most once, after which those fields are
 * null.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Implements Unbinder so the owner can drop every view reference through a single unbind call.
 */
public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value marks the binding as already
   * released, and unbind checks it to reject a second call.
   */
  public AboutFragment target;

  /**
   * Keeps the description read-more view so unbind can detach its listener; the fragment's own
   * field for it is nulled first, so this separate reference is the only way back to the view.
   */
  public View view7f0901b5;

  /**
   * Kept for the review see-more view, for the same listener removal in unbind.
   */
  public View view7f09052b;

  /**
   * Kept for the benefits see-more view, for listener removal in unbind.
   */
  public View view7f090080;

  /**
   * Kept for the job offers see-more view, for listener removal in unbind.
   */
  public View view7f09031b;

  /**
   * Kept for the internships see-more view, for listener removal in unbind.
   */
  public View view7f0902c3;

  /**
   * Kept for the testimonials see-more view, for listener removal in unbind.
   */
  public View view7f09062b;

  /**
   * Kept for the network see-more view, for listener removal in unbind.
   */
  public View view7f0903de;

  /**
   * Kept for the recruitment see-more view, for listener removal in unbind.
   */
  public View view7f0904cb;

  /**
   * Looks up every view in source in a fixed sequence; if an id is missing or the found view has
   * the wrong class, the lookup throws IllegalStateException whose message includes the quoted
   * description, so a layout lacking R.id.twitter fails with a message naming field 'mTwitterUrl',
   * leaving earlier fields already assigned.
   */
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result long enough to cast it
    // for the fragment, save it for unbind and attach a listener.
    View view;
    // Groups are bound like any other view; the description string is only used in the error
    // message when the lookup fails.
    target.mStatistiqueGroup = Utils.findRequiredViewAsType(source, R.id.statistique_group, "field 'mStatistiqueGroup'", Group.class);
    target.mNbEmployee = Utils.findRequiredViewAsType(source, R.id.statistique_nb_employee, "field 'mNbEmployee'", TextView.class);
    target.mCompanyCreation = Utils.findRequiredViewAsType(source, R.id.statistique_company_creation_year, "field 'mCompanyCreation'", TextView.class);
    target.mStatistiqueGenreGroup = Utils.findRequiredViewAsType(source, R.id.statistique_gender_group, "field 'mStatistiqueGenreGroup'", Group.class);
    target.mFemaleRatioBar = Utils.findRequiredViewAsType(source, R.id.statistique_female_ratio_graph, "field 'mFemaleRatioBar'", ProgressBar.class);
    target.mFemaleRatio = Utils.findRequiredViewAsType(source, R.id.statistique_female_ratio, "field 'mFemaleRatio'", TextView.class);
    target.mMaleRatioBar = Utils.findRequiredViewAsType(source, R.id.statistique_male_ratio_graph, "field 'mMaleRatioBar'", ProgressBar.class);
    target.mMaleRatio = Utils.findRequiredViewAsType(source, R.id.statistique_male_ratio, "field 'mMaleRatio'", TextView.class);
    target.mAverageAge = Utils.findRequiredViewAsType(source, R.id.statistique_average_age, "field 'mAverageAge'", TextView.class);
    target.mAverageSeniority = Utils.findRequiredViewAsType(source, R.id.statistique_average_seniority, "field 'mAverageSeniority'", TextView.class);
    target.mInformationTitle = Utils.findRequiredViewAsType(source, R.id.information_title, "field 'mInformationTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    // Clickable views are looked up untyped first so one reference can be cast for the field,
    // stored in a binding field and given a listener; the description names both the field and the
    // handler method.
    view = Utils.findRequiredView(source, R.id.description_read_more, "field 'mDescriptionReadMore' and method 'onDescriptionReadMore'");
    target.mDescriptionReadMore = Utils.castView(view, R.id.description_read_more, "field 'mDescriptionReadMore'", TextView.class);
    // Stored before the listener is attached so unbind can still reach this exact view after the
    // fragment's field has been cleared.
    view7f0901b5 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap runs the handler once; the anonymous class captures target, which is why
    // unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the fragment with no arguments; the clicked view passed to doClick is ignored.
        target.onDescriptionReadMore();
      }
    });
    target.mWebSite = Utils.findRequiredViewAsType(source, R.id.website, "field 'mWebSite'", TextView.class);
    target.mTwitterUrl = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'mTwitterUrl'", TextView.class);
    target.mCompanyAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.company_location_rv, "field 'mCompanyAddressRecyclerView'", RecyclerView.class);
    target.mInformationGroup = Utils.findRequiredViewAsType(source, R.id.information_group, "field 'mInformationGroup'", Group.class);
    target.mLocationGroup = Utils.findRequiredViewAsType(source, R.id.location_group, "field 'mLocationGroup'", Group.class);
    target.mWebsiteGroup = Utils.findRequiredViewAsType(source, R.id.website_group, "field 'mWebsiteGroup'", Group.class);
    target.mTwitterGroup = Utils.findRequiredViewAsType(source, R.id.twitter_group, "field 'mTwitterGroup'", Group.class);
    target.mReviewGroup = Utils.findRequiredViewAsType(source, R.id.review_group, "field 'mReviewGroup'", Group.class);
    target.mUserReviewGroup = Utils.findRequiredViewAsType(source, R.id.user_review_group, "field 'mUserReviewGroup'", Group.class);
    // Same pattern as read-more: untyped lookup, cast, store in view7f09052b, then a listener that
    // forwards to onSeeMoreReviewsClicked.
    view = Utils.findRequiredView(source, R.id.review_see_more, "field 'mReviewSeeMore' and method 'onSeeMoreReviewsClicked'");
    target.mReviewSeeMore = Utils.castView(view, R.id.review_see_more, "field 'mReviewSeeMore'", TextView.class);
    view7f09052b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreReviewsClicked();
      }
    });
    target.mReviewRate = Utils.findRequiredViewAsType(source, R.id.review_rate, "field 'mReviewRate'", TextView.class);
    target.mReviewOutOf = Utils.findRequiredViewAsType(source, R.id.review_out_of, "field 'mReviewOutOf'", TextView.class);
    // Both rating fields require MaterialRatingBar instances in the layout; any other class fails
    // the cast with the field name in the message.
    target.mCompanyRating = Utils.findRequiredViewAsType(source, R.id.average_rating_bar, "field 'mCompanyRating'", MaterialRatingBar.class);
    target.mTrustBar = Utils.findRequiredViewAsType(source, R.id.company_reviews_trust_bar, "field 'mTrustBar'", ProgressBar.class);
    target.mTrustText = Utils.findRequiredViewAsType(source, R.id.company_reviews_trust_value, "field 'mTrustText'", TextView.class);
    target.mLastRatingDate = Utils.findRequiredViewAsType(source, R.id.last_rating_date, "field 'mLastRatingDate'", TextView.class);
    target.mReviewTitle = Utils.findRequiredViewAsType(source, R.id.user_review_title, "field 'mReviewTitle'", TextView.class);
    target.mReviewUserPicture = Utils.findRequiredViewAsType(source, R.id.user_reviews_picture, "field 'mReviewUserPicture'", SimpleDraweeView.class);
    target.mReviewUserName = Utils.findRequiredViewAsType(source, R.id.review_user_fullname, "field 'mReviewUserName'", TextView.class);
    target.mReviewRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'mReviewRating'", MaterialRatingBar.class);
    target.mUserInCompany = Utils.findRequiredViewAsType(source, R.id.user_in_company, "field 'mUserInCompany'", TextView.class);
    target.mReviewFreshness = Utils.findRequiredViewAsType(source, R.id.review_freshness, "field 'mReviewFreshness'", TextView.class);
    target.mReviewMessage = Utils.findRequiredViewAsType(source, R.id.review_message, "field 'mReviewMessage'", TextView.class);
    target.mBenefitsGroup = Utils.findRequiredViewAsType(source, R.id.benefits_group, "field 'mBenefitsGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.benefits_see_more, "field 'mBenefitsSeeMore' and method 'onBenefitsSeeMore'");
    target.mBenefitsSeeMore = Utils.castView(view, R.id.benefits_see_more, "field 'mBenefitsSeeMore'", TextView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBenefitsSeeMore();
      }
    });
    target.mBenefitsRv = Utils.findRequiredViewAsType(source, R.id.benefits_rv, "field 'mBenefitsRv'", RecyclerView.class);
    target.mDailyGroup = Utils.findRequiredViewAsType(source, R.id.daily_group, "field 'mDailyGroup'", Group.class);
    target.mCompanyPhotosRecyclerView = Utils.findRequiredViewAsType(source, R.id.daily_rv, "field 'mCompanyPhotosRecyclerView'", RecyclerView.class);
    target.mJobOffersGroup = Utils.findRequiredViewAsType(source, R.id.job_offers_group, "field 'mJobOffersGroup'", Group.class);
    // Job offer rows and their separators use the untyped lookup, so the fragment fields take any
    // View and no class check is made.
    target.mFirstJobOffer = Utils.findRequiredView(source, R.id.first_job_offer, "field 'mFirstJobOffer'");
    target.mFirstJobOfferSeparator = Utils.findRequiredView(source, R.id.first_job_offer_separator, "field 'mFirstJobOfferSeparator'");
    target.mSecondJobOffer = Utils.findRequiredView(source, R.id.second_job_offer, "field 'mSecondJobOffer'");
    target.mSecondJobOfferSeparator = Utils.findRequiredView(source, R.id.second_job_offer_separator, "field 'mSecondJobOfferSeparator'");
    target.mThirdJobOffer = Utils.findRequiredView(source, R.id.third_job_offer, "field 'mThirdJobOffer'");
    view = Utils.findRequiredView(source, R.id.job_offers_see_more, "field 'mJobOfferSeeMore' and method 'onSeeMoreClicked'");
    target.mJobOfferSeeMore = Utils.castView(view, R.id.job_offers_see_more, "field 'mJobOfferSeeMore'", TextView.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreClicked();
      }
    });
    target.mInternshipsGroup = Utils.findRequiredViewAsType(source, R.id.internships_group, "field 'mInternshipsGroup'", Group.class);
    target.mFirstInternship = Utils.findRequiredView(source, R.id.first_internship, "field 'mFirstInternship'");
    target.mFirstInternshipSeparator = Utils.findRequiredView(source, R.id.first_internship_separator, "field 'mFirstInternshipSeparator'");
    target.mSecondInternship = Utils.findRequiredView(source, R.id.second_internship, "field 'mSecondInternship'");
    target.mSecondInternshipSeparator = Utils.findRequiredView(source, R.id.second_internship_separator, "field 'mSecondInternshipSeparator'");
    target.mThirdInternship = Utils.findRequiredView(source, R.id.third_internship, "field 'mThirdInternship'");
    view = Utils.findRequiredView(source, R.id.internships_see_more, "field 'mInternshipSeeMore' and method 'onSeeMoreInternshipClicked'");
    target.mInternshipSeeMore = Utils.castView(view, R.id.internships_see_more, "field 'mInternshipSeeMore'", TextView.class);
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreInternshipClicked();
      }
    });
    target.mTestimonialsGroup = Utils.findRequiredViewAsType(source, R.id.testimonials_group, "field 'mTestimonialsGroup'", Group.class);
    target.mFirstTestimonial = Utils.findRequiredView(source, R.id.first_testimonial, "field 'mFirstTestimonial'");
    target.mFirstTestimonialSeparator = Utils.findRequiredView(source, R.id.first_testimonial_separator, "field 'mFirstTestimonialSeparator'");
    target.mSecondTestimonial = Utils.findRequiredView(source, R.id.second_testimonial, "field 'mSecondTestimonial'");
    // Testimonials bind only two rows and one separator, while the job offer, internship, network
    // and company contact sections each bind three rows and two separators.
    view = Utils.findRequiredView(source, R.id.testimonials_see_more, "field 'mTestimonialsSeeMore' and method 'onSeeMoreTestimonialsClicked'");
    target.mTestimonialsSeeMore = Utils.castView(view, R.id.testimonials_see_more, "field 'mTestimonialsSeeMore'", TextView.class);
    view7f09062b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreTestimonialsClicked();
      }
    });
    target.mNetworkGroup = Utils.findRequiredViewAsType(source, R.id.network_group, "field 'mNetworkGroup'", Group.class);
    target.mFirstNetwork = Utils.findRequiredView(source, R.id.first_network, "field 'mFirstNetwork'");
    target.mFirstNetworkSeparator = Utils.findRequiredView(source, R.id.first_network_separator, "field 'mFirstNetworkSeparator'");
    target.mSecondNetwork = Utils.findRequiredView(source, R.id.second_network, "field 'mSecondNetwork'");
    target.mSecondNetworkSeparator = Utils.findRequiredView(source, R.id.second_network_separator, "field 'mSecondNetworkSeparator'");
    target.mThirdNetwork = Utils.findRequiredView(source, R.id.third_network, "field 'mThirdNetwork'");
    // The fragment field mMoreNetwork and handler onMoreContactsClicked are named differently from
    // the network_see_more id, so trace this click by all three names.
    view = Utils.findRequiredView(source, R.id.network_see_more, "field 'mMoreNetwork' and method 'onMoreContactsClicked'");
    target.mMoreNetwork = Utils.castView(view, R.id.network_see_more, "field 'mMoreNetwork'", TextView.class);
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreContactsClicked();
      }
    });
    target.mRecruitmentGroup = Utils.findRequiredViewAsType(source, R.id.recruitment_group, "field 'mRecruitmentGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.recruitment_see_more, "field 'mRecruitmentSeeMore' and method 'onRecruitmentSeeMoreClicked'");
    target.mRecruitmentSeeMore = Utils.castView(view, R.id.recruitment_see_more, "field 'mRecruitmentSeeMore'", TextView.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecruitmentSeeMoreClicked();
      }
    });
    // The recruitment, subsidiary and people sections each bind a list that must be a RecyclerView
    // in the layout, or the cast fails.
    target.mRecruitmentRv = Utils.findRequiredViewAsType(source, R.id.recruitment_rv, "field 'mRecruitmentRv'", RecyclerView.class);
    target.mCompanyContactGroup = Utils.findRequiredViewAsType(source, R.id.company_contact_group, "field 'mCompanyContactGroup'", Group.class);
    target.mFirstCompanyContact = Utils.findRequiredView(source, R.id.first_company_contact, "field 'mFirstCompanyContact'");
    target.mFirstCompanyContactSeparator = Utils.findRequiredView(source, R.id.first_company_contact_separator, "field 'mFirstCompanyContactSeparator'");
    target.mSecondCompanyContact = Utils.findRequiredView(source, R.id.second_company_contact, "field 'mSecondCompanyContact'");
    target.mSecondCompanyContactSeparator = Utils.findRequiredView(source, R.id.second_company_contact_separator, "field 'mSecondCompanyContactSeparator'");
    target.mThirdCompanyContact = Utils.findRequiredView(source, R.id.third_company_contact, "field 'mThirdCompanyContact'");
    target.mSubsidiaryGroup = Utils.findRequiredViewAsType(source, R.id.subsidiary_group, "field 'mSubsidiaryGroup'", Group.class);
    target.mSubsidiaryRv = Utils.findRequiredViewAsType(source, R.id.subsidiary_company_rv, "field 'mSubsidiaryRv'", RecyclerView.class);
    target.mSimilarGroup = Utils.findRequiredViewAsType(source, R.id.similar_group, "field 'mSimilarGroup'", Group.class);
    // Similar companies bind four rows and no separators.
    target.mFirstSimilar = Utils.findRequiredView(source, R.id.first_similar, "field 'mFirstSimilar'");
    target.mSecondSimilar = Utils.findRequiredView(source, R.id.second_similar, "field 'mSecondSimilar'");
    target.mThirdSimilar = Utils.findRequiredView(source, R.id.third_similar, "field 'mThirdSimilar'");
    target.mForthSimilar = Utils.findRequiredView(source, R.id.forth_similar, "field 'mForthSimilar'");
    target.mPeopleGroup = Utils.findRequiredViewAsType(source, R.id.people_group, "field 'mPeopleGroup'", Group.class);
    target.mPeopleRecyclerView = Utils.findRequiredViewAsType(source, R.id.people_rv, "field 'mPeopleRecyclerView'", RecyclerView.class);
    // The error view is looked up last and must be an ElrelioErrorView; if it fails, every other
    // field has already been set on the fragment.
    target.mMainView = Utils.findRequiredView(source, R.id.main_view, "field 'mMainView'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
  }

  /**
   * Releases the binding; it may be called at most once, after which both the fragment's view
   * fields and this binding's stored views are null.
   */
  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // Reading target into a local and checking it first makes a second call fail at once with
    // IllegalStateException, rather than partway through the clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field so the binding counts as released from this point on.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment holds no view
    // references afterwards; fragment code reading these fields after unbind gets null.
    target.mStatistiqueGroup = null;
    target.mNbEmployee = null;
    target.mCompanyCreation = null;
    target.mStatistiqueGenreGroup = null;
    target.mFemaleRatioBar = null;
    target.mFemaleRatio = null;
    target.mMaleRatioBar = null;
    target.mMaleRatio = null;
    target.mAverageAge = null;
    target.mAverageSeniority = null;
    target.mInformationTitle = null;
    target.mDescription = null;
    target.mDescriptionReadMore = null;
    target.mWebSite = null;
    target.mTwitterUrl = null;
    target.mCompanyAddressRecyclerView = null;
    target.mInformationGroup = null;
    target.mLocationGroup = null;
    target.mWebsiteGroup = null;
    target.mTwitterGroup = null;
    target.mReviewGroup = null;
    target.mUserReviewGroup = null;
    target.mReviewSeeMore = null;
    target.mReviewRate = null;
    target.mReviewOutOf = null;
    target.mCompanyRating = null;
    target.mTrustBar = null;
    target.mTrustText = null;
    target.mLastRatingDate = null;
    target.mReviewTitle = null;
    target.mReviewUserPicture = null;
    target.mReviewUserName = null;
    target.mReviewRating = null;
    target.mUserInCompany = null;
    target.mReviewFreshness = null;
    target.mReviewMessage = null;
    target.mBenefitsGroup = null;
    target.mBenefitsSeeMore = null;
    target.mBenefitsRv = null;
    target.mDailyGroup = null;
    target.mCompanyPhotosRecyclerView = null;
    target.mJobOffersGroup = null;
    target.mFirstJobOffer = null;
    target.mFirstJobOfferSeparator = null;
    target.mSecondJobOffer = null;
    target.mSecondJobOfferSeparator = null;
    target.mThirdJobOffer = null;
    target.mJobOfferSeeMore = null;
    target.mInternshipsGroup = null;
    target.mFirstInternship = null;
    target.mFirstInternshipSeparator = null;
    target.mSecondInternship = null;
    target.mSecondInternshipSeparator = null;
    target.mThirdInternship = null;
    target.mInternshipSeeMore = null;
    target.mTestimonialsGroup = null;
    target.mFirstTestimonial = null;
    target.mFirstTestimonialSeparator = null;
    target.mSecondTestimonial = null;
    target.mTestimonialsSeeMore = null;
    target.mNetworkGroup = null;
    target.mFirstNetwork = null;
    target.mFirstNetworkSeparator = null;
    target.mSecondNetwork = null;
    target.mSecondNetworkSeparator = null;
    target.mThirdNetwork = null;
    target.mMoreNetwork = null;
    target.mRecruitmentGroup = null;
    target.mRecruitmentSeeMore = null;
    target.mRecruitmentRv = null;
    target.mCompanyContactGroup = null;
    target.mFirstCompanyContact = null;
    target.mFirstCompanyContactSeparator = null;
    target.mSecondCompanyContact = null;
    target.mSecondCompanyContactSeparator = null;
    target.mThirdCompanyContact = null;
    target.mSubsidiaryGroup = null;
    target.mSubsidiaryRv = null;
    target.mSimilarGroup = null;
    target.mFirstSimilar = null;
    target.mSecondSimilar = null;
    target.mThirdSimilar = null;
    target.mForthSimilar = null;
    target.mPeopleGroup = null;
    target.mPeopleRecyclerView = null;
    target.mMainView = null;
    target.mErrorFallback = null;

    // Listeners are removed through the stored views, because the fragment fields were nulled
    // above; removing them breaks the path from each view back to the fragment through the
    // listener's captured target.
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f09052b.setOnClickListener(null);
    view7f09052b = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f09062b.setOnClickListener(null);
    view7f09062b = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
  }
}
