/*
 * Binds the profile screen's views to fields of a ProfileActivity using ButterKnife, and wires the
 * screen's tappable views to its handler methods. The constructor looks up each view by layout id,
 * stores it in a field of the activity, and for clickable views attaches a debounced listener that
 * calls one no-argument method on the activity. Each clickable view is also kept in a field here
 * so that unbind can later detach its listener. Binding must happen once the activity's layout
 * exists, and unbind may be called only once per binding.
 */
package com.elrelio.phoenix.android.modules.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public ProfileActivity target;

  /**
   * Each of these fields keeps one view that had a click listener attached. The activity's own
   * field for that view may be reassigned or cleared, so unbind uses these fields to remove the
   * listener.
   */
  public View view7f090467;

  public View view7f09047b;

  public View view7f09047a;

  public View view7f0906b3;

  public View view7f090469;

  public View view7f090454;

  public View view7f09047d;

  public View view7f090466;

  public View view7f090482;

  public View view7f090455;

  public View view7f090458;

  public View view7f090459;

  public View view7f090453;

  public View view7f09047c;

  /**
   * Searches the whole window's decor view, so the activity must already have set its content
   * view, or the required lookups fail.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs lookups in a fixed order against source. The first id that is missing, or that has the
   * wrong view type, makes ButterKnife throw, and the activity is left partly bound.
   */
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup until it is cast, stored and given a
    // listener.
    View view;
    // The quoted text only labels the field in the exception message when the id is not found
    // under source.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.profile_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBar'", AppBarLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mProfileMoreInformation = Utils.findRequiredViewAsType(source, R.id.profile_more_information, "field 'mProfileMoreInformation'", LinearLayout.class);
    target.mProfileMoreInformationLoading = Utils.findRequiredViewAsType(source, R.id.profile_more_information_loading, "field 'mProfileMoreInformationLoading'", LinearLayout.class);
    target.mProfileHeaderConstraint = Utils.findRequiredViewAsType(source, R.id.profile_header_cl, "field 'mProfileHeaderConstraint'", ConstraintLayout.class);
    target.mProfileHeaderConstraintLoading = Utils.findRequiredViewAsType(source, R.id.profile_header_cl_loading, "field 'mProfileHeaderConstraintLoading'", ConstraintLayout.class);
    // Clickable views are found first as plain View and then cast. This lets the same object be
    // stored both in the typed activity field and in this binding's own field, and the description
    // names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.profile_picture, "field 'mProfilePicture' and method 'goToProfilePictureEdit'");
    target.mProfilePicture = Utils.castView(view, R.id.profile_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    // Kept here so that unbind can clear the listener even if the activity has changed
    // mProfilePicture by then.
    view7f090467 = view;
    // The debouncing listener drops a click that comes before the main thread re-enables clicks,
    // so a quick double tap calls goToProfilePictureEdit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToProfilePictureEdit();
      }
    });
    target.mProfilePictureLoading = Utils.findRequiredViewAsType(source, R.id.profile_picture_loading, "field 'mProfilePictureLoading'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'mName'", TextView.class);
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.profile_headline, "field 'mHeadline'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.profile_location, "field 'mLocation'", TextView.class);
    target.mTagLine = Utils.findRequiredViewAsType(source, R.id.profile_tagline, "field 'mTagLine'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.profile_description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_read_more, "field 'mReadMore' and method 'profileReadMore'");
    target.mReadMore = Utils.castView(view, R.id.profile_read_more, "field 'mReadMore'", TextView.class);
    view7f09047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileReadMore();
      }
    });
    // The read-more and read-less controls are bound to separate handlers; which one is visible is
    // decided by the activity.
    view = Utils.findRequiredView(source, R.id.profile_read_less, "field 'mReadLess' and method 'profileReadLess'");
    target.mReadLess = Utils.castView(view, R.id.profile_read_less, "field 'mReadLess'", TextView.class);
    view7f09047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileReadLess();
      }
    });
    // The switch gets a click listener, not a checked-change listener. setVisibilityToRecruiters
    // therefore receives no checked state and must read it from mSwitchPreferences. A change made
    // in code without a click does not trigger it.
    view = Utils.findRequiredView(source, R.id.visible_preference_switch, "field 'mSwitchPreferences' and method 'setVisibilityToRecruiters'");
    target.mSwitchPreferences = Utils.castView(view, R.id.visible_preference_switch, "field 'mSwitchPreferences'", SwitchCompat.class);
    view7f0906b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setVisibilityToRecruiters();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_preferences, "field 'mPreference' and method 'goToProfilePreferences'");
    target.mPreference = Utils.castView(view, R.id.profile_preferences, "field 'mPreference'", TextView.class);
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToProfilePreferences();
      }
    });
    // Bound as a plain View with no cast, because only its visibility or layout is needed.
    target.mSeparatorPrivateZone = Utils.findRequiredView(source, R.id.separator_private_zone, "field 'mSeparatorPrivateZone'");
    target.mPrivateZone = Utils.findRequiredViewAsType(source, R.id.profile_private_zone, "field 'mPrivateZone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_close, "field 'mClose' and method 'goBack'");
    target.mClose = Utils.castView(view, R.id.profile_close, "field 'mClose'", ImageView.class);
    view7f090454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_share, "field 'mShare' and method 'shareProfile'");
    target.mShare = Utils.castView(view, R.id.profile_share, "field 'mShare'", ImageView.class);
    view7f09047d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_option, "field 'mOption' and method 'goToOption'");
    target.mOption = Utils.castView(view, R.id.profile_option, "field 'mOption'", ImageView.class);
    view7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_visits, "field 'mVisitLayout' and method 'goToProfileVisits'");
    target.mVisitLayout = Utils.castView(view, R.id.profile_visits, "field 'mVisitLayout'", TextView.class);
    view7f090482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToProfileVisits();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_contacts, "field 'mContactLayout' and method 'goToProfileContacts'");
    target.mContactLayout = Utils.castView(view, R.id.profile_contacts, "field 'mContactLayout'", TextView.class);
    view7f090455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToProfileContacts();
      }
    });
    target.mSeparatorProfile = Utils.findRequiredView(source, R.id.separator_profile, "field 'mSeparatorProfile'");
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.profile_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    // The edit text and the edit icon beside it both call goToMainInformation, so tapping either
    // one opens the same editor.
    view = Utils.findRequiredView(source, R.id.profile_edition, "field 'mEditProfile' and method 'goToMainInformation'");
    target.mEditProfile = Utils.castView(view, R.id.profile_edition, "field 'mEditProfile'", TextView.class);
    view7f090458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToMainInformation();
      }
    });
    // A second listener instance for the same handler, with its own field, so unbind can clear it
    // on its own.
    view = Utils.findRequiredView(source, R.id.profile_edition_ic, "field 'mEditProfileIcon' and method 'goToMainInformation'");
    target.mEditProfileIcon = Utils.castView(view, R.id.profile_edition_ic, "field 'mEditProfileIcon'", ImageView.class);
    view7f090459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToMainInformation();
      }
    });
    // mMainView, mContentLayout, mLayoutError and mLoaderLayout are the containers the activity
    // can switch between for content, error and loading states.
    target.mMainView = Utils.findRequiredView(source, R.id.main_view, "field 'mMainView'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", FrameLayout.class);
    target.mLoaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'mLoaderLayout'", FrameLayout.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LottieAnimationView.class);
    target.mOtherMemberContact = Utils.findRequiredViewAsType(source, R.id.profile_contacts_layout, "field 'mOtherMemberContact'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_add_contact, "field 'mAddMember' and method 'addContact'");
    target.mAddMember = Utils.castView(view, R.id.profile_add_contact, "field 'mAddMember'", TextView.class);
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_send_message, "field 'mSendMessage' and method 'sendMessage'");
    target.mSendMessage = Utils.castView(view, R.id.profile_send_message, "field 'mSendMessage'", TextView.class);
    view7f09047c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    target.mToolbarTop = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'mToolbarTop'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  /**
   * Reverses the constructor. Order matters: the target is detached first, then its fields are
   * cleared, then the listeners are removed.
   */
  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a later failure in this method leaves the binding
    // marked as used.
    this.target = null;

    // Nulling each view field stops the activity from keeping the view tree alive after unbind,
    // for example while it is being destroyed.
    target.mSwipeRefresh = null;
    target.mAppBar = null;
    target.mTabs = null;
    target.mPager = null;
    target.mProfileMoreInformation = null;
    target.mProfileMoreInformationLoading = null;
    target.mProfileHeaderConstraint = null;
    target.mProfileHeaderConstraintLoading = null;
    target.mProfilePicture = null;
    target.mProfilePictureLoading = null;
    target.mName = null;
    target.mHeadline = null;
    target.mLocation = null;
    target.mTagLine = null;
    target.mDescription = null;
    target.mReadMore = null;
    target.mReadLess = null;
    target.mSwitchPreferences = null;
    target.mPreference = null;
    target.mSeparatorPrivateZone = null;
    target.mPrivateZone = null;
    target.mClose = null;
    target.mShare = null;
    target.mOption = null;
    target.mVisitLayout = null;
    target.mContactLayout = null;
    target.mSeparatorProfile = null;
    target.mToolbarTitle = null;
    target.mCover = null;
    target.mEditProfile = null;
    target.mEditProfileIcon = null;
    target.mMainView = null;
    target.mErrorFallback = null;
    target.mContentLayout = null;
    target.mLayoutError = null;
    target.mLoaderLayout = null;
    target.mLoader = null;
    target.mOtherMemberContact = null;
    target.mAddMember = null;
    target.mSendMessage = null;
    target.mToolbarTop = null;
    target.mToolbar = null;

    // Each anonymous listener holds the final target parameter. Removing it breaks the path from
    // view to activity, and the field is then dropped so this binding holds no views either.
    view7f090467.setOnClickListener(null);
    view7f090467 = null;
    view7f09047b.setOnClickListener(null);
    view7f09047b = null;
    view7f09047a.setOnClickListener(null);
    view7f09047a = null;
    view7f0906b3.setOnClickListener(null);
    view7f0906b3 = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
    view7f09047d.setOnClickListener(null);
    view7f09047d = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f090482.setOnClickListener(null);
    view7f090482 = null;
    view7f090455.setOnClickListener(null);
    view7f090455 = null;
    view7f090458.setOnClickListener(null);
    view7f090458 = null;
    view7f090459.setOnClickListener(null);
    view7f090459 = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f09047c.setOnClickListener(null);
    view7f09047c = null;
  }
}
