/*
 * Connects the fragment's fields to views in its inflated layout and sends clicks on the back
 * image and the send button to the fragment's handlers. The constructor does every lookup at once,
 * and unbind reverses it; unbind may run once per binding.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class PasswordForgottenFragment_ViewBinding implements Unbinder {
  public PasswordForgottenFragment target;

  public View mBackView;

  public View mSendBtnView;

  @UiThread
  public PasswordForgottenFragment_ViewBinding(final PasswordForgottenFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails at bind time rather than later.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.forgot_password_cl, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forgot_password_back, "field 'mBack' and method 'onBackPressedClick'");
    target.mBack = Utils.castView(view, R.id.forgot_password_back, "field 'mBack'", ImageView.class);
    // Kept so unbind can detach the listener after the fragment field is cleared.
    mBackView = view;
    // Debounced listener, so rapid repeated taps do not each trigger the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedClick();
      }
    });
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.forgot_password_email, "field 'mEmailEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.password_forgotten_send_btn, "field 'mSendBtn' and method 'onSendButtonClicked'");
    target.mSendBtn = Utils.castView(view, R.id.password_forgotten_send_btn, "field 'mSendBtn'", Button.class);
    mSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });
    target.mTextInputError = Utils.findRequiredViewAsType(source, R.id.forgotten_text_input_error, "field 'mTextInputError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordForgottenFragment target = this.target;
    // A second call throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mBack = null;
    target.mEmailEt = null;
    target.mSendBtn = null;
    target.mTextInputError = null;

    // Removing the listeners stops detached views from calling back into the fragment.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSendBtnView.setOnClickListener(null);
    mSendBtnView = null;
  }
}
