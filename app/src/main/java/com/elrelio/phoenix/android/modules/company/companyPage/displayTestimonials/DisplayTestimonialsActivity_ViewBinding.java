/*
 * Binds the testimonials activity to its layout. The constructor fills the list, loader and empty
 * view fields and wires the back button to onBackClicked; unbind undoes each step. The content
 * view must already be set, since each lookup is required and fails on a missing id.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up the views of DisplayTestimonialsActivity and clears them again in unbind.
 */
public class DisplayTestimonialsActivity_ViewBinding implements Unbinder {
  public DisplayTestimonialsActivity target;

  public View view_company_testimonials_back;

  @UiThread
  public DisplayTestimonialsActivity_ViewBinding(DisplayTestimonialsActivity target) {
    // With only the activity given, its window's decor view is the root searched for every view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayTestimonialsActivity_ViewBinding(final DisplayTestimonialsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.company_testimonials_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.company_testimonials_loader, "field 'mLoader'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.company_testimonials_empty, "field 'mEmptyView'");
    View view;
    view = Utils.findRequiredView(source, R.id.company_testimonials_back, "method 'onBackClicked'");
    view_company_testimonials_back = view;
    // The debouncing listener ignores further taps until the main thread has run again after a
    // handled tap, so a quick double tap reaches onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayTestimonialsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoader = null;
    target.mEmptyView = null;
    // The back button's listener is cleared too, since it holds the activity and would keep it
    // reachable after unbind.
    view_company_testimonials_back.setOnClickListener(null);
    view_company_testimonials_back = null;
  }
}

