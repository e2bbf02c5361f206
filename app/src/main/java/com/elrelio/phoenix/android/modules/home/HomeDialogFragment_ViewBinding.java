/*
 * Wires the popup's update and later buttons, found in the fragment's view tree, to
 * onUpdateClicked and onLaterClicked through debouncing listeners. Both views are kept so that
 * unbind can detach their listeners.
 */
package com.elrelio.phoenix.android.modules.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

/**
 * ButterKnife binding of the update popup's two buttons.
 */
public class HomeDialogFragment_ViewBinding implements Unbinder {
  public HomeDialogFragment target;

  public View mUpdateView;

  public View mLaterView;

  @UiThread
  public HomeDialogFragment_ViewBinding(final HomeDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so the popup layout must contain
    // both buttons.
    view = Utils.findRequiredView(source, R.id.home_update_button, "method 'onUpdateClicked'");
    mUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_update_later_button, "method 'onLaterClicked'");
    mLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks a binding that has already been undone. unbind works once, and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mUpdateView.setOnClickListener(null);
    mUpdateView = null;
    mLaterView.setOnClickListener(null);
    mLaterView = null;
  }
}
