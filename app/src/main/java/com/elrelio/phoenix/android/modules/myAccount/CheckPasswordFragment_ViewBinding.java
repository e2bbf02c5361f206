/*
 * Connects the views of a password-check screen to a CheckPasswordFragment and clears them again.
 * The constructor looks up each required view under the given root, stores typed references in the
 * fragment's fields and attaches debounced click listeners that call hidePassword, showPassword,
 * checkPassword and openDialogOfDeconnection. The four View fields keep the clickable views so
 * unbind can detach their listeners later. unbind may run only once after construction, because a
 * second call finds target null and throws.
 */
package com.elrelio.phoenix.android.modules.myAccount;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class CheckPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the already-unbound flag checked there.
   */
  public CheckPasswordFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three View fields play
   * the same role for their views.
   */
  public View view7f0900bb;

  public View view7f0900bf;

  public View view7f0900be;

  public View view7f0900ba;

  public CheckPasswordFragment_ViewBinding(final CheckPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.check_password_hide_password, "field 'mHidePassword' and method 'hidePassword'");
    target.mHidePassword = Utils.castView(view, R.id.check_password_hide_password, "field 'mHidePassword'", ImageView.class);
    view7f0900bb = view;
    // The debounced listener collapses rapid repeated taps into one call, so hidePassword is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.hidePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_password_show_password, "field 'mShowPassword' and method 'showPassword'");
    target.mShowPassword = Utils.castView(view, R.id.check_password_show_password, "field 'mShowPassword'", ImageView.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showPassword();
      }
    });
    // The password input gets a field but no listener, so it needs no View field for unbind.
    target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.check_password_input_password, "field 'mUserPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.check_password_next, "field 'mNextButton' and method 'checkPassword'");
    target.mNextButton = Utils.castView(view, R.id.check_password_next, "field 'mNextButton'", Button.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkPassword();
      }
    });
    target.mPasswordErrorMessage = Utils.findRequiredViewAsType(source, R.id.check_password_error_message, "field 'mPasswordErrorMessage'", TextView.class);
    // The forgot-password label is bound only for its click and is not stored in any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.check_password_forgot_password_label, "method 'openDialogOfDeconnection'");
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openDialogOfDeconnection();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target is already nulled.
    CheckPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHidePassword = null;
    target.mShowPassword = null;
    target.mUserPassword = null;
    target.mNextButton = null;
    target.mPasswordErrorMessage = null;

    // Removing each listener drops the anonymous listener's hold on the fragment, which it
    // captured in the constructor.
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
  }
}
