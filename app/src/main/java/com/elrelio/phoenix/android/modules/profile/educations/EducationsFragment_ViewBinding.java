/*
 * Binds EducationsFragment's list, gradient, separator, fallback group, fallback picture and
 * header from the inflated layout, and wires the fallback's add view to addEducation. The click
 * view is kept in view7f0901f6 so unbind can detach its listener. unbind nulls every bound field
 * and may run only once.
 */
package com.elrelio.phoenix.android.modules.profile.educations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class EducationsFragment_ViewBinding implements Unbinder {
  public EducationsFragment target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  public View view7f0901f6;

  @UiThread
  public EducationsFragment_ViewBinding(EducationsFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.education_rv, "field 'mRecyclerView'", RecyclerView.class);
    // These two views are assigned as plain Views without a type check, which matches the
    // fragment's View fields.
    target.mGradient = Utils.findRequiredView(source, R.id.gradient_top, "field 'mGradient'");
    target.mSeparator = Utils.findRequiredView(source, R.id.separator_layout, "field 'mSeparator'");
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.fallback_group, "field 'mGroup'", Group.class);
    target.mFallbackPicture = Utils.findRequiredViewAsType(source, R.id.education_fallback_img, "field 'mFallbackPicture'", ImageView.class);
    target.mFallbackHeader = Utils.findRequiredViewAsType(source, R.id.education_fallback_header, "field 'mFallbackHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.education_fallback_add_education, "method 'addEducation'");
    view7f0901f6 = view;
    // DebouncingOnClickListener passes on a click to doClick and drops clicks that arrive in quick
    // succession after it, so addEducation is not called several times for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEducation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running again.
    this.target = null;

    target.mRecyclerView = null;
    target.mGradient = null;
    target.mSeparator = null;
    target.mGroup = null;
    target.mFallbackPicture = null;
    target.mFallbackHeader = null;

    // Removing the listener drops its reference to the fragment, which the anonymous listener
    // holds through the captured target.
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
  }
}
