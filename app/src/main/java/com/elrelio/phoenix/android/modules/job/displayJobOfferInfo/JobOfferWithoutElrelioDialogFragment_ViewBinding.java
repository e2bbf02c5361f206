/*
 * ButterKnife binding for the popup's no and yes views. The constructor looks up each view, keeps
 * it in a field and routes its clicks to goToMainScreen or removeAccount on the fragment. unbind
 * later uses those fields to detach the listeners, and may run only once per binding.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class JobOfferWithoutElrelioDialogFragment_ViewBinding implements Unbinder {
  public JobOfferWithoutElrelioDialogFragment target;

  public View view7f09030a;

  public View view7f09030b;

  public JobOfferWithoutElrelioDialogFragment_ViewBinding(
      final JobOfferWithoutElrelioDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks this id. The quoted text names the missing binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.job_offer_popup_no, "method 'goToMainScreen'");
    view7f09030a = view;
    // The debouncing listener ignores repeated taps that arrive while an earlier click is still
    // pending, so each action fires once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToMainScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.job_offer_popup_yes, "method 'removeAccount'");
    view7f09030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.removeAccount();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind call throws instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
  }
}
