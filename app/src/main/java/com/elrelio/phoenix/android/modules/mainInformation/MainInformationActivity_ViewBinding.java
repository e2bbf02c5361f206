/*
 * Connects a MainInformationActivity to its layout: the constructor looks up each required view by
 * id, stores it in the activity's fields, and wires four click targets to activity methods through
 * debouncing listeners. Views that get listeners are also kept in fields here, so unbind can
 * detach them later. unbind reverses this work once: it clears the activity's view fields and the
 * listeners, then drops the target so that a second call fails.
 */
package com.elrelio.phoenix.android.modules.mainInformation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class MainInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public MainInformationActivity target;

  /**
   * Each of these four fields holds a view that was given a click listener, kept only so unbind
   * can remove that listener.
   */
  public View view7f090399;

  public View view7f090398;

  public View view7f090397;

  public View view7f0903a1;

  @UiThread
  public MainInformationActivity_ViewBinding(MainInformationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainInformationActivity_ViewBinding(final MainInformationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup keeps the raw View for the listener,
    // while castView types it for the field.
    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.main_information_ll, "field 'mRootView'", ConstraintLayout.class);
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.main_information_profile_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.main_information_first_name, "field 'mFirstName'", AppCompatEditText.class);
    target.mFirstNameLayout = Utils.findRequiredViewAsType(source, R.id.text_input_first_name, "field 'mFirstNameLayout'", TextInputLayout.class);
    target.mLastNameLayout = Utils.findRequiredViewAsType(source, R.id.text_input_last_name, "field 'mLastNameLayout'", TextInputLayout.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.main_information_last_name, "field 'mLastName'", AppCompatEditText.class);
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.main_information_function, "field 'mFunction'", AppCompatEditText.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.main_information_current_location, "field 'mCurrentLocation' and method 'onLocationClicked'");
    target.mCurrentLocation = Utils.castView(view, R.id.main_information_current_location, "field 'mCurrentLocation'", AppCompatEditText.class);
    view7f090399 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onLocationClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    target.mTagSpinner = Utils.findRequiredViewAsType(source, R.id.main_information_tagline, "field 'mTagSpinner'", Spinner.class);
    target.mPremiumTagline = Utils.findRequiredViewAsType(source, R.id.main_information_premium_tagline, "field 'mPremiumTagline'", EditText.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.main_information_summary, "field 'mSummary'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.main_information_birthday, "field 'mBirthday' and method 'setStartDateEnterprise'");
    target.mBirthday = Utils.castView(view, R.id.main_information_birthday, "field 'mBirthday'", AppCompatEditText.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartDateEnterprise();
      }
    });
    target.mHideLastName = Utils.findRequiredViewAsType(source, R.id.main_information_anonymous, "field 'mHideLastName'", CheckBox.class);
    target.mSexSpinner = Utils.findRequiredViewAsType(source, R.id.main_information_sex, "field 'mSexSpinner'", Spinner.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LottieAnimationView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", ConstraintLayout.class);
    // The back and save buttons bind only a method, so the view is stored for unbinding but no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.main_information_back, "method 'exitWithoutChange'");
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitWithoutChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_information_save, "method 'saveAndExit'");
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAndExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainInformationActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mProfilePicture = null;
    target.mFirstName = null;
    target.mFirstNameLayout = null;
    target.mLastNameLayout = null;
    target.mLastName = null;
    target.mFunction = null;
    target.mCurrentLocation = null;
    target.mTagSpinner = null;
    target.mPremiumTagline = null;
    target.mSummary = null;
    target.mBirthday = null;
    target.mHideLastName = null;
    target.mSexSpinner = null;
    target.mErrorFallback = null;
    target.mLoader = null;
    target.mContentLayout = null;

    // Listeners are removed through the stored views rather than the activity fields, because back
    // and save have no field on the activity.
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
  }
}
