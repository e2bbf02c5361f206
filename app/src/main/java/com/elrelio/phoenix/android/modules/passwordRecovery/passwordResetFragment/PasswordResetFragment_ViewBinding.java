/*
 * Connects the reset fragment to its layout. The constructor looks up each required view by id,
 * casts it into the fragment's fields and wires the send button's click to onSendButtonClicked,
 * and unbind reverses all of it. The fragment stores this binding as mUnbinder.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

/**
 * ButterKnife binding that looks up the fragment's views and wires the send click.
 */
public class PasswordResetFragment_ViewBinding implements Unbinder {
  public PasswordResetFragment target;

  /**
   * Kept so that unbind can remove the click listener after target.mSendBtn has been cleared.
   */
  public View mSendBtnView;

  @UiThread
  public PasswordResetFragment_ViewBinding(final PasswordResetFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here with a message naming the field, so the
    // layout and these fields must change together.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.password_reset_cl, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_reset_password, "field 'mPasswordEt'", AppCompatEditText.class);
    target.mConfirmationEt = Utils.findRequiredViewAsType(source, R.id.password_reset_confirmation, "field 'mConfirmationEt'", AppCompatEditText.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.password_reset_error, "field 'mErrorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_reset_send_btn, "field 'mSendBtn' and method 'onSendButtonClicked'");
    target.mSendBtn = Utils.castView(view, R.id.password_reset_send_btn, "field 'mSendBtn'", Button.class);
    mSendBtnView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, which limits double submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordResetFragment target = this.target;
    // A second unbind on the same binding throws, so each binding must be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mPasswordEt = null;
    target.mConfirmationEt = null;
    target.mErrorTv = null;
    target.mSendBtn = null;

    mSendBtnView.setOnClickListener(null);
    mSendBtnView = null;
  }
}
