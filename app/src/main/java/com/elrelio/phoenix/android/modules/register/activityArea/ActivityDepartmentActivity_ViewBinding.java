/*
 * Binds ActivityDepartmentActivity's views. Three fields are looked up by id in the source view
 * and the sector_back click is routed to onBackClicked. Utils.findRequired* throws if an id is
 * missing or has the wrong type. unbind clears the fields and the listener and may run only once.
 */
package com.elrelio.phoenix.android.modules.register.activityArea;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class ActivityDepartmentActivity_ViewBinding implements Unbinder {
  public ActivityDepartmentActivity target;

  public View sectorBackView;

  public ActivityDepartmentActivity_ViewBinding(ActivityDepartmentActivity target) {
    // With no source given, the lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDepartmentActivity_ViewBinding(final ActivityDepartmentActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.sector_rv, "field 'mRv'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredView(source, R.id.sector_list_scroll_back, "field 'mScrollView'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.connection_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    view = Utils.findRequiredView(source, R.id.sector_back, "method 'onBackClicked'");
    sectorBackView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not call
    // onBackClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDepartmentActivity target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mScrollView = null;
    target.mErrorFallback = null;

    sectorBackView.setOnClickListener(null);
    sectorBackView = null;
  }
}
