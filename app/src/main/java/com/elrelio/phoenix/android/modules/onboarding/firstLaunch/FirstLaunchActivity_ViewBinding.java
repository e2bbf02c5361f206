/*
 * ButterKnife binding for the first-launch activity. It finds the start button in the activity's
 * decor view and attaches a debounced click listener that calls onStartButtonClicked. unbind
 * detaches that listener and drops both references; a second unbind call throws.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLaunch;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class FirstLaunchActivity_ViewBinding implements Unbinder {
  public FirstLaunchActivity target;

  /**
   * Keeps the bound button so unbind can remove its listener.
   */
  public View view7f0905eb;

  @UiThread
  public FirstLaunchActivity_ViewBinding(FirstLaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstLaunchActivity_ViewBinding(final FirstLaunchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks start_button; the quoted text names the method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.start_button, "method 'onStartButtonClicked'");
    view7f0905eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener stops later clicks from reaching the released activity.
    view7f0905eb.setOnClickListener(null);
    view7f0905eb = null;
  }
}
