/*
 * Connects NewPasswordFragment to its views with Butter Knife. The constructor finds the
 * change-password button, the two password inputs, the rule labels and helper panel, and four
 * show/hide icons. It stores each in the fragment and wires five click handlers to fragment
 * methods. The clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after the fragment's references are cleared. unbind may run only once.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class NewPasswordFragment_ViewBinding implements Unbinder {
  public NewPasswordFragment target;

  /**
   * Views with listeners are held here as well as in the fragment, because unbind nulls the
   * fragment's fields before it removes the listeners.
   */
  public View changePasswordButtonView;

  public View hidePasswordButtonView;

  public View showPasswordButtonView;

  public View confirmHidePasswordButtonView;

  public View confirmShowPasswordButtonView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws during
   * construction, so any layout change must keep all twelve views.
   */
  public NewPasswordFragment_ViewBinding(final NewPasswordFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses: the view is fetched once as a plain View for the listener and
    // cast to Button for the field. castView fails if the layout holds a different widget type.
    view = Utils.findRequiredView(source, R.id.new_password_validate, "field 'mChangePassword' and method 'changePassword'");
    target.mChangePassword = Utils.castView(view, R.id.new_password_validate, "field 'mChangePassword'", Button.class);
    changePasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.new_password_input_password, "field 'mPassword'", AppCompatEditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_new_password_input_password, "field 'mConfirmPassword'", AppCompatEditText.class);
    target.mNbCharacters = Utils.findRequiredViewAsType(source, R.id.minimum_nb_characters, "field 'mNbCharacters'", TextView.class);
    target.mMajCharacter = Utils.findRequiredViewAsType(source, R.id.minimum_maj_character, "field 'mMajCharacter'", TextView.class);
    target.mMinCharacter = Utils.findRequiredViewAsType(source, R.id.minimum_min_character, "field 'mMinCharacter'", TextView.class);
    target.mPasswordHelper = Utils.findRequiredViewAsType(source, R.id.password_helper, "field 'mPasswordHelper'", RelativeLayout.class);
    target.mMinDigit = Utils.findRequiredViewAsType(source, R.id.minimum_digit, "field 'mMinDigit'", TextView.class);
    // Hide and show are two separate views for each input, each with its own click handler, rather
    // than one toggle.
    view = Utils.findRequiredView(source, R.id.new_password_hide_password, "field 'mHidePassword' and method 'hidePassword'");
    target.mHidePassword = Utils.castView(view, R.id.new_password_hide_password, "field 'mHidePassword'", ImageView.class);
    hidePasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hidePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_password_show_password, "field 'mShowPassword' and method 'showPassword'");
    target.mShowPassword = Utils.castView(view, R.id.new_password_show_password, "field 'mShowPassword'", ImageView.class);
    showPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPassword();
      }
    });
    // The confirmation input has its own pair of icons, wired the same way to confirmHidePassword
    // and confirmShowPassword.
    view = Utils.findRequiredView(source, R.id.confirm_new_password_hide_password, "field 'mConfirmHidePassword' and method 'confirmHidePassword'");
    target.mConfirmHidePassword = Utils.castView(view, R.id.confirm_new_password_hide_password, "field 'mConfirmHidePassword'", ImageView.class);
    confirmHidePasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmHidePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_new_password_show_password, "field 'mConfirmShowPassword' and method 'confirmShowPassword'");
    target.mConfirmShowPassword = Utils.castView(view, R.id.confirm_new_password_show_password, "field 'mConfirmShowPassword'", ImageView.class);
    confirmShowPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmShowPassword();
      }
    });
  }

  @Override
  public void unbind() {
    NewPasswordFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangePassword = null;
    target.mPassword = null;
    target.mConfirmPassword = null;
    target.mNbCharacters = null;
    target.mMajCharacter = null;
    target.mMinCharacter = null;
    target.mPasswordHelper = null;
    target.mMinDigit = null;
    target.mHidePassword = null;
    target.mShowPassword = null;
    target.mConfirmHidePassword = null;
    target.mConfirmShowPassword = null;

    // Listeners are removed through the saved views because the fragment's fields are already
    // null. Each anonymous listener holds the fragment, so leaving one attached would keep the
    // fragment reachable from its view.
    changePasswordButtonView.setOnClickListener(null);
    changePasswordButtonView = null;
    hidePasswordButtonView.setOnClickListener(null);
    hidePasswordButtonView = null;
    showPasswordButtonView.setOnClickListener(null);
    showPasswordButtonView = null;
    confirmHidePasswordButtonView.setOnClickListener(null);
    confirmHidePasswordButtonView = null;
    confirmShowPasswordButtonView.setOnClickListener(null);
    confirmShowPasswordButtonView = null;
  }
}
