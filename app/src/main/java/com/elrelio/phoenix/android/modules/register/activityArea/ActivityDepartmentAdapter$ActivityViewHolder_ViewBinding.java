/*
 * Binds the row holder's mLabel to R.id.sector_label inside the row view, failing if the view is
 * missing. unbind clears the field once.
 */
package com.elrelio.phoenix.android.modules.register.activityArea;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class ActivityDepartmentAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  public ActivityDepartmentAdapter.ActivityViewHolder target;

  public ActivityDepartmentAdapter$ActivityViewHolder_ViewBinding(
      ActivityDepartmentAdapter.ActivityViewHolder target, View source) {
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.sector_label, "field 'mLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityDepartmentAdapter.ActivityViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
  }
}
