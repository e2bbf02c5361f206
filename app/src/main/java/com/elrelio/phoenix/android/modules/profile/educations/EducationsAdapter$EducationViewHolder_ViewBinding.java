/*
 * Fills an EducationViewHolder's title, school and period text views from its inflated item view
 * by id, and releases them on unbind; the holder's fields are usable only between construction and
 * unbind.
 */
package com.elrelio.phoenix.android.modules.profile.educations;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class EducationsAdapter$EducationViewHolder_ViewBinding implements Unbinder {
  public EducationsAdapter.EducationViewHolder target;

  @UiThread
  public EducationsAdapter$EducationViewHolder_ViewBinding(EducationsAdapter.EducationViewHolder target,
      View source) {
    this.target = target;

    // All three views must exist as TextViews in the row layout; a missing or differently typed
    // view makes the lookup fail as soon as the holder is built.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.education_title, "field 'mTitle'", TextView.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.education_school, "field 'mSchool'", TextView.class);
    target.mPeriod = Utils.findRequiredViewAsType(source, R.id.education_period, "field 'mPeriod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationsAdapter.EducationViewHolder target = this.target;
    // A repeated unbind hits this check and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSchool = null;
    target.mPeriod = null;
  }
}
