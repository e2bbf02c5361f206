/*
 * Binds a StartFragment to its layout by filling the background, scroll container, status-button
 * row and next-button fields. It wires debounced clicks on next_button to onNextClicked and on
 * convention_button to showRespectConvention. unbind clears those four fields, detaches both
 * listeners, and throws if the binding was already cleared.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class StartFragment_ViewBinding implements Unbinder {
  public StartFragment target;

  public View view7f0903ee;

  public View view7f090163;

  public StartFragment_ViewBinding(final StartFragment target, View source) {
    this.target = target;

    View view;
    target.mBackground = Utils.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mContentScroll = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'mContentScroll'", ConstraintLayout.class);
    target.mStatusButtons = Utils.findRequiredViewAsType(source, R.id.status_buttons, "field 'mStatusButtons'", LinearLayout.class);
    // next_button is fetched once as a View, then cast to Button for mNextButton, and the same
    // View gets the listener. A missing id or a view that is not a Button throws here.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'mNextButton' and method 'onNextClicked'");
    target.mNextButton = Utils.castView(view, R.id.next_button, "field 'mNextButton'", Button.class);
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
    // Only a click target with no field.
    view = Utils.findRequiredView(source, R.id.convention_button, "method 'showRespectConvention'");
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showRespectConvention();
      }
    });
  }

  @Override
  public void unbind() {
    StartFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mContentScroll = null;
    target.mStatusButtons = null;
    target.mNextButton = null;

    // The listeners hold the fragment through the captured target, so they are cleared along with
    // the stored views.
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
