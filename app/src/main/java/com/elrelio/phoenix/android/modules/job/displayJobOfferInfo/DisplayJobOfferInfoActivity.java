/*
 * Shows the detail page of one job offer and acts as the view side of a presenter contract.
 * onCreate subscribes to the injected presenter, gives it the job id from the launching intent,
 * and sets up scrolling, pull-to-refresh and retry. Each onResume asks the presenter to load the
 * offer again. The presenter answers through showJobOfferInfo, which fills every section in turn,
 * or through an error callback, which either replaces the page with a full-screen error view or
 * shows a short snackbar. Clicks on apply, bookmark, share, video, network members and recruiter
 * go to the presenter, and a nested listener places the offer on a map.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.BenefitBean;
import com.elrelio.phoenix.android.domain.bean.JobLocationBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.MediaContentBean;
import com.elrelio.phoenix.android.domain.bean.RecruiterBean;
import com.elrelio.phoenix.android.domain.bean.StringListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.DurationUtils;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Locale;

import javax.inject.Inject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DisplayJobOfferInfoActivity extends BaseActivity implements DisplayJobOfferInfoContract.View, HasSupportFragmentInjector {
    public static final String TAG = DisplayJobOfferInfoActivity.class.getSimpleName();

    /**
     * Intent extra key that carries the job id. onCreate reads it and passes it to the presenter;
     * a missing extra gives null.
     */
    public static final String EXTRA_ID = "jobId";
    /**
     * Number of lines the description and profile texts are cut to while collapsed. Both the
     * post-layout check and the read-less handlers use it.
     */
    public static final int NUMBER_OF_LINE = 4;

    @Inject
    public Logger mLogger;

    @Inject
    public DisplayJobOfferInfoContract.Presenter mPresenter;

    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    /**
     * Analytics screen descriptor, built once in onCreate and handed to the presenter on every
     * onResume.
     */
    public CurrentScreen mCurrentScreen;

    public MaterialRatingBar mCompanyRating;
    public TextView mCompanyName;
    public TextView mCompanyLocation;
    public ImageButton mCompanyLocationImage;
    public SimpleDraweeView mCompanyLogo;
    public TextView mJobReference;
    public TextView mJobPublishedDate;
    public TextView mJobPublisher;
    public TextView mJobPublisherBy;
    public TextView mJobViews;
    public TextView mJobTitle;

    public Button mApplyButton;
    public TextView mApplyLabel;
    public ImageButton mBookmarkButton;

    public TextView mJobContract;
    public ImageView mImageContract;
    public TextView mJobExperience;
    public ImageView mImageJob;
    public TextView mJobStudy;
    public ImageView mImageDiplome;
    public TextView mJobSalary;
    public ImageView mImageSalary;

    public TextView mJobDescription;
    public TextView mJobDescriptionReadMore;
    public TextView mJobDescriptionReadLess;

    public TextView mJobProfile;
    public TextView mJobProfileReadMore;
    public TextView mJobProfileReadLess;

    public RecyclerView mJobSkillRv;

    public View mFirstNetwork;
    public View mSecondNetwork;
    public TextView mNetworkSeeMore;

    public RecyclerView mJobBenefitRv;
    public TextView mJobBenefitSeeMore;

    public ImageView mCover;
    public View mMainLayout;
    public ConstraintLayout mJobInfosLayout;
    public LinearLayout mJobDescriptionLayout;
    public LinearLayout mJobProfileLayout;
    public LinearLayout mNetworkList;
    public ConstraintLayout mFooterLayout;
    public View mJobLocationFrame;
    public View mRecruiterProfile;
    public View mJobVideoPlay;

    public SimpleDraweeView mJobVideoImage;
    public TextView mJobVideoTitle;
    public TextView mJobCompanyNRank;
    public TextView mJobCompanyNbReview;
    public TextView mJobCompanyNbReviewText;
    public TextView mJobCompanyRank;
    public SimpleDraweeView mJobCompanyReviewImage;
    public TextView mJobCompanyRankText;
    public SimpleDraweeView mJobCompanyRankImage;
    public TextView mJobBenefitTitle;
    public TextView mJobCompanyTitle;
    public TextView mJobProfileTitle;
    public TextView mJobSkillsTitle;
    public TextView mNetworkTitle;
    public TextView mJobLocationTitle;
    public TextView mRecruiterTitle;
    public NestedScrollView mScroll;

    public SwipeRefreshLayout mSwipeRefresh;
    public ElrelioErrorView mErrorFallback;
    public FrameLayout mLoaderLayout;
    public LottieAnimationView mLoader;
    public ConstraintLayout mJobCompanyReviewLayout;
    public ImageView mPlayImage;
    public TextView mRecruiterName;
    public TextView mRecruiterHeadline;
    public SimpleDraweeView mJobRecruiterImage;
    public ImageView mRecruiterContact;
    public TextView mJobToolbarTitle;
    /**
     * Scroll offset saved when the description is expanded, so collapsing it can jump back there.
     * It stays 0 until read more is first pressed.
     */
    public int mDescriptionPosition;

    /**
     * The presenter is subscribed and given the id before any fetch, because the first load comes
     * from onResume, which Android runs after onCreate.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_job_offer_info);
        ButterKnife.bind(this);
        AndroidInjection.inject(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_job_offer_detail), null);

        mPresenter.subscribe(this);
        final String jobId = getIntent().getStringExtra(EXTRA_ID);
        mPresenter.setIds(jobId);

        // The toolbar title appears only once the page has scrolled past the height of the
        // in-page job title. For example, with a 120 px title it shows from a scroll offset of
        // 121 px.
        mScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > mJobTitle.getHeight()) {
                mJobToolbarTitle.setVisibility(View.VISIBLE);
            } else {
                mJobToolbarTitle.setVisibility(View.GONE);
            }

        });

        CoordinatorLayout.LayoutParams collapsingLayoutParams = new CoordinatorLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the cover up by the status bar height plus two more
        // pixels, so it reaches behind the status bar. For a 24 px status bar the margin is -26
        // px.
        collapsingLayoutParams.setMargins(0, -getStatusBarHeight() - 2, 0, 0);
        mCover.setLayoutParams(collapsingLayoutParams);

        // Called here and not in onResume, so a visit is reported once per creation of the screen
        // rather than on every return to it.
        mPresenter.visiteJobOffer();

        // The refresh spinner uses the app colour. Pulling it reloads the offer through the same
        // presenter call that onResume uses.
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));
        initRefreshBehavior();

        // Retry from the full-screen error view shows the loader again, hides the error and
        // refetches. A later showJobOfferInfo or error callback hides the loader.
        mErrorFallback.setOnClickListener(v -> {
            mLoader.playAnimation();
            mLoaderLayout.setVisibility(View.VISIBLE);
            mErrorFallback.setVisibility(View.GONE);
            mPresenter.getJobOffer();
        });
    }

    /**
     * Supplies the injector used by fragments hosted in this activity, as
     * HasSupportFragmentInjector requires.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    private void initRefreshBehavior() {
        mSwipeRefresh.setOnRefreshListener(() -> mPresenter.getJobOffer());
    }

    /**
     * Reloads the offer every time the screen comes to the front, including the first time, so
     * every section is redrawn on each return.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getJobOffer();

        mPresenter.onViewAppeared(mCurrentScreen);
    }

    /**
     * Pairs with the subscribe call in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    /**
     * The presenter keeps its own state in the bundle, so save and restore are forwarded to it
     * unchanged.
     */
    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    /**
     * The toolbar back arrow behaves like the system back button.
     */
    @OnClick(R.id.job_toolbar_back)
    public void backToJobHome() {
        onBackPressed();
    }

    /**
     * The loader and spinner are stopped first, whatever the result. A null offer therefore ends
     * loading but leaves the previous content and error view as they were. A non-null offer is
     * drawn section by section. getDescriptions and getLocationBean are read without null checks,
     * so both must be present.
     */
    @Override
    public void showJobOfferInfo(final JobOfferBean jobOffer) {
        mSwipeRefresh.setEnabled(true);
        mLoader.pauseAnimation();
        mLoaderLayout.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
        if (jobOffer != null) {
            mErrorFallback.setVisibility(View.GONE);
            mScroll.setVisibility(View.VISIBLE);
            if (jobOffer.isSaved()) {
                showBookmarkedJobOffer();
            } else {
                showUnbookmarkedJobOffer();
            }
            showPrincipalInfo(jobOffer);
            showJobInfo(jobOffer);
            showDescription(jobOffer.getDescriptions().getJob());
            showProfileWanted(jobOffer.getDescriptions().getProfile());
            showSkillRequirement(jobOffer.getSkills());
            showBenefits(jobOffer.getBenefits());
            showCompanyRewiew(jobOffer);
            showNetwork(jobOffer.getNetwork());
            showCompanyLocation(jobOffer.getLocationBean(), jobOffer.getCompanyName());
            showRecruiter(jobOffer.getRecruiter());
            showApply(jobOffer.getHasApplied());
            // The footer with the apply button is hidden only when the status equals "EXPIRED".
            // Any other status, null included, shows it.
            if ("EXPIRED".equals(jobOffer.getStatus())) {
                mFooterLayout.setVisibility(View.GONE);
            } else {
                mFooterLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * hasApplied is unboxed, so it must not be null. When true, the button becomes unclickable and
     * is restyled as applied, with a tick. When false nothing changes, so the button keeps
     * whatever look it already had.
     */
    @Override
    public void showApply(final Boolean hasApplied) {
        if (hasApplied) {
            mApplyButton.setClickable(false);
            mApplyButton.setBackgroundResource(R.drawable.button_border_blue_lagon);
            mApplyButton.setText(R.string.job_offer_details_applied_application_button_no_tick);
            mApplyButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tick_saiyen_blue, 0);
            mApplyButton.setTextColor(ContextCompat.getColor(this, R.color.saiyen_blue));
            mApplyLabel.setText(R.string.job_offer_details_applied_label);
        }
    }

    @Override
    public void showPopup() {
        //empty method
    }

    /**
     * All four error callbacks follow the same rule. With displayFallback true, the page is
     * replaced by the matching full-screen error. Otherwise the current content stays and a short
     * snackbar names the error.
     */
    @Override
    public void showGenericError(final boolean displayFallback) {
        if (displayFallback) {
            showErrorFallback(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(final boolean displayFallback) {
        if (displayFallback) {
            showErrorFallback(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(final boolean displayFallback) {
        if (displayFallback) {
            showErrorFallback(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(final boolean displayFallback) {
        if (displayFallback) {
            showErrorFallback(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mMainLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Besides setting the error type, this disables pull-to-refresh. The only way back is tapping
     * the error view, which refetches; showJobOfferInfo turns refresh back on when data arrives.
     */
    private void showErrorFallback(@ElrelioErrorView.ErrorType final int errorType) {
        mSwipeRefresh.setEnabled(false);
        mLoader.pauseAnimation();
        mLoaderLayout.setVisibility(View.GONE);
        mFooterLayout.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
        mScroll.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(errorType);
    }

    /**
     * The video block shows only when the media has a non-blank image URL, which is loaded as the
     * thumbnail. media itself must not be null.
     */
    @Override
    public void showJobOfferVideo(MediaContentBean media) {
        if (!StringUtils.isBlank(media.getImage())) {
            mJobVideoPlay.setVisibility(View.VISIBLE);
            mJobVideoTitle.setVisibility(View.VISIBLE);
            mJobVideoImage.setImageURI(Uri.parse(media.getImage()));
        } else {
            mJobVideoPlay.setVisibility(View.GONE);
            mJobVideoTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the thumbnail leaves playback to the presenter.
     */
    @OnClick(R.id.job_video_image)
    public void onVideoImageClicked() {
        mPresenter.playVideo();
    }

    /**
     * Sends the analytics screen name with the toggle request. The icon and the snackbar change
     * only through the bookmark callbacks below.
     */
    @OnClick(R.id.job_offer_infos_bookmark)
    public void onBookmarkClicked() {
        mPresenter.toggleBookmarkJobOffer(getString(R.string.analytics_job_offer_detail));
    }

    /**
     * These only swap the icon. showJobOfferInfo also calls them on each load so the icon matches
     * the offer's saved flag.
     */
    @Override
    public void showBookmarkedJobOffer() {
        mBookmarkButton.setImageResource(R.drawable.ic_bookmark_full_white);
    }

    @Override
    public void showUnbookmarkedJobOffer() {
        mBookmarkButton.setImageResource(R.drawable.ic_bookmark_empty_white);
    }

    /**
     * Snackbars anchored to the bookmark button confirm a save or a removal.
     */
    @Override
    public void showBookmarkSuccess() {
        ElrelioSnackbar.make(mBookmarkButton, R.string.job_offer_details_job_bookmarked_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDeleteBookmarkSuccess() {
        ElrelioSnackbar.make(mBookmarkButton, R.string.job_offer_details_job_unbookmarked_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    /**
     * When the presenter reports that the offer cannot be applied to in the app, a dialog is shown
     * and applyJob is not called.
     */
    @OnClick(R.id.job_offer_details_apply_button)
    public void onApplyJobClicked() {
        if (mPresenter.canApplyWithElrelio()) {
            mPresenter.applyJob();
        } else {
            JobOfferWithoutElrelioDialogFragment dialogFragment = new JobOfferWithoutElrelioDialogFragment();
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
        }
    }

    @OnClick(R.id.job_share)
    public void onShareClicked() {
        mPresenter.shareJobOffer();
    }

    /**
     * Shows at most two network members, taken from the first two list slots, plus a see-more link
     * once the total reaches three. Example: total 5 with two entries fills both slots and shows
     * see more; total 1 fills only the first slot. A null list or a total of 0 hides the title,
     * list and link.
     */
    private void showNetwork(final ListBean<UserBean> members) {
        if (null != members && members.getTotal() > 0) {
            if (members.getList().get(0) != null) {
                initNetworkLayout(mFirstNetwork, members.getList().get(0));
            }
            // The total is checked before get(1), so a list with one member is never indexed past
            // its first element.
            if (members.getTotal() > 1 && members.getList().get(1) != null) {
                initNetworkLayout(mSecondNetwork, members.getList().get(1));
            }
            if (members.getTotal() >= 3) {
                mNetworkSeeMore.setVisibility(View.VISIBLE);
            }
        } else {
            mNetworkList.setVisibility(View.GONE);
            mNetworkSeeMore.setVisibility(View.GONE);
            mNetworkTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The review block is hidden only when both rank and recommendation count are 0; otherwise
     * each half is filled or hidden on its own. Example: rank 0 with 12 recommendations shows only
     * the recommendation half, with the plural text chosen for 12.
     */
    private void showCompanyRewiew(final JobOfferBean jobOffer) {
        if (jobOffer.getCompanyRank() == 0 && jobOffer.getCompanyNbRecommend() == 0) {
            mJobCompanyReviewLayout.setVisibility(View.GONE);
            mJobCompanyTitle.setVisibility(View.GONE);
        } else {
            if (jobOffer.getCompanyNbRecommend() != 0) {
                mJobCompanyNbReview.setText(String.valueOf(jobOffer.getCompanyNbRecommend()));
                // The count is both the plural selector and the format argument, so 1 picks the
                // singular form and prints 1.
                mJobCompanyNbReviewText.setText(getResources().getQuantityString(R.plurals.job_offer_details_company_recommend_this_company_default_label, jobOffer.getCompanyNbRecommend(),
                        jobOffer.getCompanyNbRecommend()));
                // A click opens the company page only when a non-empty company id exists.
                if (jobOffer.getCompanyId() != null && !jobOffer.getCompanyId().isEmpty()) {
                    mJobCompanyNbReview.setOnClickListener(view -> mPresenter.seeCompany(jobOffer.getCompanyId()));
                }
            } else {
                mJobCompanyNbReview.setVisibility(View.GONE);
                mJobCompanyReviewImage.setVisibility(View.GONE);
                mJobCompanyNbReviewText.setVisibility(View.GONE);
            }
            if (jobOffer.getCompanyRank() != 0) {
                mJobCompanyRank.setText(String.valueOf(jobOffer.getCompanyRank()));
                mJobCompanyNRank.setText(getResources().getQuantityString(R.plurals.job_offer_details_company_recommend_this_company_mrank_label, jobOffer.getCompanyRank(), jobOffer.getCompanyRank()));

                if (jobOffer.getCompanyId() != null && !jobOffer.getCompanyId().isEmpty()) {
                    mJobCompanyRank.setOnClickListener(view -> mPresenter.seeCompany(jobOffer.getCompanyId()));
                }
            } else {
                mJobCompanyRank.setVisibility(View.GONE);
                mJobCompanyRankImage.setVisibility(View.GONE);
                mJobCompanyRankText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * A new vertical adapter is built on each load with the whole benefit list. The see-more link
     * appears when the total exceeds the adapter's MAX_NOT_EXPENDED limit. Null benefits or a zero
     * total hide the title, list and link.
     */
    private void showBenefits(final ListBean<BenefitBean> benefits) {
        if (null != benefits && benefits.getTotal() != 0) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            final BenefitsAdapter adapter = new BenefitsAdapter();
            adapter.setBenefits(benefits.getList());
            mJobBenefitRv.setLayoutManager(layoutManager);
            mJobBenefitRv.setAdapter(adapter);
            if (benefits.getTotal() > BenefitsAdapter.MAX_NOT_EXPENDED) {
                mJobBenefitSeeMore.setVisibility(View.VISIBLE);
            } else {
                mJobBenefitSeeMore.setVisibility(View.GONE);
            }

        } else {
            mJobBenefitSeeMore.setVisibility(View.GONE);
            mJobBenefitRv.setVisibility(View.GONE);
            mJobBenefitTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Skills are laid out as rows of chips that wrap and align to the start, with a divider
     * drawable between items both across and down.
     */
    private void showSkillRequirement(final StringListBean skillsList) {
        if (null != skillsList && skillsList.getTotal() != 0) {
            final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setAlignItems(AlignItems.FLEX_START);
            mJobSkillRv.setLayoutManager(layoutManager);
            final SkillsAdapter adapter = new SkillsAdapter();
            adapter.setSkills(skillsList.getList());
            final FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(this);
            itemDecoration.setOrientation(FlexboxItemDecoration.HORIZONTAL | FlexboxItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
            // Every load on resume or refresh reaches this point. Adding the decoration only when
            // none exists keeps the dividers from stacking up.
            if (mJobSkillRv.getItemDecorationCount() == 0) {
                mJobSkillRv.addItemDecoration(itemDecoration);
            }
            mJobSkillRv.setAdapter(adapter);
        } else {
            mJobSkillRv.setVisibility(View.GONE);
            mJobSkillsTitle.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.job_offer_details_see_more_benefits)
    public void onBenefitSeeMoreClicked() {
        mPresenter.seeMoreBenefits();
    }

    /**
     * Newlines become <br /> because Html.fromHtml treats a plain newline as whitespace. The text
     * is hidden and drawn in full first, then checked after layout. It is collapsed to
     * NUMBER_OF_LINE lines with an ellipsis and a read-more link when it wraps past that, or when
     * the count read before this load already did. Example: 9 lines show as 4 plus read more; 3
     * lines show in full.
     */
    private void showProfileWanted(final String profileWanted) {
        if (!StringUtils.isBlank(profileWanted)) {
            String text = profileWanted.replaceAll("\n", "<br />");

            mJobProfile.setVisibility(View.GONE);
            mJobProfileReadLess.setVisibility(View.GONE);
            mJobProfileReadMore.setVisibility(View.GONE);

            // Read before the new text and max lines are set, so this is the line count of the
            // text shown before this load.
            int nbLine = mJobProfile.getLineCount();
            mJobProfile.setMaxLines(Integer.MAX_VALUE);
            mJobProfile.setText(Html.fromHtml(text));

            // post runs after the pending layout pass, when getLineCount reflects the new text and
            // not the old one.
            mJobProfile.post(() -> {
                // Either count above NUMBER_OF_LINE triggers the collapse. A text of exactly 4
                // lines is shown in full with read more hidden.
                if (mJobProfile.getLineCount() > NUMBER_OF_LINE || nbLine > NUMBER_OF_LINE) {
                    mJobProfile.setMaxLines(NUMBER_OF_LINE);
                    mJobProfile.setEllipsize(TextUtils.TruncateAt.END);
                    mJobProfileReadMore.setVisibility(View.VISIBLE);
                } else {
                    mJobProfileReadMore.setVisibility(View.GONE);
                }
                mJobProfile.setVisibility(View.VISIBLE);
            });
        } else {
            // A blank or null profile hides the whole block and its title.
            mJobProfileLayout.setVisibility(View.GONE);
            mJobProfileTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Collapse and expand only change max lines and swap which link is visible. The ellipsize set
     * at the first collapse stays in place.
     */
    @OnClick(R.id.job_offer_details_read_less_profile)
    public void onProfileReadLess() {
        mJobProfile.setMaxLines(NUMBER_OF_LINE);
        mJobProfileReadMore.setVisibility(View.VISIBLE);
        mJobProfileReadLess.setVisibility(View.GONE);
    }

    @OnClick(R.id.job_offer_details_read_more_profile)
    public void onProfileReadMore() {
        mJobProfile.setMaxLines(Integer.MAX_VALUE);
        mJobProfileReadMore.setVisibility(View.GONE);
        mJobProfileReadLess.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same collapse rules as showProfileWanted. A blank description hides only the
     * description block.
     */
    private void showDescription(@Nullable final String description) {
        if (!StringUtils.isBlank(description)) {
            String text = description.replaceAll("\n", "<br />");

            // Kept hidden until the post-layout check decides whether to collapse, so the
            // full-length text is never seen first.
            mJobDescription.setVisibility(View.GONE);
            mJobDescriptionReadLess.setVisibility(View.GONE);
            mJobDescriptionReadMore.setVisibility(View.GONE);

            int nbLine = mJobDescription.getLineCount();
            mJobDescription.setMaxLines(Integer.MAX_VALUE);
            mJobDescription.setText(Html.fromHtml(text));

            mJobDescription.post(() -> {
                if (mJobDescription.getLineCount() > NUMBER_OF_LINE || nbLine > NUMBER_OF_LINE) {
                    mJobDescription.setMaxLines(NUMBER_OF_LINE);
                    mJobDescription.setEllipsize(TextUtils.TruncateAt.END);
                    mJobDescriptionReadMore.setVisibility(View.VISIBLE);
                } else {
                    mJobDescriptionReadMore.setVisibility(View.GONE);
                }
                mJobDescription.setVisibility(View.VISIBLE);
            });
        } else {
            mJobDescriptionLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.job_offer_details_read_less_description)
    public void onDescriptionReadLess() {
        mJobDescription.setMaxLines(NUMBER_OF_LINE);
        mJobDescriptionReadMore.setVisibility(View.VISIBLE);
        mJobDescriptionReadLess.setVisibility(View.GONE);
        // only long descriptions jump back to where "read more" was pressed
        if(mJobDescription.getLineCount() >= 15) {
            mScroll.scrollTo(0, mDescriptionPosition);
        }
    }

    /**
     * Saves where the page was scrolled when the description is expanded, for use by
     * onDescriptionReadLess.
     */
    @OnClick(R.id.job_offer_details_read_more_description)
    public void onDescriptionReadMore() {
        mJobDescription.setMaxLines(Integer.MAX_VALUE);
        mJobDescriptionReadMore.setVisibility(View.GONE);
        mJobDescriptionReadLess.setVisibility(View.VISIBLE);
        mDescriptionPosition = mScroll.getScrollY();
    }

    /**
     * The info block is hidden when contract, study, experience and salary are all blank.
     * Otherwise each blank field hides its text and icon while the others are filled. Example:
     * with only salary blank, just the salary pair disappears.
     */
    private void showJobInfo(final JobOfferBean jobOffer) {
        if (StringUtils.isBlank(jobOffer.getContract())
                && StringUtils.isBlank(jobOffer.getStudy())
                && StringUtils.isBlank(jobOffer.getExperience())
                && StringUtils.isBlank(jobOffer.getSalary())) {
            mJobInfosLayout.setVisibility(View.GONE);
        } else {
            if (!StringUtils.isBlank(jobOffer.getContract())) {
                mJobContract.setText(jobOffer.getContract());
            } else {
                mJobContract.setVisibility(View.GONE);
                mImageContract.setVisibility(View.GONE);
            }
            if (!StringUtils.isBlank(jobOffer.getStudy())) {
                mJobStudy.setText(jobOffer.getStudy());
            } else {
                mJobStudy.setVisibility(View.GONE);
                mImageDiplome.setVisibility(View.GONE);
            }
            if (!StringUtils.isBlank(jobOffer.getExperience())) {
                mJobExperience.setText(jobOffer.getExperience());
            } else {
                mJobExperience.setVisibility(View.GONE);
                mImageJob.setVisibility(View.GONE);
            }
            if (!StringUtils.isBlank(jobOffer.getSalary())) {
                mJobSalary.setText(jobOffer.getSalary());
            } else {
                mJobSalary.setVisibility(View.GONE);
                mImageSalary.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.job_offer_details_network_see_more)
    public void onNetworkSeeMore() {
        mPresenter.seeMoreNetwork();
    }

    /**
     * Both the location label and its pin icon scroll the page to the lower edge of the location
     * title, measured within the title's parent.
     */
    @OnClick({R.id.job_see_company_location, R.id.job_offer_details_company_location_image})
    public void goToLocation() {
        mScroll.scrollTo(0, mJobLocationTitle.getBottom());
    }

    @OnClick(R.id.recruiter_contact)
    public void onRecruiterContactClicked() {
        mScroll.scrollTo(0, mJobLocationTitle.getBaseline());
    }

    /**
     * Fills the header. The logo loads only for a non-empty URL and links to the company only for
     * a non-empty id. Location, rating, reference, publisher and view count are each hidden when
     * blank, zero or absent.
     */
    private void showPrincipalInfo(final JobOfferBean jobOffer) {
        mJobTitle.setText(jobOffer.getJobTitle());
        mJobToolbarTitle.setText(jobOffer.getJobTitle());
        if (null != jobOffer.getCompanyLogoUrl() && !jobOffer.getCompanyLogoUrl().isEmpty()) {
            mCompanyLogo.setImageURI(Uri.parse(jobOffer.getCompanyLogoUrl()));
        }

        if (null != jobOffer.getCompanyId() && !jobOffer.getCompanyId().isEmpty()) {
            mCompanyLogo.setOnClickListener(view -> mPresenter.seeCompany(jobOffer.getCompanyId()));
        }

        if (StringUtils.isBlank(jobOffer.getLocationLabel())) {
            mCompanyLocation.setVisibility(View.GONE);
            mCompanyLocationImage.setVisibility(View.GONE);
        } else {
            mCompanyLocation.setVisibility(View.VISIBLE);
            mCompanyLocation.setText(jobOffer.getLocationLabel());
            mCompanyLocationImage.setVisibility(View.VISIBLE);
        }

        mCompanyName.setText(jobOffer.getCompanyName());
        if (jobOffer.getCompanyRating() > 0) {
            mCompanyRating.setVisibility(View.VISIBLE);
            mCompanyRating.setRating(jobOffer.getCompanyRating());
        } else {
            mCompanyRating.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(jobOffer.getReference())) {
            mJobReference.setText(getString(R.string.job_offer_details_offer_reference_label, jobOffer.getReference()));
        } else {
            mJobReference.setVisibility(View.GONE);
        }

        // The published timestamp is multiplied by the long literal 1000L, so the product is a
        // long even if getPublishedOn returns an int.
        final int daysSinceLastPublication = DurationUtils.getDaysFromLong(jobOffer.getPublishedOn() * 1000L);
        final int hoursSinceLastPublication = DurationUtils.getHoursFromLong(jobOffer.getPublishedOn() * 1000L);
        final int minutesSinceLastPublication = DurationUtils.getMinutesFromLong(jobOffer.getPublishedOn() * 1000L);

        // Uses the first nonzero count among days, hours and minutes, and minutes even when that
        // count is 0. Example: 2 days prints the days text; 0 days and 5 hours prints the hours
        // text. The same number picks the plural form and fills it, and it is formatted with the
        // French locale.
        final String publicationDateText;
        if (daysSinceLastPublication != 0) {
            publicationDateText = String.format(Locale.FRANCE,
                    getResources().getQuantityString(R.plurals.job_offer_details_publication_days_since_label, daysSinceLastPublication),
                    daysSinceLastPublication);
        } else if (hoursSinceLastPublication != 0) {
            publicationDateText = String.format(Locale.FRANCE,
                    getResources().getQuantityString(R.plurals.job_offer_details_publication_hours_since_label, hoursSinceLastPublication),
                    hoursSinceLastPublication);
        } else {
            publicationDateText = String.format(Locale.FRANCE,
                    getResources().getQuantityString(R.plurals.job_offer_details_publication_minutes_since_label, minutesSinceLastPublication),
                    minutesSinceLastPublication);
        }

        mJobPublishedDate.setText(publicationDateText);
        // Whether the author line shows depends on the recruiter object existing. The name itself
        // comes from the offer's own getRecruiterFullName.
        if (null != jobOffer.getRecruiter()) {
            mJobPublisher.setText(getString(R.string.job_offer_details_publication_author_label, jobOffer.getRecruiterFullName()));
        } else {
            mJobPublisher.setVisibility(View.GONE);
            mJobPublisherBy.setVisibility(View.GONE);
        }

        // A view count of 0 hides the line rather than printing zero views.
        if (0 == jobOffer.getNbViews()) {
            mJobViews.setVisibility(View.GONE);
        } else {
            mJobViews.setText(getResources().getQuantityString(R.plurals.job_offer_details_views_count_label, jobOffer.getNbViews(),
                    jobOffer.getNbViews()));
        }
    }

    /**
     * Binds a fresh view holder onto one of the two member slots and fills it. Taps on avatar,
     * name and headline open that member's profile, and the message icon starts a conversation
     * with them. A null member hides the slot.
     */
    private void initNetworkLayout(final View memberView, final UserBean elrelioMember) {
        if (null != elrelioMember) {
            memberView.setVisibility(View.VISIBLE);
            JobOfferNetworkLayout layout = new JobOfferNetworkLayout();
            ButterKnife.bind(layout, memberView);
            layout.bindNetworkMember(elrelioMember);

            layout.mJobNetworkImage.setOnClickListener(v -> mPresenter.goToProfile(getString(R.string.analytics_job_offer_detail), elrelioMember.getUuid()));
            layout.mNetworkName.setOnClickListener(v -> mPresenter.goToProfile(getString(R.string.analytics_job_offer_detail), elrelioMember.getUuid()));
            layout.mNetworkHeadline.setOnClickListener(v -> mPresenter.goToProfile(getString(R.string.analytics_job_offer_detail), elrelioMember.getUuid()));

            layout.mSendMessage.setOnClickListener(v -> mPresenter.sendMessageToUser(elrelioMember));
        } else {
            memberView.setVisibility(View.GONE);
        }
    }

    /**
     * Avatar, name and headline open the recruiter's profile, and the contact icon starts a
     * message to the recruiter's user. A null recruiter hides the card and its title.
     */
    private void showRecruiter(final RecruiterBean recruiterBean) {
        if (null != recruiterBean) {

            mJobRecruiterImage.setImageURI(Uri.parse(recruiterBean.getUserAvatar()));
            mJobRecruiterImage.setOnClickListener(v -> mPresenter.goToProfile(getString(R.string.analytics_job_offer_detail), recruiterBean.getUserUuid()));
            mRecruiterName.setText(recruiterBean.getUserFullName());
            mRecruiterName.setOnClickListener(v -> mPresenter.goToProfile(getString(R.string.analytics_job_offer_detail), recruiterBean.getUserUuid()));
            mRecruiterHeadline.setText(recruiterBean.getUserHeadline());
            mRecruiterHeadline.setOnClickListener(v -> mPresenter.goToProfile(getString(R.string.analytics_job_offer_detail), recruiterBean.getUserUuid()));

            mRecruiterContact.setOnClickListener(v -> mPresenter.sendMessageToUser(recruiterBean.getUserBean()));
        } else {
            mRecruiterProfile.setVisibility(View.GONE);
            mRecruiterTitle.setVisibility(View.GONE);
        }
    }

    /**
     * A latitude and longitude that are both exactly 0 count as no location and hide the map and
     * its title. jobLocationBean must not be null.
     */
    private void showCompanyLocation(final JobLocationBean jobLocationBean, final String companyName) {
        if (0 == jobLocationBean.getLatitude() && 0 == jobLocationBean.getLongitude()) {
            mJobLocationFrame.setVisibility(View.GONE);
            mJobLocationTitle.setVisibility(View.GONE);
        } else {
            try {
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.job_location_map);

                // The map fragment is created only when the container holds none, so later loads
                // reuse the same fragment. getMapAsync works on the instance even before the
                // asynchronous commit has run.
                if (mapFragment == null) {
                    mapFragment = SupportMapFragment.newInstance();
                    FragmentTransaction fragmentTransaction =
                            getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.job_location_map, mapFragment);
                    fragmentTransaction.commit();
                }

                mapFragment.getMapAsync(new GoogleMapListener(jobLocationBean, companyName));
            } catch (IllegalStateException e) {
                mLogger.error(TAG, "error showing map fragment", e);
            }
        }
    }

    /**
     * View holder for one network member slot. initNetworkLayout fills its fields with
     * ButterKnife.bind(layout, memberView), which must run before bindNetworkMember.
     */
    public static class JobOfferNetworkLayout implements DisplayJobOfferInfoContract.JobNetworkView {

        @BindView(R.id.job_offer_details_network_layout_image)
        public SimpleDraweeView mJobNetworkImage;

        @BindView(R.id.job_offer_details_network_layout_user_name)
        public TextView mNetworkName;

        @BindView(R.id.job_offer_details_network_layout_headline)
        public TextView mNetworkHeadline;

        @BindView(R.id.job_offer_details_network_layout_send_message)
        public ImageView mSendMessage;

        @Override
        public void bindNetworkMember(final UserBean networkMember) {
            mJobNetworkImage.setImageURI(Uri.parse(networkMember.getAvatarUrl()));
            mNetworkName.setText(networkMember.getFullName());
            mNetworkHeadline.setText(networkMember.getHeadline());
        }
    }

    /**
     * Callback passed to getMapAsync. A new instance is built on each load, holding the location
     * and the company name used for the marker.
     */
    public class GoogleMapListener implements OnMapReadyCallback {

        public final JobLocationBean mLocationBean;
        public final String mCompanyName;

        /**
         * Kept so that refreshMapLocation can reuse the map. It is null until onMapReady has run.
         */
        public GoogleMap mGoogleMap;

        public GoogleMapListener(final JobLocationBean locationBean, final String companyName) {
            mLocationBean = locationBean;
            mCompanyName = companyName;
        }

        /**
         * Places a marker titled with the company name at the offer's coordinates, then centres
         * the camera on it.
         */
        @Override
        public void onMapReady(final GoogleMap googleMap) {
            mGoogleMap = googleMap;
            final LatLng jobOfferLocation = new LatLng(mLocationBean.getLatitude(), mLocationBean.getLongitude());
            final CameraUpdate cameraUpdateView = CameraUpdateFactory.newLatLngZoom(jobOfferLocation, 11);

            mGoogleMap.addMarker(new MarkerOptions().position(jobOfferLocation).title(mCompanyName));
            // moveCamera only recentres at the current zoom. The animation that follows brings the
            // zoom to level 11 around the same point.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(jobOfferLocation));
            mGoogleMap.animateCamera(cameraUpdateView);
        }

        /**
         * Does nothing until the map is ready. Otherwise it adds a marker at the new location,
         * still titled with the company name given at construction, and recentres and zooms the
         * same way as onMapReady.
         */
        public void refreshMapLocation(final JobLocationBean locationBean) {
            if (null != mGoogleMap) {
                final LatLng jobOfferLocation = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
                final CameraUpdate cameraUpdateView = CameraUpdateFactory.newLatLngZoom(jobOfferLocation, 11);

                mGoogleMap.addMarker(new MarkerOptions().position(jobOfferLocation).title(mCompanyName));
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(jobOfferLocation));
                mGoogleMap.animateCamera(cameraUpdateView);
            }
        }
    }
}
