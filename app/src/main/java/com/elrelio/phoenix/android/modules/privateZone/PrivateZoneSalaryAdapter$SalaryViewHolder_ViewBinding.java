/*
 * Connects a salary view holder to its row view. The constructor finds the view with id salary
 * under source and stores it as a TextView in the holder. unbind clears that field and the stored
 * target, so the holder no longer keeps the view.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class PrivateZoneSalaryAdapter$SalaryViewHolder_ViewBinding implements Unbinder {
  public PrivateZoneSalaryAdapter.SalaryViewHolder target;

  @UiThread
  public PrivateZoneSalaryAdapter$SalaryViewHolder_ViewBinding(
      PrivateZoneSalaryAdapter.SalaryViewHolder target, View source) {
    this.target = target;

    target.mSalaryButton = Utils.findRequiredViewAsType(source, R.id.salary, "field 'mSalaryButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateZoneSalaryAdapter.SalaryViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSalaryButton = null;
  }
}
