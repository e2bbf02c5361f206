/*
 * Binds the list, error view and scroll view of CompanySectorActivity to its fields and routes the
 * back control's clicks to onBackClicked. The binding keeps the back view so unbind can remove its
 * listener later. unbind nulls the fields and may be called only once.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany.companySectors;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class CompanySectorActivity_ViewBinding implements Unbinder {
  public CompanySectorActivity target;

  public View sectorBackView;

  @UiThread
  public CompanySectorActivity_ViewBinding(CompanySectorActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySectorActivity_ViewBinding(final CompanySectorActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.sector_rv, "field 'mRv'", RecyclerView.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    View view;
    // The string is only used in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.sector_back, "method 'onBackClicked'");
    sectorBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next pass
    // of the main thread, so a quick double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mErrorFallback = null;
    target.mScrollView = null;

    // Removing the listener drops the anonymous class, which holds the target.
    sectorBackView.setOnClickListener(null);
    sectorBackView = null;
  }
}
