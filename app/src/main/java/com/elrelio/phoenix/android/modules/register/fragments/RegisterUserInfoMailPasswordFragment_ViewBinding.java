/*
 * Binds the mail-password fragment's views into its public fields, connects three clickable views
 * to its handlers, and resolves two colors from the layout's context. The constructor fails on any
 * missing or mistyped required view, and keeps the clickable views so unbind can detach their
 * listeners. unbind may run once; it nulls every bound view field on the fragment and this
 * binding's references. The two color ints are not cleared.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class RegisterUserInfoMailPasswordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; nulled by unbind so that a second call throws.
   */
  public RegisterUserInfoMailPasswordFragment target;

  /**
   * Kept separately so unbind can remove the show-password listener after mShowPassword has been
   * nulled.
   */
  public View showPasswordView;

  public View hidePasswordView;

  public View nextButtonView;

  public RegisterUserInfoMailPasswordFragment_ViewBinding(
      final RegisterUserInfoMailPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The show and hide icons are looked up once each and both become clickable, so the fragment
    // can swap their visibility and either tap reaches the matching handler.
    view = Utils.findRequiredView(source, R.id.register_show_password, "field 'mShowPassword' and method 'showPassword'");
    target.mShowPassword = Utils.castView(view, R.id.register_show_password, "field 'mShowPassword'", SimpleDraweeView.class);
    showPasswordView = view;
    // Debouncing drops a second tap that arrives before the first has been dispatched, so the
    // show/hide swap can't run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_hide_password, "field 'mHidePassword' and method 'hidePassword'");
    target.mHidePassword = Utils.castView(view, R.id.register_hide_password, "field 'mHidePassword'", SimpleDraweeView.class);
    hidePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePassword();
      }
    });
    // Plain lookups with a type check; these views get no listeners here, because the fragment
    // itself adds the password listeners in onCreateView.
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.text_input_edit_mail, "field 'mUserEmail'", AppCompatEditText.class);
    target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.text_input_edit_password, "field 'mUserPassword'", AppCompatEditText.class);
    target.mPasswordHelper = Utils.findRequiredViewAsType(source, R.id.password_helper, "field 'mPasswordHelper'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mNbCharacters = Utils.findRequiredViewAsType(source, R.id.minimum_nb_characters, "field 'mNbCharacters'", TextView.class);
    target.mMajCharacter = Utils.findRequiredViewAsType(source, R.id.minimum_maj_character, "field 'mMajCharacter'", TextView.class);
    target.mMinCharacter = Utils.findRequiredViewAsType(source, R.id.minimum_min_character, "field 'mMinCharacter'", TextView.class);
    target.mMinDigit = Utils.findRequiredViewAsType(source, R.id.minimum_digit, "field 'mMinDigit'", TextView.class);
    target.mMailError = Utils.findRequiredViewAsType(source, R.id.register_mail_error, "field 'mMailError'", TextView.class);
    target.mPasswordError = Utils.findRequiredViewAsType(source, R.id.register_password_error, "field 'mPasswordError'", TextView.class);
    // The description names both the field and onNext, so a missing Next button reports both uses.
    view = Utils.findRequiredView(source, R.id.register_user_mail_button_next, "field 'mNextBtn' and method 'onNext'");
    target.mNextBtn = Utils.castView(view, R.id.register_user_mail_button_next, "field 'mNextBtn'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });

    // Colors are read once from the source view's context at bind time, so the fragment's
    // requirement methods can recolor text without looking up resources.
    Context context = source.getContext();
    target.mWhite = ContextCompat.getColor(context, R.color.white);
    // mTransparent takes this color resource, and resetPasswordRequirementError applies it to all
    // four rule labels.
    target.mTransparent = ContextCompat.getColor(context, R.color.susan_storm);
  }

  @Override
  public void unbind() {
    RegisterUserInfoMailPasswordFragment target = this.target;
    // Copying target into a local before nulling it lets the rest of unbind clear fields on the
    // fragment while this.target already marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowPassword = null;
    target.mHidePassword = null;
    target.mUserEmail = null;
    target.mUserPassword = null;
    target.mPasswordHelper = null;
    target.mScrollView = null;
    target.mNbCharacters = null;
    target.mMajCharacter = null;
    target.mMinCharacter = null;
    target.mMinDigit = null;
    target.mMailError = null;
    target.mPasswordError = null;
    target.mNextBtn = null;

    // Listeners are removed from the views before the references are dropped, so these views stop
    // calling into the fragment.
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    hidePasswordView.setOnClickListener(null);
    hidePasswordView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
