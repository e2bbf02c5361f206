/*
 * Connects the layout of the phone-number registration step to its fragment. The constructor looks
 * up five required views by id, casts them into the fragment's fields, and attaches debounced
 * click listeners that call onClickCountrySelector and validatePhoneNumber. The two clickable
 * views are also kept here so that unbind() can detach their listeners. The constructor must run
 * before the fragment reads those fields, and unbind() may run only once.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

/**
 * Binds the phone step's views, its country selector and next clicks; unbind() clears them all.
 */
public class RegisterUserValidationPhoneNumberFragment_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until unbind(). unbind() uses null to detect that it
   * is being called a second time.
   */
  public RegisterUserValidationPhoneNumberFragment target;

  public View countrySelectorView;

  public View nextButtonView;

  @UiThread
  public RegisterUserValidationPhoneNumberFragment_ViewBinding(
      final RegisterUserValidationPhoneNumberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted text names both the
    // field and the method in the exception message.
    view = Utils.findRequiredView(source, R.id.register_user_validation_phone_country_selector, "field 'mCountrySelector' and method 'onClickCountrySelector'");
    // castView throws if the view is not a TextView, so changing the selector's type in the layout
    // fails here, at bind time.
    target.mCountrySelector = Utils.castView(view, R.id.register_user_validation_phone_country_selector, "field 'mCountrySelector'", TextView.class);
    countrySelectorView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // runs onClickCountrySelector only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountrySelector();
      }
    });
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.register_user_validation_phone_number_error, "field 'mErrorTv'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.register_user_validation_phone_number, "field 'mPhoneNumber'", AppCompatEditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.register_user_validation_phone_button_next, "field 'mNextBtn' and method 'validatePhoneNumber'");
    target.mNextBtn = Utils.castView(view, R.id.register_user_validation_phone_button_next, "field 'mNextBtn'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validatePhoneNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterUserValidationPhoneNumberFragment target = this.target;
    // A second call to unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountrySelector = null;
    target.mErrorTv = null;
    target.mPhoneNumber = null;
    target.mScrollView = null;
    target.mNextBtn = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // hold callbacks into the released fragment.
    countrySelectorView.setOnClickListener(null);
    countrySelectorView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
