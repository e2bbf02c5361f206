/*
 * Ties DisplayBenefitsActivity's list, loader, empty view and back button to the views of its
 * layout, and undoes that in unbind. The constructor fills the activity's fields and wires the
 * back button. unbind must come after it and only once, as a second call throws.
 */
package com.elrelio.phoenix.android.modules.list.displayBenefits;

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
 * Looks up the views of DisplayBenefitsActivity and clears them again in unbind.
 */
public class DisplayBenefitsActivity_ViewBinding implements Unbinder {
  public DisplayBenefitsActivity target;

  public View view_display_benefits_back;

  @UiThread
  public DisplayBenefitsActivity_ViewBinding(DisplayBenefitsActivity target) {
    // With no root given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayBenefitsActivity_ViewBinding(final DisplayBenefitsActivity target, View source) {
    this.target = target;

    // Required lookups fail at once if the id is missing from the layout, and the message names
    // the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.display_benefits_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.display_benefits_loader, "field 'mLoader'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.display_benefits_empty, "field 'mEmptyView'");
    View view;
    view = Utils.findRequiredView(source, R.id.display_benefits_back, "method 'onBackClicked'");
    view_display_benefits_back = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onBackClicked once.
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
    DisplayBenefitsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoader = null;
    target.mEmptyView = null;
    view_display_benefits_back.setOnClickListener(null);
    view_display_benefits_back = null;
  }
}

