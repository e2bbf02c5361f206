/*
 * Binds the activity's views. The constructor finds four required views by id, assigns them to the
 * activity's fields, and routes clicks on the back view to onBackClicked through a debouncing
 * listener. The back view is kept so that unbind can clear its listener. unbind then nulls every
 * bound field, and it may be called only once.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up the views of LastRecruitmentsActivity and clears them again in unbind.
 */
public class LastRecruitmentsActivity_ViewBinding implements Unbinder {
  public LastRecruitmentsActivity target;

  public View view_company_last_recruitments_back;

  @UiThread
  public LastRecruitmentsActivity_ViewBinding(LastRecruitmentsActivity target) {
    // Uses the window's decor view as the root, so the content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastRecruitmentsActivity_ViewBinding(final LastRecruitmentsActivity target, View source) {
    this.target = target;

    // In ButterKnife, findRequiredViewAsType throws when the id is missing or the view has another
    // type. The description string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.company_last_recruitments_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.company_last_recruitments_loader, "field 'mLoader'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.company_last_recruitments_empty, "field 'mEmptyView'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.company_last_recruitments_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.company_last_recruitments_back, "method 'onBackClicked'");
    view_company_last_recruitments_back = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap calls onBackClicked once.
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
    LastRecruitmentsActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoader = null;
    target.mEmptyView = null;
    target.mErrorFallback = null;
    // Removes the listener that holds the activity, so the back view no longer keeps a reference
    // to it.
    view_company_last_recruitments_back.setOnClickListener(null);
    view_company_last_recruitments_back = null;
  }
}

