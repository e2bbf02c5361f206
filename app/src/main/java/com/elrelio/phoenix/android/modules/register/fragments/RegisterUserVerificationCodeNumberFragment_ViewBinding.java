/*
 * Connects the SMS code step's layout to its fragment. Four views are looked up and cast into its
 * fields, plus the next button, which is wired to validateCode. The resend view is wired to
 * resendSMS, and both clicks go through debounced listeners. The resend view is only clicked,
 * never stored in the fragment, so this binding keeps its own reference for unbind() to use when
 * detaching the listener.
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
 * Binds the SMS code step's views and its next and resend clicks; unbind() clears them all.
 */
public class RegisterUserVerificationCodeNumberFragment_ViewBinding implements Unbinder {
  public RegisterUserVerificationCodeNumberFragment target;

  public View nextButtonView;

  /**
   * Held only so that unbind() can detach its listener. The fragment has no field for this view.
   */
  public View resendView;

  @UiThread
  public RegisterUserVerificationCodeNumberFragment_ViewBinding(
      final RegisterUserVerificationCodeNumberFragment target, View source) {
    this.target = target;

    View view;
    target.mPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.register_user_verification_code_phone, "field 'mPhoneNumberTv'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.register_user_verification_code, "field 'mCode'", AppCompatEditText.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.register_user_verification_code_error, "field 'mErrorTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // The description names both the field and the click method, so a missing id reports both in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.register_user_verification_code_button_next, "field 'mNextBtn' and method 'validateCode'");
    target.mNextBtn = Utils.castView(view, R.id.register_user_verification_code_button_next, "field 'mNextBtn'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateCode();
      }
    });
    // This view is never cast, so any view type works here. Only its click matters.
    view = Utils.findRequiredView(source, R.id.register_user_verification_code_resend, "method 'resendSMS'");
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendSMS();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterUserVerificationCodeNumberFragment target = this.target;
    // A null target means unbind() has already run. Calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is why CodeTextWatcher checks mErrorTv for null.
    target.mPhoneNumberTv = null;
    target.mCode = null;
    target.mErrorTv = null;
    target.mScrollView = null;
    target.mNextBtn = null;

    // The listeners are detached before the references are dropped, so clicks after unbind()
    // cannot reach the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    resendView.setOnClickListener(null);
    resendView = null;
  }
}
