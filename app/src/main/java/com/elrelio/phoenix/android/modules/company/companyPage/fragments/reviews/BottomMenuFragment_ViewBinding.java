/*
 * Connects the three sort rows of the bottom menu layout to BottomMenuFragment's handlers, and
 * undoes that link on unbind. The constructor looks up each required view, keeps it in a field and
 * attaches a debouncing listener that calls the matching handler. unbind detaches the listeners
 * and drops every reference, so the views no longer hold the fragment.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class BottomMenuFragment_ViewBinding implements Unbinder {
  public BottomMenuFragment target;

  public View view7f090188;

  public View view7f090492;

  public View view7f09067a;

  public BottomMenuFragment_ViewBinding(final BottomMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout; the quoted text only
    // names the member in that error message.
    view = Utils.findRequiredView(source, R.id.date, "method 'onSortDate'");
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate, "method 'onSortRate'");
    view7f090492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortRate();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_review, "method 'onSortTopReview'");
    view7f09067a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortTopReview();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here rather than touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
    view7f09067a.setOnClickListener(null);
    view7f09067a = null;
  }
}
