/*
 * Connects the sector row's text view to its holder and lets that link be released again. The
 * constructor looks up the required view sector_name in the row and stores it on the holder.
 * unbind clears both the stored holder and that field, and a second call throws.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class SectorListAdapter$SectorViewHolder_ViewBinding implements Unbinder {
  public SectorListAdapter.SectorViewHolder target;

  @UiThread
  public SectorListAdapter$SectorViewHolder_ViewBinding(SectorListAdapter.SectorViewHolder target,
      View source) {
    this.target = target;

    target.mSectorName = Utils.findRequiredViewAsType(source, R.id.sector_name, "field 'mSectorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectorListAdapter.SectorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is cleared before its field, so any later unbind call hits the null check above.
    this.target = null;

    target.mSectorName = null;
  }
}
