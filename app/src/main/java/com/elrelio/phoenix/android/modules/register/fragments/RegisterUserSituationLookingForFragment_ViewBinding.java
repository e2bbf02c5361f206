/*
 * Binds RegisterUserSituationLookingForFragment to its layout. The department input becomes both
 * the mDepartment field and a click target for onSectorClicked. The error label and main layout
 * are assigned to fields, and the next button calls onContinueClicked. unbind clears the three
 * fields, removes both listeners and can run only once.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class RegisterUserSituationLookingForFragment_ViewBinding implements Unbinder {
  public RegisterUserSituationLookingForFragment target;

  public View view7f090506;

  public View view7f0904f9;

  @UiThread
  public RegisterUserSituationLookingForFragment_ViewBinding(final RegisterUserSituationLookingForFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an AppCompatEditText before assigning it.
    view = Utils.findRequiredView(source, R.id.register_working_at_function_input, "field 'mDepartment' and method 'onSectorClicked'");
    target.mDepartment = Utils.castView(view, R.id.register_working_at_function_input, "field 'mDepartment'", AppCompatEditText.class);
    // Kept so unbind can detach the department input's listener; view7f0904f9 does the same for
    // the next button.
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSectorClicked();
      }
    });
    target.mError = Utils.findRequiredViewAsType(source, R.id.register_working_at_function_error, "field 'mError'", TextView.class);
    // Assigned as a plain View with no type check, since the field is declared as View.
    target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    view = Utils.findRequiredView(source, R.id.register_user_situation_working_at_button_next, "method 'onContinueClicked'");
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterUserSituationLookingForFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than dereferencing
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartment = null;
    target.mError = null;
    target.mMainLayout = null;

    view7f090506.setOnClickListener(null);
    view7f090506 = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
  }
}
