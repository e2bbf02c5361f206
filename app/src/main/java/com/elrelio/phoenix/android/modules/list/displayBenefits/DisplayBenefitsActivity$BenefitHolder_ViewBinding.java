/*
 * Fills one benefit row's label and icon fields from the row's own item view, found by the ids tv
 * and iv. In unbind it sets both back to null and throws if they were already cleared.
 */
package com.elrelio.phoenix.android.modules.list.displayBenefits;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Looks up the views of DisplayBenefitsActivity / BenefitHolder and clears them again in unbind.
 */
public class DisplayBenefitsActivity$BenefitHolder_ViewBinding implements Unbinder {
  public DisplayBenefitsActivity.BenefitHolder target;

  /**
   * Only the two-argument form exists, because a row holder has no window. BenefitHolder passes
   * its itemView as the source.
   */
  @UiThread
  public DisplayBenefitsActivity$BenefitHolder_ViewBinding(final DisplayBenefitsActivity.BenefitHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mName'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayBenefitsActivity.BenefitHolder target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mImage = null;
  }
}

