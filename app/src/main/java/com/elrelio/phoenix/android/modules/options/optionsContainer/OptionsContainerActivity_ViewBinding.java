/*
 * Wires the back control of the options container activity to its goBack method, and removes that
 * wiring on unbind.
 */
package com.elrelio.phoenix.android.modules.options.optionsContainer;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class OptionsContainerActivity_ViewBinding implements Unbinder {
  public OptionsContainerActivity target;

  public View view7f090413;

  @UiThread
  public OptionsContainerActivity_ViewBinding(OptionsContainerActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionsContainerActivity_ViewBinding(OptionsContainerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the debouncing listener drops
    // clicks that follow too quickly.
    view = Utils.findRequiredView(source, R.id.option_back, "method 'goBack'");
    view7f090413 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.goBack();
          }
        });
  }

  @Override
  public void unbind() {
    // Unbinding twice is an error, signalled by this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090413.setOnClickListener(null);
    view7f090413 = null;
  }
}
