/*
 * Looks up the add-button row's container, title and icon views inside an inflated item view and
 * stores them in an AddEducationViewHolder's fields, then nulls them again on unbind. The
 * constructor fills every field at once, and unbind must follow it at most once.
 */
package com.elrelio.phoenix.android.modules.profile.educations;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class EducationsAdapter$AddEducationViewHolder_ViewBinding implements Unbinder {
  public EducationsAdapter.AddEducationViewHolder target;

  @UiThread
  public EducationsAdapter$AddEducationViewHolder_ViewBinding(
      EducationsAdapter.AddEducationViewHolder target, View source) {
    this.target = target;

    // Each lookup is by id and expected class, so a layout that lacks one of these ids, or has a
    // view of another type under it, fails here rather than later in onBindViewHolder.
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'mAdd'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.add_button_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationsAdapter.AddEducationViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdd = null;
    target.mTitle = null;
    target.mImage = null;
  }
}
