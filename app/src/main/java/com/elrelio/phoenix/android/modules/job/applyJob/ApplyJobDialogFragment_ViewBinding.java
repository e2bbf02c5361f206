/*
 * Binds and releases the fragment's ViewPager: the constructor finds the view with id
 * fragment_content in source and stores it in mViewpager, and unbind clears that field again.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class ApplyJobDialogFragment_ViewBinding implements Unbinder {
  public ApplyJobDialogFragment target;

  public ApplyJobDialogFragment_ViewBinding(ApplyJobDialogFragment target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ApplyJobDialogFragment target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
  }
}
