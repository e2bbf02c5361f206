/*
 * Looks up the notification center's views by id, stores them in the activity's fields and routes
 * clicks on the back view to onBackClicked. The one-argument constructor searches from the
 * window's decor view. unbind clears every field it set and the back listener; a second unbind
 * throws because the target is already null.
 */
package com.elrelio.phoenix.android.modules.notification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

/**
 * ButterKnife binding of the notification center: its list, title, empty state and back button.
 */
public class NotificationCenterActivity_ViewBinding implements Unbinder {
  public NotificationCenterActivity target;

  public View mBackView;

  @UiThread
  public NotificationCenterActivity_ViewBinding(NotificationCenterActivity target) {
    // The decor view holds the whole content, so this works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationCenterActivity_ViewBinding(final NotificationCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.notification_center_cl, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.notification_center_title, "field 'mTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notification_center_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.notification_center_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.notification_center_empty, "field 'mEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notification_center_back, "method 'onBackClicked'");
    mBackView = view;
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
    // Copied to a local so its fields can still be cleared after this.target is set to null.
    NotificationCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
