/*
 * Finds the yes and no buttons in the dialog's view and routes their clicks to onYesClicked and
 * onNoClicked. It keeps both views so that unbind can detach the listeners, and it binds only
 * once: unbind clears the target, so a second call throws.
 */
package com.elrelio.phoenix.android.modules.notation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

/**
 * ButterKnife binding of the dialog's two answer buttons.
 */
public class NotationDialogFragment_ViewBinding implements Unbinder {
  public NotationDialogFragment target;

  public View view1;

  public View view2;

  @UiThread
  public NotationDialogFragment_ViewBinding(final NotationDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.notation_yes, "method 'onYesClicked'");
    view1 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notation_no, "method 'onNoClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
