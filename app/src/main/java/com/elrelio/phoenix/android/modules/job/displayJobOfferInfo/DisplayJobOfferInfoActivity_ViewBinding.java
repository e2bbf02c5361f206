/*
 * Binds the views of the job offer detail screen to fields of DisplayJobOfferInfoActivity and
 * wires its click handlers. The two-argument constructor looks up every view by id under a source
 * view and writes it straight into the activity's fields, then attaches debounced click listeners
 * that call activity methods, keeping each clicked view in a field of its own. unbind reverses
 * both steps: it nulls the activity fields, detaches every listener and drops the kept views. A
 * binding can be unbound only once, since the cleared target is what marks it as done.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;

/**
 * Looks up the views of DisplayJobOfferInfoActivity and clears them again in unbind.
 */
public class DisplayJobOfferInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and set back to null by unbind, which treats
   * null as already cleared.
   */
  public DisplayJobOfferInfoActivity target;

  /**
   * These fourteen fields keep one view per click listener attached in the constructor, so unbind
   * can still reach and detach each listener after the activity's own fields are nulled. The
   * constructor either sets every one or throws, so none is null when unbind runs.
   */
  public View view_job_toolbar_back;
  public View view_job_video_image;
  public View view_job_offer_infos_bookmark;
  public View view_job_offer_details_apply_button;
  public View view_job_share;
  public View view_job_offer_details_see_more_benefits;
  public View view_job_offer_details_read_less_profile;
  public View view_job_offer_details_read_more_profile;
  public View view_job_offer_details_read_less_description;
  public View view_job_offer_details_read_more_description;
  public View view_job_offer_details_network_see_more;
  public View view_recruiter_contact;
  public View view_job_see_company_location;
  public View view_job_offer_details_company_location_image;

  /**
   * Searches from the window's decor view, so the content view must already be set; if a layout id
   * is not found under it, the lookup throws and the binding is never built.
   */
  @UiThread
  public DisplayJobOfferInfoActivity_ViewBinding(DisplayJobOfferInfoActivity target) {
    // The decor view covers the whole window, so ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; any view containing all of them works.
   */
  @UiThread
  public DisplayJobOfferInfoActivity_ViewBinding(final DisplayJobOfferInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class. A
    // missing id or a view of another class makes the lookup throw, with the quoted field name in
    // its message, so the layout and these field types must change together.
    target.mCompanyRating = Utils.findRequiredViewAsType(source, R.id.job_info_company_rating, "field 'mCompanyRating'", MaterialRatingBar.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.job_info_company_name, "field 'mCompanyName'", TextView.class);
    target.mCompanyLocation = Utils.findRequiredViewAsType(source, R.id.job_info_company_location, "field 'mCompanyLocation'", TextView.class);
    // This image button is also found again below as a click target for goToLocation: one view can
    // be both a field and a listener target, each looked up on its own.
    target.mCompanyLocationImage = Utils.findRequiredViewAsType(source, R.id.job_offer_details_company_location_image, "field 'mCompanyLocationImage'", ImageButton.class);
    target.mCompanyLogo = Utils.findRequiredViewAsType(source, R.id.job_info_company_logo, "field 'mCompanyLogo'", SimpleDraweeView.class);
    target.mJobReference = Utils.findRequiredViewAsType(source, R.id.job_info_job_reference, "field 'mJobReference'", TextView.class);
    target.mJobPublishedDate = Utils.findRequiredViewAsType(source, R.id.job_info_job_published_date, "field 'mJobPublishedDate'", TextView.class);
    target.mJobPublisher = Utils.findRequiredViewAsType(source, R.id.job_info_job_publisher, "field 'mJobPublisher'", TextView.class);
    target.mJobPublisherBy = Utils.findRequiredViewAsType(source, R.id.job_info_job_publisher_by, "field 'mJobPublisherBy'", TextView.class);
    target.mJobViews = Utils.findRequiredViewAsType(source, R.id.job_info_job_views, "field 'mJobViews'", TextView.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_info_job_title, "field 'mJobTitle'", TextView.class);
    // The apply button and, two lines later, the bookmark button are also wired below to
    // onApplyJobClicked and onBookmarkClicked.
    target.mApplyButton = Utils.findRequiredViewAsType(source, R.id.job_offer_details_apply_button, "field 'mApplyButton'", Button.class);
    target.mApplyLabel = Utils.findRequiredViewAsType(source, R.id.job_info_apply_label, "field 'mApplyLabel'", TextView.class);
    target.mBookmarkButton = Utils.findRequiredViewAsType(source, R.id.job_offer_infos_bookmark, "field 'mBookmarkButton'", ImageButton.class);
    target.mJobContract = Utils.findRequiredViewAsType(source, R.id.job_info_job_contract, "field 'mJobContract'", TextView.class);
    target.mImageContract = Utils.findRequiredViewAsType(source, R.id.job_info_image_contract, "field 'mImageContract'", ImageView.class);
    target.mJobExperience = Utils.findRequiredViewAsType(source, R.id.job_info_job_experience, "field 'mJobExperience'", TextView.class);
    target.mImageJob = Utils.findRequiredViewAsType(source, R.id.job_info_image_job, "field 'mImageJob'", ImageView.class);
    target.mJobStudy = Utils.findRequiredViewAsType(source, R.id.job_info_job_study, "field 'mJobStudy'", TextView.class);
    target.mImageDiplome = Utils.findRequiredViewAsType(source, R.id.job_info_image_diplome, "field 'mImageDiplome'", ImageView.class);
    target.mJobSalary = Utils.findRequiredViewAsType(source, R.id.job_info_job_salary, "field 'mJobSalary'", TextView.class);
    target.mImageSalary = Utils.findRequiredViewAsType(source, R.id.job_info_image_salary, "field 'mImageSalary'", ImageView.class);
    target.mJobDescription = Utils.findRequiredViewAsType(source, R.id.job_info_job_description, "field 'mJobDescription'", TextView.class);
    // The read more and read less views of the description, and those of the profile below, are
    // each bound as fields here and given their own click handlers further down, so the activity
    // can toggle which of a pair is shown.
    target.mJobDescriptionReadMore = Utils.findRequiredViewAsType(source, R.id.job_offer_details_read_more_description, "field 'mJobDescriptionReadMore'", TextView.class);
    target.mJobDescriptionReadLess = Utils.findRequiredViewAsType(source, R.id.job_offer_details_read_less_description, "field 'mJobDescriptionReadLess'", TextView.class);
    target.mJobProfile = Utils.findRequiredViewAsType(source, R.id.job_info_job_profile, "field 'mJobProfile'", TextView.class);
    target.mJobProfileReadMore = Utils.findRequiredViewAsType(source, R.id.job_offer_details_read_more_profile, "field 'mJobProfileReadMore'", TextView.class);
    target.mJobProfileReadLess = Utils.findRequiredViewAsType(source, R.id.job_offer_details_read_less_profile, "field 'mJobProfileReadLess'", TextView.class);
    target.mJobSkillRv = Utils.findRequiredViewAsType(source, R.id.job_info_job_skill_rv, "field 'mJobSkillRv'", RecyclerView.class);
    // findRequiredView does no cast, so these two fields, like mMainLayout and the three views
    // bound after mJobLocationFrame, hold a plain View.
    target.mFirstNetwork = Utils.findRequiredView(source, R.id.job_info_first_network, "field 'mFirstNetwork'");
    target.mSecondNetwork = Utils.findRequiredView(source, R.id.job_info_second_network, "field 'mSecondNetwork'");
    // Also wired below to onNetworkSeeMore, as the benefit "see more" view is to
    // onBenefitSeeMoreClicked.
    target.mNetworkSeeMore = Utils.findRequiredViewAsType(source, R.id.job_offer_details_network_see_more, "field 'mNetworkSeeMore'", TextView.class);
    target.mJobBenefitRv = Utils.findRequiredViewAsType(source, R.id.job_info_job_benefit_rv, "field 'mJobBenefitRv'", RecyclerView.class);
    target.mJobBenefitSeeMore = Utils.findRequiredViewAsType(source, R.id.job_offer_details_see_more_benefits, "field 'mJobBenefitSeeMore'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.job_info_cover, "field 'mCover'", ImageView.class);
    target.mMainLayout = Utils.findRequiredView(source, R.id.job_info_main_layout, "field 'mMainLayout'");
    target.mJobInfosLayout = Utils.findRequiredViewAsType(source, R.id.job_info_job_infos_layout, "field 'mJobInfosLayout'", ConstraintLayout.class);
    target.mJobDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.job_info_job_description_layout, "field 'mJobDescriptionLayout'", LinearLayout.class);
    target.mJobProfileLayout = Utils.findRequiredViewAsType(source, R.id.job_info_job_profile_layout, "field 'mJobProfileLayout'", LinearLayout.class);
    target.mNetworkList = Utils.findRequiredViewAsType(source, R.id.job_info_network_list, "field 'mNetworkList'", LinearLayout.class);
    target.mFooterLayout = Utils.findRequiredViewAsType(source, R.id.job_info_footer_layout, "field 'mFooterLayout'", ConstraintLayout.class);
    target.mJobLocationFrame = Utils.findRequiredView(source, R.id.job_info_job_location_frame, "field 'mJobLocationFrame'");
    target.mRecruiterProfile = Utils.findRequiredView(source, R.id.job_info_recruiter_profile, "field 'mRecruiterProfile'");
    target.mJobVideoPlay = Utils.findRequiredView(source, R.id.job_info_job_video_play, "field 'mJobVideoPlay'");
    // The video image is both bound here as a typed field and used below as the click target that
    // calls onVideoImageClicked.
    target.mJobVideoImage = Utils.findRequiredViewAsType(source, R.id.job_video_image, "field 'mJobVideoImage'", SimpleDraweeView.class);
    target.mJobVideoTitle = Utils.findRequiredViewAsType(source, R.id.job_info_job_video_title, "field 'mJobVideoTitle'", TextView.class);
    target.mJobCompanyNRank = Utils.findRequiredViewAsType(source, R.id.job_info_job_company_n_rank, "field 'mJobCompanyNRank'", TextView.class);
    target.mJobCompanyNbReview = Utils.findRequiredViewAsType(source, R.id.job_info_job_company_nb_review, "field 'mJobCompanyNbReview'", TextView.class);
    target.mJobCompanyNbReviewText = Utils.findRequiredViewAsType(source, R.id.job_info_job_company_nb_review_text, "field 'mJobCompanyNbReviewText'", TextView.class);
    target.mJobCompanyRank = Utils.findRequiredViewAsType(source, R.id.job_info_job_company_rank, "field 'mJobCompanyRank'", TextView.class);
    target.mJobCompanyReviewImage = Utils.findRequiredViewAsType(source, R.id.job_info_job_company_review_image, "field 'mJobCompanyReviewImage'", SimpleDraweeView.class);
    target.mJobCompanyRankText = Utils.findRequiredViewAsType(source, R.id.job_info_job_company_rank_text, "field 'mJobCompanyRankText'", TextView.class);
    target.mJobCompanyRankImage = Utils.findRequiredViewAsType(source, R.id.job_info_job_company_rank_image, "field 'mJobCompanyRankImage'", SimpleDraweeView.class);
    target.mJobBenefitTitle = Utils.findRequiredViewAsType(source, R.id.job_info_job_benefit_title, "field 'mJobBenefitTitle'", TextView.class);
    target.mJobCompanyTitle = Utils.findRequiredViewAsType(source, R.id.job_info_job_company_title, "field 'mJobCompanyTitle'", TextView.class);
    target.mJobProfileTitle = Utils.findRequiredViewAsType(source, R.id.job_info_job_profile_title, "field 'mJobProfileTitle'", TextView.class);
    target.mJobSkillsTitle = Utils.findRequiredViewAsType(source, R.id.job_info_job_skills_title, "field 'mJobSkillsTitle'", TextView.class);
    target.mNetworkTitle = Utils.findRequiredViewAsType(source, R.id.job_info_network_title, "field 'mNetworkTitle'", TextView.class);
    target.mJobLocationTitle = Utils.findRequiredViewAsType(source, R.id.job_info_job_location_title, "field 'mJobLocationTitle'", TextView.class);
    target.mRecruiterTitle = Utils.findRequiredViewAsType(source, R.id.job_info_recruiter_title, "field 'mRecruiterTitle'", TextView.class);
    // The scroll, swipe refresh, error view and the two loader views bound here are the views the
    // activity shows or hides to switch between content, loading and error states.
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.job_info_scroll, "field 'mScroll'", NestedScrollView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.job_info_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.job_info_error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLoaderLayout = Utils.findRequiredViewAsType(source, R.id.job_info_loader_layout, "field 'mLoaderLayout'", FrameLayout.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.job_info_loader, "field 'mLoader'", LottieAnimationView.class);
    target.mJobCompanyReviewLayout = Utils.findRequiredViewAsType(source, R.id.job_info_job_company_review_layout, "field 'mJobCompanyReviewLayout'", ConstraintLayout.class);
    target.mPlayImage = Utils.findRequiredViewAsType(source, R.id.job_info_play_image, "field 'mPlayImage'", ImageView.class);
    target.mRecruiterName = Utils.findRequiredViewAsType(source, R.id.job_info_recruiter_name, "field 'mRecruiterName'", TextView.class);
    target.mRecruiterHeadline = Utils.findRequiredViewAsType(source, R.id.job_info_recruiter_headline, "field 'mRecruiterHeadline'", TextView.class);
    target.mJobRecruiterImage = Utils.findRequiredViewAsType(source, R.id.job_info_job_recruiter_image, "field 'mJobRecruiterImage'", SimpleDraweeView.class);
    // Bound here as an ImageView and wired below to onRecruiterContactClicked.
    target.mRecruiterContact = Utils.findRequiredViewAsType(source, R.id.recruiter_contact, "field 'mRecruiterContact'", ImageView.class);
    target.mJobToolbarTitle = Utils.findRequiredViewAsType(source, R.id.job_info_job_toolbar_title, "field 'mJobToolbarTitle'", TextView.class);
    // One local reused for every listener lookup; each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // Here the quoted text names the method instead of a field, so a missing view's error points
    // at the handler that needed it.
    view = Utils.findRequiredView(source, R.id.job_toolbar_back, "method 'backToJobHome'");
    view_job_toolbar_back = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread has re-enabled them, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter, not this.target, so the call does not depend on
        // the binding's target field; unbind removes this listener anyway.
        target.backToJobHome();
      }
    });
    // Same id as mJobVideoImage above, looked up a second time to attach the click handler.
    view = Utils.findRequiredView(source, R.id.job_video_image, "method 'onVideoImageClicked'");
    view_job_video_image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoImageClicked();
      }
    });
    // Tapping the bookmark button calls onBookmarkClicked; the view is the same one stored in
    // mBookmarkButton.
    view = Utils.findRequiredView(source, R.id.job_offer_infos_bookmark, "method 'onBookmarkClicked'");
    view_job_offer_infos_bookmark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkClicked();
      }
    });
    // Same view as mApplyButton; each tap is routed through the debounced listener to
    // onApplyJobClicked.
    view = Utils.findRequiredView(source, R.id.job_offer_details_apply_button, "method 'onApplyJobClicked'");
    view_job_offer_details_apply_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyJobClicked();
      }
    });
    // The share view is only a click target; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.job_share, "method 'onShareClicked'");
    view_job_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    // Same view as mJobBenefitSeeMore.
    view = Utils.findRequiredView(source, R.id.job_offer_details_see_more_benefits, "method 'onBenefitSeeMoreClicked'");
    view_job_offer_details_see_more_benefits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBenefitSeeMoreClicked();
      }
    });
    // The profile read less view; its read more partner, bound next, calls a separate method, so
    // each direction has its own handler.
    view = Utils.findRequiredView(source, R.id.job_offer_details_read_less_profile, "method 'onProfileReadLess'");
    view_job_offer_details_read_less_profile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileReadLess();
      }
    });
    view = Utils.findRequiredView(source, R.id.job_offer_details_read_more_profile, "method 'onProfileReadMore'");
    view_job_offer_details_read_more_profile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileReadMore();
      }
    });
    // The description read less and read more views follow the same pattern as the profile pair
    // above.
    view = Utils.findRequiredView(source, R.id.job_offer_details_read_less_description, "method 'onDescriptionReadLess'");
    view_job_offer_details_read_less_description = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionReadLess();
      }
    });
    view = Utils.findRequiredView(source, R.id.job_offer_details_read_more_description, "method 'onDescriptionReadMore'");
    view_job_offer_details_read_more_description = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionReadMore();
      }
    });
    // Same view as mNetworkSeeMore.
    view = Utils.findRequiredView(source, R.id.job_offer_details_network_see_more, "method 'onNetworkSeeMore'");
    view_job_offer_details_network_see_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetworkSeeMore();
      }
    });
    // Same view as mRecruiterContact.
    view = Utils.findRequiredView(source, R.id.recruiter_contact, "method 'onRecruiterContactClicked'");
    view_recruiter_contact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecruiterContactClicked();
      }
    });
    // This view and the location image below both call goToLocation, so the same handler runs from
    // two different views.
    view = Utils.findRequiredView(source, R.id.job_see_company_location, "method 'goToLocation'");
    view_job_see_company_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLocation();
      }
    });
    // Second lookup of the id stored in mCompanyLocationImage, this time to attach the
    // goToLocation listener.
    view = Utils.findRequiredView(source, R.id.job_offer_details_company_location_image, "method 'goToLocation'");
    view_job_offer_details_company_location_image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayJobOfferInfoActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the field first, so the binding no longer refers to the activity while the rest of
    // the teardown runs through the local copy.
    this.target = null;

    // Nulling each field drops the activity's references to the views; any read of these fields
    // after unbind sees null.
    target.mCompanyRating = null;
    target.mCompanyName = null;
    target.mCompanyLocation = null;
    target.mCompanyLocationImage = null;
    target.mCompanyLogo = null;
    target.mJobReference = null;
    target.mJobPublishedDate = null;
    target.mJobPublisher = null;
    target.mJobPublisherBy = null;
    target.mJobViews = null;
    target.mJobTitle = null;
    target.mApplyButton = null;
    target.mApplyLabel = null;
    target.mBookmarkButton = null;
    target.mJobContract = null;
    target.mImageContract = null;
    target.mJobExperience = null;
    target.mImageJob = null;
    target.mJobStudy = null;
    target.mImageDiplome = null;
    target.mJobSalary = null;
    target.mImageSalary = null;
    target.mJobDescription = null;
    target.mJobDescriptionReadMore = null;
    target.mJobDescriptionReadLess = null;
    target.mJobProfile = null;
    target.mJobProfileReadMore = null;
    target.mJobProfileReadLess = null;
    target.mJobSkillRv = null;
    target.mFirstNetwork = null;
    target.mSecondNetwork = null;
    target.mNetworkSeeMore = null;
    target.mJobBenefitRv = null;
    target.mJobBenefitSeeMore = null;
    target.mCover = null;
    target.mMainLayout = null;
    target.mJobInfosLayout = null;
    target.mJobDescriptionLayout = null;
    target.mJobProfileLayout = null;
    target.mNetworkList = null;
    target.mFooterLayout = null;
    target.mJobLocationFrame = null;
    target.mRecruiterProfile = null;
    target.mJobVideoPlay = null;
    target.mJobVideoImage = null;
    target.mJobVideoTitle = null;
    target.mJobCompanyNRank = null;
    target.mJobCompanyNbReview = null;
    target.mJobCompanyNbReviewText = null;
    target.mJobCompanyRank = null;
    target.mJobCompanyReviewImage = null;
    target.mJobCompanyRankText = null;
    target.mJobCompanyRankImage = null;
    target.mJobBenefitTitle = null;
    target.mJobCompanyTitle = null;
    target.mJobProfileTitle = null;
    target.mJobSkillsTitle = null;
    target.mNetworkTitle = null;
    target.mJobLocationTitle = null;
    target.mRecruiterTitle = null;
    target.mScroll = null;
    target.mSwipeRefresh = null;
    target.mErrorFallback = null;
    target.mLoaderLayout = null;
    target.mLoader = null;
    target.mJobCompanyReviewLayout = null;
    target.mPlayImage = null;
    target.mRecruiterName = null;
    target.mRecruiterHeadline = null;
    target.mJobRecruiterImage = null;
    target.mRecruiterContact = null;
    target.mJobToolbarTitle = null;
    // Detaches each listener before dropping the kept view, so a view that outlives the binding no
    // longer calls back into the activity.
    view_job_toolbar_back.setOnClickListener(null);
    view_job_toolbar_back = null;
    view_job_video_image.setOnClickListener(null);
    view_job_video_image = null;
    view_job_offer_infos_bookmark.setOnClickListener(null);
    view_job_offer_infos_bookmark = null;
    view_job_offer_details_apply_button.setOnClickListener(null);
    view_job_offer_details_apply_button = null;
    view_job_share.setOnClickListener(null);
    view_job_share = null;
    view_job_offer_details_see_more_benefits.setOnClickListener(null);
    view_job_offer_details_see_more_benefits = null;
    view_job_offer_details_read_less_profile.setOnClickListener(null);
    view_job_offer_details_read_less_profile = null;
    view_job_offer_details_read_more_profile.setOnClickListener(null);
    view_job_offer_details_read_more_profile = null;
    view_job_offer_details_read_less_description.setOnClickListener(null);
    view_job_offer_details_read_less_description = null;
    view_job_offer_details_read_more_description.setOnClickListener(null);
    view_job_offer_details_read_more_description = null;
    view_job_offer_details_network_see_more.setOnClickListener(null);
    view_job_offer_details_network_see_more = null;
    view_recruiter_contact.setOnClickListener(null);
    view_recruiter_contact = null;
    view_job_see_company_location.setOnClickListener(null);
    view_job_see_company_location = null;
    // The last of the fourteen listener views; after this the binding holds no views and no
    // activity.
    view_job_offer_details_company_location_image.setOnClickListener(null);
    view_job_offer_details_company_location_image = null;
  }
}

