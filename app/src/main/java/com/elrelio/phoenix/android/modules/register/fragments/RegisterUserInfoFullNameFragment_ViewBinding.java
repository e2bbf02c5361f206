/*
 * Binds the full-name registration fragment's views from an inflated layout into its public
 * fields, and connects three clickable views to the fragment's handler methods. The constructor
 * looks up every view in source and fails if a required id is missing or has the wrong type. It
 * keeps the three clickable views so that unbind can detach their listeners later. unbind may run
 * only once after construction; it nulls the fragment's view fields and this binding's own
 * references, so the fragment stops holding the destroyed view hierarchy.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class RegisterUserInfoFullNameFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bound views. unbind sets it to null, and a second unbind call
   * detects the null and throws.
   */
  public RegisterUserInfoFullNameFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still clear this view's click listener
   * after it has nulled mBirthday.
   */
  public View birthdayView;

  public View locationView;

  public View nextButtonView;

  public RegisterUserInfoFullNameFragment_ViewBinding(final RegisterUserInfoFullNameFragment target,
      View source) {
    this.target = target;

    View view;
    target.mUserFirstName = Utils.findRequiredViewAsType(source, R.id.text_input_edit_firstname, "field 'mUserFirstName'", AppCompatEditText.class);
    target.mUserLastName = Utils.findRequiredViewAsType(source, R.id.text_input_edit_lastname, "field 'mUserLastName'", AppCompatEditText.class);
    target.mUserFirstNameError = Utils.findRequiredViewAsType(source, R.id.register_user_firstname_error, "field 'mUserFirstNameError'", TextView.class);
    target.mUserLastNameError = Utils.findRequiredViewAsType(source, R.id.register_user_lastname_error, "field 'mUserLastNameError'", TextView.class);
    target.mUserBirthdayError = Utils.findRequiredViewAsType(source, R.id.register_user_birthday_error, "field 'mUserBirthdayError'", TextView.class);
    target.mUserCityError = Utils.findRequiredViewAsType(source, R.id.register_user_city_empty, "field 'mUserCityError'", TextView.class);
    // One lookup serves both the field and the click handler, so the found view is cast and then
    // given a listener. The description string names both, so a missing-view error points at each
    // of them.
    view = Utils.findRequiredView(source, R.id.text_input_edit_birthday, "field 'mBirthday' and method 'onBirthdayClicked'");
    target.mBirthday = Utils.castView(view, R.id.text_input_edit_birthday, "field 'mBirthday'", AppCompatEditText.class);
    birthdayView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has
    // finished dispatching, so a rapid double tap calls onBirthdayClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_input_edit_location, "field 'mLocation' and method 'onLocationClicked'");
    target.mLocation = Utils.castView(view, R.id.text_input_edit_location, "field 'mLocation'", AppCompatEditText.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_user_info_button_next, "field 'mNextBtn' and method 'goToRegisterMailPassword'");
    target.mNextBtn = Utils.castView(view, R.id.register_user_info_button_next, "field 'mNextBtn'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRegisterMailPassword();
      }
    });
    target.mParentView = Utils.findRequiredView(source, R.id.scroll_view, "field 'mParentView'");
  }

  @Override
  public void unbind() {
    RegisterUserInfoFullNameFragment target = this.target;
    // Reading target into a local lets the check and the clearing use the same value; a repeated
    // call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserFirstName = null;
    target.mUserLastName = null;
    target.mUserFirstNameError = null;
    target.mUserLastNameError = null;
    target.mUserBirthdayError = null;
    target.mUserCityError = null;
    target.mBirthday = null;
    target.mLocation = null;
    target.mNextBtn = null;
    target.mParentView = null;

    // Listeners are detached before the references are dropped, so these views no longer hold
    // listeners that call back into the fragment.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
