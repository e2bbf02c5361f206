/*
 * Connects the dialog's yes_button to onOkClicked with a DebouncingOnClickListener, which ignores
 * rapid repeat taps. unbind removes the listener and drops the target, and throws
 * IllegalStateException if called twice.
 */
package com.elrelio.phoenix.android.modules.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class NotificationInProgressDialogFragment_ViewBinding implements Unbinder {
  public NotificationInProgressDialogFragment target;

  public View view7f0906d5;

  @UiThread
  public NotificationInProgressDialogFragment_ViewBinding(final NotificationInProgressDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks yes_button, with the bound method named in the message.
    view = Utils.findRequiredView(source, R.id.yes_button, "method 'onOkClicked'");
    view7f0906d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
  }
}
