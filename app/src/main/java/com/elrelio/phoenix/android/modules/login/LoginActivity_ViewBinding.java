/*
 * Binds LoginActivity's login screen with ButterKnife: the constructor finds each required view
 * under a root view, stores it in the activity's fields, and attaches debounced click listeners
 * that forward taps to activity methods. Views that get a listener are also kept in this class's
 * view fields so unbind can detach them. The layout must already be in place when the binding is
 * built, and unbind must be called at most once, after which the activity holds no bound views and
 * the listeners are gone.
 */
package com.elrelio.phoenix.android.modules.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ProgressButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  public LoginActivity target;

  /**
   * Each view field holds one view that received a click listener, this one the forgot-password
   * text, so unbind can remove that listener later.
   */
  public View view7f09037f;

  public View view7f09038c;

  public View view7f090382;

  public View view7f090022;

  public View view7f090023;

  public View view7f090024;

  public View view7f09037d;

  public View view7f09037b;

  public View view7f0905b0;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first;
    // otherwise the lookups fail with an IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text only names the
    // field in that error message.
    target.mLoginLayout = Utils.findRequiredView(source, R.id.login_main_layout, "field 'mLoginLayout'");
    target.mLoginHeader = Utils.findRequiredView(source, R.id.login_header, "field 'mLoginHeader'");
    // findRequiredViewAsType also checks the class, failing if the layout holds a different widget
    // type at this id.
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.text_input_edit_mail, "field 'mUserEmail'", AppCompatEditText.class);
    target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.text_input_edit_password, "field 'mUserPassword'", AppCompatEditText.class);
    // This view gets both a field and a click handler, so it is looked up once and cast
    // separately; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.login_forgot_password, "field 'mUserForgotPassword' and method 'onClickForgotPasswordButton'");
    target.mUserForgotPassword = Utils.castView(view, R.id.login_forgot_password, "field 'mUserForgotPassword'", TextView.class);
    view7f09037f = view;
    // DebouncingOnClickListener drops a click that arrives before its debounce resets, so a rapid
    // double tap calls onClickForgotPasswordButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgotPasswordButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_show_password, "field 'mShowPassword' and method 'showPassword'");
    target.mShowPassword = Utils.castView(view, R.id.login_show_password, "field 'mShowPassword'", SimpleDraweeView.class);
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_hide_password, "field 'mHidePassword' and method 'hidePassword'");
    target.mHidePassword = Utils.castView(view, R.id.login_hide_password, "field 'mHidePassword'", SimpleDraweeView.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hidePassword();
      }
    });
    // The host selector group, its three radio buttons and the local host views get fields but no
    // listener here.
    target.mLoginHostSelect = Utils.findRequiredViewAsType(source, R.id.login_host_select, "field 'mLoginHostSelect'", RadioGroup.class);
    target.mLoginProdRadio = Utils.findRequiredViewAsType(source, R.id.login_prod_radio_button, "field 'mLoginProdRadio'", RadioButton.class);
    target.mLoginDemoRadio = Utils.findRequiredViewAsType(source, R.id.login_demo_radio_button, "field 'mLoginDemoRadio'", RadioButton.class);
    target.mLoginLocalRadio = Utils.findRequiredViewAsType(source, R.id.login_local_radio_button, "field 'mLoginLocalRadio'", RadioButton.class);
    target.mLoginLocalLayout = Utils.findRequiredViewAsType(source, R.id.login_local_host_layout, "field 'mLoginLocalLayout'", RelativeLayout.class);
    target.mLoginLocalEdit = Utils.findRequiredViewAsType(source, R.id.login_local_host_edit, "field 'mLoginLocalEdit'", EditText.class);
    target.mLoginLocalButton = Utils.findRequiredViewAsType(source, R.id.login_validate_local, "field 'mLoginLocalButton'", Button.class);
    target.mAccountChoserLl = Utils.findRequiredViewAsType(source, R.id.account_choser_ll, "field 'mAccountChoserLl'", LinearLayout.class);
    // The three account buttons share onAccountButtonClicked and pass the tapped view v, so the
    // handler tells them apart by which view it receives.
    view = Utils.findRequiredView(source, R.id.account_1, "field 'mAccount1' and method 'onAccountButtonClicked'");
    target.mAccount1 = Utils.castView(view, R.id.account_1, "field 'mAccount1'", Button.class);
    view7f090022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_2, "field 'mAccount2' and method 'onAccountButtonClicked'");
    target.mAccount2 = Utils.castView(view, R.id.account_2, "field 'mAccount2'", Button.class);
    view7f090023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_3, "field 'mAccount3' and method 'onAccountButtonClicked'");
    target.mAccount3 = Utils.castView(view, R.id.account_3, "field 'mAccount3'", Button.class);
    view7f090024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountButtonClicked(v);
      }
    });
    target.mSnackAttach = Utils.findRequiredViewAsType(source, R.id.snack_attach, "field 'mSnackAttach'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.login_connect_button, "field 'mLoginButton' and method 'onClick'");
    // Typed as ProgressButton, the app's own widget, so the cast fails if the layout puts a plain
    // Button at this id.
    target.mLoginButton = Utils.castView(view, R.id.login_connect_button, "field 'mLoginButton'", ProgressButton.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mEmailError = Utils.findRequiredViewAsType(source, R.id.email_error_message, "field 'mEmailError'", TextView.class);
    // The back and signup views are only wired to handlers and get no field on the activity, so
    // view7f09037b and view7f0905b0 are the only references kept to them here.
    view = Utils.findRequiredView(source, R.id.login_back, "method 'goToWelcome'");
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToWelcome();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup, "method 'signup'");
    view7f0905b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signup();
      }
    });
  }

  /**
   * Clears target first and throws if it is already null, so a second unbind fails fast instead of
   * touching released views.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; code that reads these
    // fields after unbind sees null.
    target.mLoginLayout = null;
    target.mLoginHeader = null;
    target.mUserEmail = null;
    target.mUserPassword = null;
    target.mUserForgotPassword = null;
    target.mShowPassword = null;
    target.mHidePassword = null;
    target.mLoginHostSelect = null;
    target.mLoginProdRadio = null;
    target.mLoginDemoRadio = null;
    target.mLoginLocalRadio = null;
    target.mLoginLocalLayout = null;
    target.mLoginLocalEdit = null;
    target.mLoginLocalButton = null;
    target.mAccountChoserLl = null;
    target.mAccount1 = null;
    target.mAccount2 = null;
    target.mAccount3 = null;
    target.mSnackAttach = null;
    target.mLoginButton = null;
    target.mEmailError = null;

    // The listeners are anonymous classes capturing target, so detaching them stops the views from
    // keeping the activity reachable; each view field is then cleared.
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f090022.setOnClickListener(null);
    view7f090022 = null;
    view7f090023.setOnClickListener(null);
    view7f090023 = null;
    view7f090024.setOnClickListener(null);
    view7f090024 = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f0905b0.setOnClickListener(null);
    view7f0905b0 = null;
  }
}
