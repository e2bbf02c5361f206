/*
 * Looks up the fragment's RecyclerView by id in the inflated layout when constructed, failing
 * there if it is missing, and nulls that field again on unbind.
 */
package com.elrelio.phoenix.android.modules.options.optionsMain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class OptionsMainFragment_ViewBinding implements Unbinder {
  public OptionsMainFragment target;

  public OptionsMainFragment_ViewBinding(OptionsMainFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OptionsMainFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
