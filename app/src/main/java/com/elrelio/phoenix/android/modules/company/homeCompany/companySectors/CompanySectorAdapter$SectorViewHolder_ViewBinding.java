/*
 * Fills a sector row holder's label and check-mark fields from its item view, and nulls them again
 * on unbind. If either id is missing or has another type, the constructor throws
 * IllegalStateException. A second unbind throws because target is already null.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany.companySectors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class CompanySectorAdapter$SectorViewHolder_ViewBinding implements Unbinder {
  public CompanySectorAdapter.SectorViewHolder target;

  @UiThread
  public CompanySectorAdapter$SectorViewHolder_ViewBinding(CompanySectorAdapter.SectorViewHolder target,
      View source) {
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.sector_label, "field 'mLabel'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.sector_check, "field 'mCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySectorAdapter.SectorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mCheck = null;
  }
}
