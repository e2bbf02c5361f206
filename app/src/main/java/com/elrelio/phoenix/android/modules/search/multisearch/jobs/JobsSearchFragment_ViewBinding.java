/*
 * Attaches the views of the job search fragment's layout to its public fields, wires the filters
 * button to setFilters, and undoes all of it on unbind. The constructor must run before the
 * fragment touches any of these fields. unbind clears them and removes the click listener, and it
 * may be called only once.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class JobsSearchFragment_ViewBinding implements Unbinder {
  public JobsSearchFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's field has been
   * cleared.
   */
  public View filtersButtonView;

  @UiThread
  public JobsSearchFragment_ViewBinding(final JobsSearchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFinalShadow = Utils.findRequiredView(source, R.id.final_shadow, "field 'mFinalShadow'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mNoResultView = Utils.findRequiredView(source, R.id.no_result, "field 'mNoResultView'");
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
    target.mNumberOfJobs = Utils.findRequiredViewAsType(source, R.id.number_of_jobs, "field 'mNumberOfJobs'", TextView.class);
    // Looked up untyped first so that one view serves both the field and the click listener;
    // castView then checks that it is an ImageView.
    View view = Utils.findRequiredView(source, R.id.filters_button, "field 'mFiltersButton' and method 'setFilters'");
    target.mFiltersButton = Utils.castView(view, R.id.filters_button, "field 'mFiltersButton'", ImageView.class);
    filtersButtonView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so rapid taps reach
    // setFilters once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setFilters();
      }
    });
    target.mConnectionError = Utils.findRequiredViewAsType(source, R.id.connection_error, "field 'mConnectionError'", ElrelioErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsSearchFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFinalShadow = null;
    target.mScrollView = null;
    target.mNoResultView = null;
    target.mLoadingLayout = null;
    target.mNumberOfJobs = null;
    target.mFiltersButton = null;
    target.mConnectionError = null;

    // Removing the listener ends the listener's reference to the fragment through target.
    filtersButtonView.setOnClickListener(null);
    filtersButtonView = null;
  }
}
