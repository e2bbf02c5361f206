/*
 * Binds RegisterUserSituationFragment to its inflated layout. The constructor looks up the
 * description text view and four option views in source. It stores each option view in a field and
 * gives it a DebouncingOnClickListener that calls the matching go-to method on the target. unbind
 * reverses this once: it clears the target's field, removes each listener and drops each stored
 * view, and a second call throws because target is already null.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class RegisterUserSituationFragment_ViewBinding implements Unbinder {
  public RegisterUserSituationFragment target;

  /**
   * Kept so unbind can remove the listener from the working-at option view; the three fields below
   * do the same for the looking-for, student and entrepreneur views.
   */
  public View view7f0904e1;

  public View view7f0904df;

  public View view7f0904e0;

  public View view7f0904de;

  @UiThread
  public RegisterUserSituationFragment_ViewBinding(final RegisterUserSituationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when no view with that id is found or it has another type, and
    // the quoted text names the field in the error.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.register_situation_description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_situation_working_at, "method 'goToWorkingAt'");
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToWorkingAt();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_situation_looking_for, "method 'goToLookingFor'");
    view7f0904df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLookingFor();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_situation_student, "method 'goToStudent'");
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToStudent();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_situation_entrepreneur, "method 'goToEntrepreneur'");
    view7f0904de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToEntrepreneur();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterUserSituationFragment target = this.target;
    // target also serves as the bound flag. It is nulled before anything else, so a repeated
    // unbind throws here instead of touching fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;

    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f0904df.setOnClickListener(null);
    view7f0904df = null;
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
  }
}
