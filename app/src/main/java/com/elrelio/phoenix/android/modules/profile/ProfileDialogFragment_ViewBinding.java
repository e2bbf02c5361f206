/*
 * Wires the profile dialog's agree button to the fragment's removePopup method using ButterKnife.
 * The constructor attaches a debounced click listener and keeps the button so that unbind can
 * detach it.
 */
package com.elrelio.phoenix.android.modules.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class ProfileDialogFragment_ViewBinding implements Unbinder {
  public ProfileDialogFragment target;

  public View view7f09043b;

  /**
   * Only a source view is taken, so the caller must pass the dialog's inflated root, which
   * contains popup_agree.
   */
  public ProfileDialogFragment_ViewBinding(final ProfileDialogFragment target, View source) {
    this.target = target;

    View view;
    // No field on the target receives this view; the description names only the method, and the
    // binding's own field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.popup_agree, "method 'removePopup'");
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removePopup();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDialogFragment target = this.target;
    // As with the other bindings, a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its reference to the fragment held by the button.
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
  }
}
