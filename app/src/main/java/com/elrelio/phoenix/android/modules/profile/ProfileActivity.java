/*
 * Shows a member's profile screen and drives it through an injected presenter that fetches data
 * and calls back into this activity. `reload` clears two "retrieved" flags and the error code,
 * then asks the presenter to fetch. The profile and resume callbacks each set their own flag, and
 * whichever arrives second runs `continueLoading`. That step either refreshes the tab fragments or
 * swaps the content for an error view. The flags and the error code are saved and restored with
 * Icepick, so a recreated activity can redraw without fetching again. Header buttons, the options
 * popup and the app bar offset listener forward user actions to the presenter.
 */
package com.elrelio.phoenix.android.modules.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.profile.skills.SkillsFragment;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ReportMemberDialogFragment;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;
import com.elrelio.phoenix.android.widget.ElrelioToast;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import icepick.Icepick;
import icepick.State;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity implements ProfileContract.View, HasSupportFragmentInjector, AppBarLayout.OnOffsetChangedListener {

    /**
     * Intent extra holding the member id that `onCreate` passes to the presenter on a fresh start.
     */
    public static final  String EXTRA_ID      = "id";
    /**
     * Intent extra naming the tab to open first; `onCreate` only reacts to the value "skills".
     */
    public static final  String EXTRA_CONTEXT = "context";
    /**
     * Number of lines the description keeps while collapsed; `setProfile` and `profileReadLess`
     * apply it.
     */
    public static final  int    NUMBER_OF_LINE = 3;
    public static final  String TAG            = ProfileActivity.class.getSimpleName();

    @Inject
    public DispatchingAndroidInjector<Fragment> mSupportFragmentInjector;

    @Inject
    public ProfileContract.Presenter mPresenter;

    @BindView(R.id.profile_header_constraint_loading)
    public ConstraintLayout mProfileHeaderConstraintLoading;
    @BindView(R.id.profile_more_information_loading)
    public LinearLayout mProfileMoreInformationLoading;
    @BindView(R.id.left_image_loading)
    public SimpleDraweeView mProfilePictureLoading;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.back)
    public ImageView mClose;
    @BindView(R.id.share)
    public ImageView mShare;
    @BindView(R.id.tv_toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar_top_container)
    public ConstraintLayout mToolbarTop;
    @BindView(R.id.toolbar_option)
    public ImageView mOption;
    @BindView(R.id.tv_name)
    public TextView mName;
    @BindView(R.id.tv_headline)
    public TextView mHeadline;
    @BindView(R.id.tv_location)
    public TextView mLocation;
    @BindView(R.id.tv_tag_line)
    public TextView mTagLine;
    @BindView(R.id.tv_description)
    public TextView mDescription;
    @BindView(R.id.iv_edit_profile)
    public SimpleDraweeView mProfilePicture;

    @BindView(R.id.descr_read_more)
    public TextView mReadMore;
    @BindView(R.id.descr_read_less)
    public TextView mReadLess;

    @BindView(R.id.tv_visits)
    public TextView          mVisitLayout;
    @BindView(R.id.tv_contacts)
    public TextView          mContactLayout;
    @BindView(R.id.iv_edit_profil)
    public ImageView         mEditProfileIcon;
    @BindView(R.id.tv_edit_profil)
    public TextView          mEditProfile;
    @BindView(R.id.send_message)
    public TextView          mSendMessage;
    @BindView(R.id.add_member)
    public TextView          mAddMember;
    @BindView(R.id.ll_private_zone)
    public LinearLayout      mPrivateZone;
    @BindView(R.id.divider_horizontal_preference)
    public View              mSeparatorPrivateZone;
    @BindView(R.id.divider_horizontal_profile)
    public View              mSeparatorProfile;
    @BindView(R.id.switch_preferences)
    public SwitchCompat      mSwitchPreferences;
    @BindView(R.id.tv_preferences)
    public TextView          mPreference;
    @BindView(R.id.recruiters_reached_informations)
    public FlexboxLayout     mOtherMemberContact;
    @BindView(R.id.layout_error)
    public FrameLayout       mLayoutError;
    @BindView(R.id.error_view)
    public ElrelioErrorView   mErrorFallback;
    @BindView(R.id.appbar)
    public AppBarLayout      mAppBar;
    @BindView(R.id.profile_header_constraint)
    public ConstraintLayout  mProfileHeaderConstraint;
    @BindView(R.id.content_layout)
    public View              mContentLayout;
    @BindView(R.id.profile_more_information)
    public LinearLayout      mProfileMoreInformation;
    @BindView(R.id.loader_layout)
    public FrameLayout       mLoaderLayout;
    @BindView(R.id.loader)
    public LottieAnimationView mLoader;
    @BindView(R.id.viewpager)
    public ViewPager         mPager;
    @BindView(R.id.tabs)
    public TabLayout         mTabs;
    @BindView(R.id.profile_swipe_container)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.profile_cover)
    public ImageView         mCover;
    @BindView(R.id.main_view)
    public View              mMainView;

    @Inject
    public Logger          mLogger;
    /**
     * Error code of the current load. A value of -1 means no error; 1 to 4 select an error view in
     * `continueLoading`. `reload` resets it, and it also decides whether swipe-to-refresh may be
     * enabled.
     */
    @State
    public int             mProfileError;
    /**
     * Set once the profile callback for the current load has arrived; cleared by `reload`.
     */
    @State
    public boolean         mProfileRetrieved;
    /**
     * Set once the resume callback for the current load has arrived; cleared by `reload`.
     */
    @State
    public boolean         mResumeRetrieved;
    public Typeface           mTypeFace;
    /**
     * Pager adapter, kept so `showAllSkills` can reach the skills fragment by position.
     */
    public ProfileAdapter     mProfileAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before injection and before the presenter subscribes, because the rest
        // of this method touches both views and presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        mPresenter.subscribe(this);

        mProfileAdapter = new ProfileAdapter(getSupportFragmentManager());
        mPager.setAdapter(mProfileAdapter);
        // Keeps up to four pages on each side of the current one alive, so tab fragments are not
        // torn down when the user switches tabs.
        mPager.setOffscreenPageLimit(4);

        initTabLayout();

        initRefreshBehavior();

        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The toolbar title appears only once the app bar has scrolled up past 370 units
                // (offset below -370), and hides again when scrolled back.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if ( verticalOffset < -370) {
                    mToolbarTitle.setVisibility(View.VISIBLE);
                } else {
                    mToolbarTitle.setVisibility(View.GONE);
                }
            }
        });

        // Retrying from the error view hides it, restarts the loader animation and starts a
        // non-initial reload.
        mErrorFallback.setOnClickListener(v -> {
            mLayoutError.setVisibility(View.GONE);
            mErrorFallback.setVisibility(View.GONE);
            mLoader.playAnimation();
            mLoaderLayout.setVisibility(View.VISIBLE);
            reload(false);
        });

        ViewGroup.MarginLayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A negative top margin of the status bar height plus 2 pulls the cover image up under the
        // status bar.
        params.setMargins(0, -getStatusBarHeight() - 2, 0, 0);
        mCover.setLayoutParams(params);
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.saiyen_god));

        // Tab touches stay blocked from here until `hideLoading` releases them once the profile is
        // drawn.
        enableAndDisableTabLayout(true);

        // Only the "skills" context opens the skills page and logs the skill list
        // screen; any other non-null value logs nothing, and no context logs the experience list.
        String context = getIntent().getStringExtra(EXTRA_CONTEXT);
        if (context != null) {
            switch (context) {
                case "skills":
                    mPager.setCurrentItem(ProfileAdapter.SKILL_POSITION);
                    mPresenter.onSubscreenAppeared(new CurrentScreen(this, getString(R.string.analytics_skill_list), null));
                    break;
                default:
                    break;
            }
        } else {
            mPresenter.onSubscreenAppeared(new CurrentScreen(this, getString(R.string.analytics_experience_list), null));
        }

        // The presenter gets one screen name for the user's own profile and one for another
        // member's profile.
        mPresenter.setScreenNames(getString(R.string.analytics_personal_profile), getString(R.string.analytics_user_profile));

        // A fresh start reads the member id, starts the first load and disables messaging and
        // contact buttons until `continueLoading` enables them. After recreation, the restored
        // flags decide what to redraw: the header only if the profile arrived without error, and
        // the rest only if both callbacks had arrived.
        if (savedInstanceState == null) {
            String mMemberUUid = getIntent().getStringExtra(EXTRA_ID);
            mPresenter.setUuid(mMemberUUid);
            reload(true);
            mSendMessage.setEnabled(false);
            mAddMember.setEnabled(false);
        } else {
            Icepick.restoreInstanceState(this, savedInstanceState);
            mPresenter.onRestore(savedInstanceState);
            // The options icon is set from the restored presenter state, since no fetch callback
            // will run for it.
            notifyIsMe(mPresenter.isMe());
            if (mProfileError == -1 && mProfileRetrieved) {
                setProfile();
            }
            if (mProfileRetrieved && mResumeRetrieved) {
                continueLoading();
            }
        }
        ((ViewGroup.MarginLayoutParams) mToolbarTop.getLayoutParams()).topMargin = getStatusBarHeight();
        ((ViewGroup.MarginLayoutParams) mToolbar.getLayoutParams()).height = getStatusBarHeight() + getActionBarHeight();
        ((ViewGroup.MarginLayoutParams) mLayoutError.getLayoutParams()).topMargin = getStatusBarHeight() + getActionBarHeight();
        ((ViewGroup.MarginLayoutParams) mLoaderLayout.getLayoutParams()).topMargin = getStatusBarHeight() + getActionBarHeight();
    }

    /**
     * Each tab view's touch listener returns blockTouches; true consumes the touch and blocks tab
     * changes, false lets the tab handle it.
     */
    private void enableAndDisableTabLayout(final boolean blockTouches) {
        LinearLayout viewGroup = (LinearLayout) mTabs.getChildAt(0);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setOnTouchListener((v, event) -> blockTouches);
        }
    }

    private void initTabLayout() {
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.general_letter_spacing, typedValue, true);
        // The letter spacing dimension is read as a raw float through `TypedValue`, because it is
        // not a pixel size.
        float mLetterSpacing = typedValue.getFloat();

        // `setupWithViewPager` creates one tab per adapter page, so tabs must exist before custom
        // title views are attached to them.
        mTabs.setupWithViewPager(mPager);
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-SemiBold.ttf");

        // Each tab gets a custom `TextView` so font, size, spacing and color can be set;
        // `TabSelectedListener` later recolors these same views.
        TextView mExperiencesTitleTab = new TextView(this);
        if (mTabs.getTabAt(ProfileAdapter.EXPERIENCE_POSITION) != null) {
            mTabs.getTabAt(ProfileAdapter.EXPERIENCE_POSITION).setCustomView(mExperiencesTitleTab);
        }
        mExperiencesTitleTab.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mExperiencesTitleTab.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mExperiencesTitleTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mExperiencesTitleTab.setLetterSpacing(mLetterSpacing);
        mExperiencesTitleTab.setTypeface(mTypeFace, Typeface.NORMAL);
        mExperiencesTitleTab.setTextColor(getResources().getColor(R.color.jiren));
        mExperiencesTitleTab.setText(R.string.profile_experiences_tab_title_label);

        TextView mSkillsTitleTab = new TextView(this);
        if (mTabs.getTabAt(ProfileAdapter.SKILL_POSITION) != null) {
            mTabs.getTabAt(ProfileAdapter.SKILL_POSITION).setCustomView(mSkillsTitleTab);
        }
        mSkillsTitleTab.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mSkillsTitleTab.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mSkillsTitleTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mSkillsTitleTab.setLetterSpacing(mLetterSpacing);
        mSkillsTitleTab.setTypeface(mTypeFace, Typeface.NORMAL);
        mSkillsTitleTab.setTextColor(getResources().getColor(R.color.jiren));
        mSkillsTitleTab.setText(R.string.profile_skills_tab_title_label);

        TextView mFormationTitleTab = new TextView(this);
        if (mTabs.getTabAt(ProfileAdapter.EDUCATION_POSITION) != null) {
            mTabs.getTabAt(ProfileAdapter.EDUCATION_POSITION).setCustomView(mFormationTitleTab);
        }
        mFormationTitleTab.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mFormationTitleTab.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mFormationTitleTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mFormationTitleTab.setLetterSpacing(mLetterSpacing);
        mFormationTitleTab.setTypeface(mTypeFace, Typeface.NORMAL);
        mFormationTitleTab.setTextColor(getResources().getColor(R.color.jiren));
        mFormationTitleTab.setText(R.string.profile_formations_tab_title_label);

        TextView mPassionTitleTab = new TextView(this);
        if (mTabs.getTabAt(ProfileAdapter.HOBBIES_POSITION) != null) {
            mTabs.getTabAt(ProfileAdapter.HOBBIES_POSITION).setCustomView(mPassionTitleTab);
        }
        mPassionTitleTab.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mPassionTitleTab.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mPassionTitleTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mPassionTitleTab.setLetterSpacing(mLetterSpacing);
        mPassionTitleTab.setTypeface(mTypeFace, Typeface.NORMAL);
        mPassionTitleTab.setTextColor(getResources().getColor(R.color.jiren));
        mPassionTitleTab.setText(R.string.profile_hobbies_tab_title_label);

        // The listener only fires on later changes, so the posted call gives the tab selected at
        // start its selected color once the layout has run.
        TabSelectedListener tabSelectedListener = new TabSelectedListener();

        mTabs.addOnTabSelectedListener(tabSelectedListener);
        mTabs.post(() -> tabSelectedListener.onTabSelected(mTabs.getTabAt(mTabs.getSelectedTabPosition())));
        // Called with an external margin of 0 and an internal margin of 20, so the outer edges
        // stay flush and neighbouring tabs are spaced apart.
        wrapTabIndicatorToTitle(mTabs, 0, 20);
    }

    /**
     * Makes each tab as wide as its title by removing minimum width and horizontal padding, then
     * spaces tabs with margins. Child 0 of the `TabLayout` is treated as the strip holding the tab
     * views; if it is not a `ViewGroup`, nothing changes. With (0, 20) and three tabs, the margins
     * are: first 0 start and 20 end, middle 20 and 20, last 20 start and 0 end. A single tab takes
     * only the first-tab branch.
     */
    public void wrapTabIndicatorToTitle(TabLayout tabLayout, int externalMargin, int internalMargin) {

        View tabStrip = tabLayout.getChildAt(0);
        if (!(tabStrip instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) tabStrip;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View tabView = viewGroup.getChildAt(i);
            tabView.setMinimumWidth(0);
            tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
            if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                if (i == 0) {
                    settingMargin(layoutParams, externalMargin, internalMargin);
                } else if (i == childCount - 1) {
                    settingMargin(layoutParams, internalMargin, externalMargin);
                } else {
                    settingMargin(layoutParams, internalMargin, internalMargin);
                }
            }
        }
        // Margins and padding changed after layout only take effect after a new layout pass.
        tabLayout.requestLayout();
    }

    private void settingMargin(ViewGroup.MarginLayoutParams layoutParams, int startMargin, int endMargin) {
        layoutParams.setMarginStart(startMargin);
        layoutParams.setMarginEnd(endMargin);
    }

    public void goToProfilePreferences() {
        mPresenter.goToProfilePreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        CurrentScreen currentScreen = new CurrentScreen(this, "", null);
        mPresenter.onViewAppeared(currentScreen);
        // The activity registers itself as offset listener here and is removed in `onPause`, so
        // swipe-refresh gating only runs while the screen is in front.
        mAppBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops the presenter's link to this view, so callbacks stop after
        // destruction.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mAppBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the presenter's state is written here; `onCreate` restores it with `onRestore`.
        mPresenter.onSave(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // A custom exit animation replaces the default transition after `finish`.
        overridePendingTransition(R.anim.animation_enter_right, R.anim.animation_leave_left);
    }

    public void setVisibilityToRecruiters() {
        // Sends the switch's current checked state; the switch itself is filled from the profile
        // in `setupPrivateZone`.
        mPresenter.setVisibilityToRecruiters(mSwitchPreferences.isChecked());
    }

    private void setProfile() {
        // Stops the refresh spinner here, because a pull-to-refresh ends by redrawing the profile.
        mSwipeRefresh.setRefreshing(false);
        final UserBean mProfile = mPresenter.getUserProfile();

        final String mName = mProfile.getFirstName() + " " + mProfile.getLastName();
        this.mName.setText(mName);
        mToolbarTitle.setText(mName);

        mHeadline.setText(mProfile.getHeadline());

        // Joins city and country, omitting empty parts. For example, "Paris" and "France" give
        // "Paris, France", while an empty city and "France" give "France". The result goes through
        // `StringUtils.capitalize`.
        if (null != mProfile.getLocation()) {
            String city = mProfile.getLocation().getCity();
            String country = mProfile.getLocation().getCountry();
            String location = city.isEmpty() ? "" : city;
            if (!country.isEmpty()) {
                if (!location.isEmpty()) {
                    location += ", ";
                }
                location += country;
            }
            mLocation.setText(StringUtils.capitalize(location));
        }
        mProfilePicture.setImageURI(Uri.parse(mProfile.getAvatarUrl()));

        // The tagline is hidden when it is null or empty.
        if (null != mProfile.getTagline() && !mProfile.getTagline().isEmpty()) {
            mTagLine.setVisibility(View.VISIBLE);
            mTagLine.setText(mProfile.getTagline());
        } else {
            mTagLine.setVisibility(View.GONE);
        }

        // All three description views start hidden, and read-less stays hidden, so the description
        // always opens collapsed.
        mDescription.setVisibility(View.GONE);
        mReadMore.setVisibility(View.GONE);
        mReadLess.setVisibility(View.GONE);

        // Removes any earlier line limit so the full text can be measured.
        mDescription.setMaxLines(Integer.MAX_VALUE);
        mDescription.setText(mProfile.getDescription());

        // The line count taken before layout may not reflect the new text, so it is checked again
        // inside a posted task after layout. If either count exceeds 3, the text is cut to 3 lines
        // with an ellipsis and read-more is shown. Empty text hides the description.
        int mLineCount = mDescription.getLineCount();
        mDescription.post(() -> {
            if ((mDescription.getLineCount() > NUMBER_OF_LINE) || (mLineCount > NUMBER_OF_LINE)) {
                mDescription.setMaxLines(NUMBER_OF_LINE);
                mDescription.setEllipsize(TextUtils.TruncateAt.END);
                mReadMore.setVisibility(View.VISIBLE);
            } else {
                mReadMore.setVisibility(View.GONE);
            }
            if (mDescription.getText().toString().isEmpty()) {
                mDescription.setVisibility(View.GONE);
            } else {
                mDescription.setVisibility(View.VISIBLE);
            }
        });

        setupPrivateZone(mProfile);

        // On one's own profile, visits, contacts and the private zone are shown. A new-visit badge
        // is added to the visits entry when the presenter reports unseen visits.
        if (mPresenter.isMe()) {
            mVisitLayout.setVisibility(View.VISIBLE);
            if (mPresenter.hasNewVisits()) {
                mVisitLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_visites, 0, R.drawable.ic_visit_notification, 0);
            } else {
                mVisitLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_visites, 0, 0, 0);
            }
            mContactLayout.setVisibility(View.VISIBLE);
            mPrivateZone.setVisibility(View.VISIBLE);
            mOtherMemberContact.setVisibility(View.GONE);
        } else {
            mVisitLayout.setVisibility(View.GONE);
            mContactLayout.setVisibility(View.GONE);
            mOtherMemberContact.setVisibility(View.VISIBLE);
            mEditProfile.setVisibility(View.GONE);
            mEditProfileIcon.setVisibility(View.GONE);
            // The contact button has four states, checked in order. Already a contact: not
            // clickable. The member asked us: accept, clickable. We asked them: request sent, not
            // clickable. Otherwise: add contact, clickable. The contact callbacks below set the
            // same states.
            if (mProfile.isInMyContact()) {
                mAddMember.setText(R.string.profile_in_my_contact);
                mAddMember.setTextColor(getResources().getColor(R.color.jiren));
                mAddMember.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_contact_commun, 0, 0, 0);
                mAddMember.setClickable(false);
            } else  if (mProfile.hasAsked()) {
                mAddMember.setText(R.string.profile_accept_request_button);
                mAddMember.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                mAddMember.setTextColor(getResources().getColor(R.color.saiyen_blue));
                mAddMember.setClickable(true);
            } else if (mProfile.hasBeenAsked()) {
                mAddMember.setText(R.string.profile_request_send_button);
                mAddMember.setTextColor(getResources().getColor(R.color.jiren));
                mAddMember.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_jiren, 0, 0, 0);
                mAddMember.setClickable(false);
            } else {
                mAddMember.setText(R.string.profile_add_contact);
                mAddMember.setTextColor(getResources().getColor(R.color.saiyen_blue));
                mAddMember.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                mAddMember.setClickable(true);
            }
        }

        hideLoading();
    }

    private void hideLoading() {
        // Releases tab touches and swaps the loading placeholders for the real header views.
        enableAndDisableTabLayout(false);
        mProfilePicture.setVisibility(View.VISIBLE);
        mProfilePictureLoading.setVisibility(View.GONE);
        mProfileHeaderConstraintLoading.setVisibility(View.GONE);
        mProfileMoreInformationLoading.setVisibility(View.GONE);
    }

    private void showLoading() {
        // Reverse of `hideLoading`: blocks tab touches and shows the placeholders while the real
        // picture is kept invisible.
        enableAndDisableTabLayout(true);
        mProfilePicture.setVisibility(View.INVISIBLE);
        mProfilePictureLoading.setVisibility(View.VISIBLE);
        mProfileHeaderConstraintLoading.setVisibility(View.VISIBLE);
        mProfileMoreInformationLoading.setVisibility(View.VISIBLE);
    }

    //Retrieved callbacks
    @Override
    public void notifyResumeRetrieved(int error) {
        // A negative error means success and leaves the code at -1 from `reload`. A non-negative
        // error is recorded, and it overwrites any code the profile callback stored.
        if (error >= 0) {
            mProfileError = error;
        }
        mResumeRetrieved = true;
        // `continueLoading` runs only when both callbacks have arrived, whichever comes second, so
        // it runs once per reload.
        if (mProfileRetrieved) {
            continueLoading();
        }
    }

    @Override
    public void notifyProfileRetrieved(int error) {
        // The header is drawn only on success. On error, the code is kept for `continueLoading` to
        // show the matching error view.
        if (error >= 0) {
            mProfileError = error;
        } else {
            setProfile();
        }
        mProfileRetrieved = true;
        if (mResumeRetrieved) {
            continueLoading();
        }
    }

    private void continueLoading() {
        // Buttons disabled in `onCreate` are enabled here, the visit is reported, and the loader
        // gives way to content before any error view is chosen.
        mSendMessage.setEnabled(true);
        mAddMember.setEnabled(true);
        mPresenter.notifyVisit();
        mLoader.pauseAnimation();
        mLoaderLayout.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
        mTabs.setVisibility(View.VISIBLE);
        mPager.setVisibility(View.VISIBLE);
        // With no error (-1), every attached `ProfileFragment` is told to refresh. Codes 1 to 4
        // map to no-connection, server, generic and not-existing error views. Any other value, 0
        // included, leaves the content shown.
        switch (mProfileError) {
            case -1:
                for (Fragment fragment: getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ProfileFragment) {
                        ((ProfileFragment) fragment).updateRequested();
                    }
                }
                break;
            case 1:
                showError(ElrelioErrorView.NO_CONNECTION);
                break;
            case 2:
                showError(ElrelioErrorView.SERVER);
                break;
            case 3:
                showError(ElrelioErrorView.GENERIC);
                break;
            case 4:
                showError(ElrelioErrorView.NOT_EXISTING);
                break;
            default:
                break;
        }
    }

    private void showError(int code) {
        // Swipe-refresh is turned off while the error is visible; `onOffsetChanged` keeps it off
        // until a reload resets the code to -1. Retrying goes through the error view's click
        // listener set in `onCreate`.
        mSwipeRefresh.setEnabled(false);
        mContentLayout.setVisibility(View.GONE);
        mTabs.setVisibility(View.GONE);
        mPager.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mErrorFallback.setVisibility(View.VISIBLE);
        mErrorFallback.setError(code);
    }

    @Override
    public void updatePicture(String url) {
        mProfilePicture.setImageURI(url);
    }

    //CALLBACKS
    @Override
    public void onContactAccepted() {
        // Sets the same "in my contacts" state as `setProfile` uses for an existing contact.
        mAddMember.setText(R.string.profile_in_my_contact);
        mAddMember.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_contact_commun, 0, 0, 0);
        mAddMember.setTextColor(getResources().getColor(R.color.jiren));
        mAddMember.setClickable(false);
    }

    @Override
    public void notifyContactAdded() {
        // Sets the "request sent" state as in `setProfile` and also shows a long toast.
        mAddMember.setText(R.string.profile_request_send_button);
        mAddMember.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_jiren, 0, 0, 0);
        mAddMember.setTextColor(getResources().getColor(R.color.jiren));
        mAddMember.setClickable(false);
        ElrelioToast.show(this, R.string.profile_request_send_button_toast, Toast.LENGTH_LONG);
    }

    @Override
    public void notifyProfileReported() {
        ElrelioSnackbar.make(mMainView, R.string.profile_reported_label, ElrelioSnackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void notifyContactDeleted() {
        // Restores the add-contact state and names the removed member in a snackbar.
        mAddMember.setText(R.string.profile_add_contact);
        mAddMember.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
        mAddMember.setTextColor(getResources().getColor(R.color.saiyen_blue));
        mAddMember.setClickable(true);
        String memberName = getString(R.string.profile_contact_deleted_label, mPresenter.getMemberName());
        ElrelioSnackbar.make(mMainView, memberName, ElrelioSnackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showGenericError() {
        ElrelioSnackbar.make(mMainView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mMainView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mMainView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mMainView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showAllSkills() {
        // The call is made only when the skills fragment is resumed.
        SkillsFragment fragment = (SkillsFragment) mProfileAdapter.getItem(ProfileAdapter.SKILL_POSITION);
        if (fragment != null && fragment.isResumed()) {
            fragment.showAllSkills();
        }
    }

    @Override
    public void notifyIsMe(boolean state) {
        // The options button is shown in either case. Its icon matches what `goToOption` does: a
        // gear-style icon for one's own profile, a menu icon for another member.
        mOption.setVisibility(View.VISIBLE);
        if (state) {
            mOption.setImageResource(R.drawable.ic_roue_crantee_blanc);
        } else {
            mOption.setImageResource(R.drawable.ic_menu_white);
        }
    }

    @Override
    public void displayNonPremiumPopUp() {
        ProfileDialogFragment dialog = new ProfileDialogFragment();
        // The dialog is shown through the support fragment manager, so it is kept across
        // configuration changes.
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void notifyVisitsSeen() {
        // Drops the new-visit badge that `setProfile` may have added, keeping only the visits
        // icon.
        mVisitLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_visites, 0, 0, 0);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0) and no error
        // is shown. Otherwise a downward drag inside scrolled content would start a refresh.
        if (mProfileError == -1) {
            mSwipeRefresh.setEnabled(verticalOffset == 0);
        } else {
            mSwipeRefresh.setEnabled(false);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Lets injected fragments hosted here get their dependencies from this activity's
        // injector.
        return mSupportFragmentInjector;
    }

    public void profileReadMore() {
        // Expands the description to its full length and swaps read-more for read-less;
        // `profileReadLess` undoes this.
        mDescription.setMaxLines(Integer.MAX_VALUE);
        mReadMore.setVisibility(View.GONE);
        mReadLess.setVisibility(View.VISIBLE);
    }

    public void profileReadLess() {
        mDescription.setMaxLines(NUMBER_OF_LINE);
        mReadMore.setVisibility(View.VISIBLE);
        mReadLess.setVisibility(View.GONE);
    }

    /**
     * Colors tab titles: the "vision" color for the selected tab and the "jiren" color for the
     * others. It relies on every tab having the `TextView` custom view set in `initTabLayout`.
     */
    public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        private TabSelectedListener() {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.vision));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.jiren));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    private void setupPrivateZone(UserBean pMembre) {
        // The listener is attached before `setChecked`, so a change caused by the profile value
        // also shows or hides the preference label and its separator.
        mSwitchPreferences.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSwitchPreferences.isChecked()) {
                mPreference.setVisibility(View.VISIBLE);
                mSeparatorPrivateZone.setVisibility(View.VISIBLE);
            } else {
                mPreference.setVisibility(View.GONE);
                mSeparatorPrivateZone.setVisibility(View.GONE);
            }
        });
        mSwitchPreferences.setChecked(pMembre.isRecruiterVisible());
    }

    public void goBack() {
        onBackPressed();
    }

    public void shareProfile() {
        mPresenter.shareProfile();
    }

    public void goToOption() {
        // On one's own profile, options open settings. For another member, a popup menu drops from
        // the options icon, shifted 300 dp toward the start and 5 dp down.
        if (mPresenter.isMe()) {
            mPresenter.goToSetting();
        } else {
            View popupView;

            PopupWindow popupWindow = new PopupWindow(this);

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                popupView = View.inflate(this, R.layout.popup_menu_profile_option, null);
                popupView.setElevation(5.0f);

                popupWindow.setFocusable(true);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setContentView(popupView);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.setElevation(5.0f);

                int xOffSet = ViewUtils.getPixelFromDp(-300);
                int yOffSet = ViewUtils.getPixelFromDp(5);
                popupWindow.showAsDropDown(mOption, xOffSet, yOffSet, Gravity.END | Gravity.TOP);

                TextView reportButton = popupView.findViewById(R.id.report);
                // Report entry: if the profile is not ready, it is recolored with no click action.
                // If ready and already reported, it shows an "already reported" label with no
                // action. Otherwise, it reports and closes the popup.
                if (mPresenter.isProfileReady()) {
                    if (mPresenter.isProfileReported()) {
                        reportButton.setText(R.string.profile_menu_already_reported_label);
                        reportButton.setTextColor(getResources().getColor(R.color.wolverine));
                    } else {
                        reportButton.setOnClickListener(v -> {
                            reportUser();
                            popupWindow.dismiss();
                        });
                    }
                } else {
                    reportButton.setTextColor(getResources().getColor(R.color.wolverine));
                }

                TextView removeContactButton = popupView.findViewById(R.id.delete);
                // Remove-contact entry: if the profile is not ready, it is recolored with no
                // action. If ready and the member is not a contact, it is hidden. If ready and a
                // contact, it asks for confirmation and closes the popup.
                if (mPresenter.isProfileReady()) {
                    if (mPresenter.isInMyContacts()) {
                        removeContactButton.setOnClickListener(v -> {
                            removeContact();
                            popupWindow.dismiss();
                        });
                    } else {
                        removeContactButton.setVisibility(View.GONE);
                    }
                } else {
                    removeContactButton.setTextColor(getResources().getColor(R.color.wolverine));
                }
            }
        }
    }

    private void removeContact() {
        // Only "yes" calls the presenter's `delete`; "no" just closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.contacts_dialog_confirm_delete_label);
        alertDialogBuilder.setPositiveButton(R.string.button_yes, (dialog, which) -> mPresenter.delete());
        alertDialogBuilder.setNegativeButton(R.string.button_no, null);
        alertDialogBuilder.show();
    }

    private void reportUser() {
        final ReportMemberDialogFragment dialog = new ReportMemberDialogFragment();
        // The presenter must also implement `ReportMemberDialogFragment.ReportDialogPresenter`, or
        // this cast throws.
        dialog.setPresenter((ReportMemberDialogFragment.ReportDialogPresenter) mPresenter);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private void initRefreshBehavior() {
        // A pull-to-refresh starts a non-initial reload; `setProfile` later stops the spinner.
        mSwipeRefresh.setOnRefreshListener(() -> reload(false));
    }

    public void goToProfileVisits() {
        mPresenter.goToProfileVisits();
    }

    public void goToProfileContacts() {
        mPresenter.goToProfileContacts();
    }

    public void goToProfilePictureEdit() {
        // One's own picture opens the picture editor; another member's picture opens full size.
        if (mPresenter.isMe()) {
            mPresenter.goToProfilePictureEdit();
        } else {
            mPresenter.showBigPicture();
        }
    }

    public void goToMainInformation() {
        mPresenter.goToMainInformation();
    }

    public void sendMessage() {
        mPresenter.sendMessage();
    }

    public void addContact() {
        mPresenter.addContact();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This request code with RESULT_OK triggers a reload; other results go to the superclass.
        if (requestCode == ProfileContract.EDIT_PROFILE_INFORMATION_REQUEST && resultCode == RESULT_OK) {
            reload(false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both flags are cleared and the error is reset to -1 before fetching, so `continueLoading`
     * waits for both callbacks of this new fetch. `initialLoad` only changes the debug log
     * message.
     */
    public void reload(boolean initialLoad) {
        if (initialLoad) {
            mLogger.debug(TAG, "Initial load");
        } else {
            mLogger.debug(TAG, "Reload");
        }
        mProfileRetrieved = false;
        mResumeRetrieved = false;
        mProfileError = -1;
        mPresenter.fetchUserInfos();
    }
}
