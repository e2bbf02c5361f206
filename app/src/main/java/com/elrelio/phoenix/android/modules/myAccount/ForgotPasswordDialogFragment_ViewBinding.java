/*
 * Attaches debounced click handlers to the two buttons of a forgot-password dialog, one calling
 * goToPasswordRecovery and one calling removePopUp, and detaches them in unbind. No fragment
 * fields are assigned, so only the two clicked views are stored.
 */
package com.elrelio.phoenix.android.modules.myAccount;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class ForgotPasswordDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws.
   */
  public ForgotPasswordDialogFragment target;

  public View view7f0901a1;

  public View view7f0901a2;

  public ForgotPasswordDialogFragment_ViewBinding(final ForgotPasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.passwordRecoveryRecoverButton, "method 'goToPasswordRecovery'");
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToPasswordRecovery();
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordRecoveryCancelButton, "method 'removePopUp'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.removePopUp();
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, no local copy is taken, since no target fields need clearing.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
  }
}
