/*
 * Connects AutoCompleteCityActivity to its layout: the constructor finds the search view and the
 * recycler view by id and stores them in the activity's fields, then puts a debounced click
 * listener on the back view that calls onBackClicked. unbind clears those fields and removes that
 * listener so the activity and its views can be released; it throws if it is called a second time.
 */
package com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class AutoCompleteCityActivity_ViewBinding implements Unbinder {
  public AutoCompleteCityActivity target;

  public View view7f090065;

  @UiThread
  public AutoCompleteCityActivity_ViewBinding(AutoCompleteCityActivity target) {
    // The window's decor view is the search root, so the ids must already be in the activity's
    // content when this runs, or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoCompleteCityActivity_ViewBinding(final AutoCompleteCityActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.autocomplete_city, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.autocomplete_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.autocomplete_back, "method 'onBackClicked'");
    // Kept so that unbind can remove the listener from this same view.
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCompleteCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mRecyclerView = null;

    view7f090065.setOnClickListener(null);
    view7f090065 = null;
  }
}
