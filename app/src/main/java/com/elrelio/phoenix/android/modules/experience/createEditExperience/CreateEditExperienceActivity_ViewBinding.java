/*
 * ButterKnife binding that connects the create/edit experience activity to its layout. The
 * constructor looks up each required view in the source, casts it, stores it on the activity and
 * attaches click listeners that call activity methods. unbind() reverses this by nulling the
 * activity fields and detaching every listener. The view… fields keep each view that received a
 * listener so unbind() can reach it. Calls must come in order: bind once, then unbind at most
 * once.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class CreateEditExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set on binding and nulled on unbind. A null value is what marks the bindings as already
   * cleared.
   */
  public CreateEditExperienceActivity target;

  /**
   * This field and the eight that follow each keep one view that received a click listener. They
   * hold their own references because the back button gets a listener but has no field on the
   * activity.
   */
  public View view7f0901e2;

  public View view7f0901da;

  public View view7f0901e7;

  public View view7f0901ef;

  public View view7f0901e3;

  public View view7f0901e0;

  public View view7f0901d5;

  public View view7f0901b0;

  public View view7f0901d6;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups throw.
   */
  public CreateEditExperienceActivity_ViewBinding(CreateEditExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to call back into the
   * activity.
   */
  public CreateEditExperienceActivity_ViewBinding(final CreateEditExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type. The quoted text names the field in that message.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mEditExperienceFunction = Utils.findRequiredViewAsType(source, R.id.edit_experience_function, "field 'mEditExperienceFunction'", AutoCompleteTextView.class);
    target.mEditExperienceEnterprise = Utils.findRequiredViewAsType(source, R.id.edit_experience_enterprise, "field 'mEditExperienceEnterprise'", AutoCompleteTextView.class);
    target.mEditExperienceDescription = Utils.findRequiredViewAsType(source, R.id.edit_experience_description, "field 'mEditExperienceDescription'", AppCompatEditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootView'", ConstraintLayout.class);
    // Views that need both a field and a listener are fetched once with findRequiredView and then
    // cast, so the same instance gets the listener. The message names both the field and the
    // method to show which binding failed.
    view = Utils.findRequiredView(source, R.id.edit_experience_start_enterprise, "field 'mEditExperienceStartEnterprise' and method 'setStartDateEnterprise'");
    target.mEditExperienceStartEnterprise = Utils.castView(view, R.id.edit_experience_start_enterprise, "field 'mEditExperienceStartEnterprise'", AppCompatEditText.class);
    view7f0901e2 = view;
    // DebouncingOnClickListener drops a second click that lands before the first one's re-enable
    // is posted, so a quick double tap opens the start-date action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setStartDateEnterprise();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_experience_end_enterprise, "field 'mEditExperienceEndEnterprise' and method 'setEndDateEnterprise'");
    target.mEditExperienceEndEnterprise = Utils.castView(view, R.id.edit_experience_end_enterprise, "field 'mEditExperienceEndEnterprise'", AppCompatEditText.class);
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setEndDateEnterprise();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_occupation_type, "field 'mEditOccupationType' and method 'onOcuppationTypeClicked'");
    target.mEditOccupationType = Utils.castView(view, R.id.edit_occupation_type, "field 'mEditOccupationType'", AppCompatEditText.class);
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOcuppationTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sector, "field 'mEditSector' and method 'onSectorClicked'");
    target.mEditSector = Utils.castView(view, R.id.edit_sector, "field 'mEditSector'", AppCompatEditText.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSectorClicked();
      }
    });
    // The still-working checkbox triggers on click, not on a checked-state change, so a state
    // change made in code does not call displaySaveButton.
    view = Utils.findRequiredView(source, R.id.edit_experience_still_working, "field 'mStillWorking' and method 'displaySaveButton'");
    target.mStillWorking = Utils.castView(view, R.id.edit_experience_still_working, "field 'mStillWorking'", CheckBox.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.displaySaveButton();
      }
    });
    target.mLinearLayoutEndDatePosition = Utils.findRequiredViewAsType(source, R.id.ll_end_date_position, "field 'mLinearLayoutEndDatePosition'", LinearLayout.class);
    // The manager checkbox shares displaySaveButton with the still-working checkbox, so both
    // toggles refresh the save button the same way.
    view = Utils.findRequiredView(source, R.id.edit_experience_responsability, "field 'mIsManager' and method 'displaySaveButton'");
    target.mIsManager = Utils.castView(view, R.id.edit_experience_responsability, "field 'mIsManager'", CheckBox.class);
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.displaySaveButton();
      }
    });
    // The add/save button routes to goToExperienceListWithSaveInformations. Debouncing keeps one
    // tap from starting two saves.
    view = Utils.findRequiredView(source, R.id.edit_experience_add, "field 'mAddEditExperience' and method 'goToExperienceListWithSaveInformations'");
    target.mAddEditExperience = Utils.castView(view, R.id.edit_experience_add, "field 'mAddEditExperience'", TextView.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToExperienceListWithSaveInformations();
      }
    });
    target.mFunctionTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_fonction, "field 'mFunctionTextInputLayout'", TextInputLayout.class);
    target.mEnterpriseTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_enterprise, "field 'mEnterpriseTextInputLayout'", TextInputLayout.class);
    target.mStartDateEmtpyError = Utils.findRequiredViewAsType(source, R.id.date_start_empty_error, "field 'mStartDateEmtpyError'", TextView.class);
    target.mEndDateEmtpyError = Utils.findRequiredViewAsType(source, R.id.date_end_empty_error, "field 'mEndDateEmtpyError'", TextView.class);
    // The delete view calls deleteExperience on the activity.
    view = Utils.findRequiredView(source, R.id.delete_experience, "field 'mDeleteExperience' and method 'deleteExperience'");
    target.mDeleteExperience = Utils.castView(view, R.id.delete_experience, "field 'mDeleteExperience'", TextView.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteExperience();
      }
    });
    target.mEnterpriseError = Utils.findRequiredViewAsType(source, R.id.edit_experience_enterprise_error, "field 'mEnterpriseError'", TextView.class);
    target.mFunctionError = Utils.findRequiredViewAsType(source, R.id.edit_experience_function_error, "field 'mFunctionError'", TextView.class);
    target.mSectorError = Utils.findRequiredViewAsType(source, R.id.edit_experience_sector_error, "field 'mSectorError'", TextView.class);
    target.mOccupationError = Utils.findRequiredViewAsType(source, R.id.edit_experience_occupation_type_error, "field 'mOccupationError'", TextView.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", ConstraintLayout.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LottieAnimationView.class);
    // The back view is bound only for its click handler. No activity field receives it, and its
    // reference exists only in the view… field for unbind.
    view = Utils.findRequiredView(source, R.id.edit_experience_back, "method 'goToExperienceListWithoutSave'");
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToExperienceListWithoutSave();
      }
    });
  }

  /**
   * Must run at most once. A second call hits the null target and throws.
   */
  @Override
  public void unbind() {
    CreateEditExperienceActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled, so
    // a reentrant call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the view tree once unbinding is done.
    target.mSwipeRefresh = null;
    target.mEditExperienceFunction = null;
    target.mEditExperienceEnterprise = null;
    target.mEditExperienceDescription = null;
    target.mRootView = null;
    target.mEditExperienceStartEnterprise = null;
    target.mEditExperienceEndEnterprise = null;
    target.mEditOccupationType = null;
    target.mEditSector = null;
    target.mStillWorking = null;
    target.mLinearLayoutEndDatePosition = null;
    target.mIsManager = null;
    target.mAddEditExperience = null;
    target.mFunctionTextInputLayout = null;
    target.mEnterpriseTextInputLayout = null;
    target.mStartDateEmtpyError = null;
    target.mEndDateEmtpyError = null;
    target.mDeleteExperience = null;
    target.mEnterpriseError = null;
    target.mFunctionError = null;
    target.mSectorError = null;
    target.mOccupationError = null;
    target.mErrorFallback = null;
    target.mLayoutContent = null;
    target.mLoader = null;

    // Listeners are removed because each one captures target. Left attached, the views would keep
    // the activity reachable after unbinding.
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
  }
}
