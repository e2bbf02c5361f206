/*
 * Binds the check box of one job filter row to FilterHolder.mCheckBox, through which the adapter
 * sets the row's label, checked state and click action. unbind clears it again, and a second
 * unbind throws because target is already null.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobFilters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import android.widget.CheckBox;

/**
 * Looks up the views of JobFiltersActivity / FilterHolder and clears them again in unbind.
 */
public class JobFiltersActivity$FilterHolder_ViewBinding implements Unbinder {
  public JobFiltersActivity.FilterHolder target;

  @UiThread
  public JobFiltersActivity$FilterHolder_ViewBinding(final JobFiltersActivity.FilterHolder target, View source) {
    this.target = target;

    // The id must exist in the row layout, or the lookup throws as soon as the holder is built.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.job_filter_check, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFiltersActivity.FilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
  }
}

