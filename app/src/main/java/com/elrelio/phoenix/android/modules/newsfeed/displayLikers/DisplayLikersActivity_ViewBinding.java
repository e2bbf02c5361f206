/*
 * Binds DisplayLikersActivity's list and error views and sends clicks on the back view to goBack;
 * unbind undoes all of it. The one-argument constructor searches the window's decor view, so the
 * layout must already be set.
 */
package com.elrelio.phoenix.android.modules.newsfeed.displayLikers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class DisplayLikersActivity_ViewBinding implements Unbinder {
  public DisplayLikersActivity target;

  public View viewBack;

  @UiThread
  public DisplayLikersActivity_ViewBinding(DisplayLikersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayLikersActivity_ViewBinding(final DisplayLikersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.likers_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.likers_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    // The back view is kept in viewBack so unbind can detach its listener; the debouncing listener
    // ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.likers_back, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayLikersActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mErrorFallback = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
