/*
 * Binds the option row's name TextView from the row view at construction, failing there if the
 * view is absent, and clears that reference on unbind. It holds the holder only until unbind runs.
 */
package com.elrelio.phoenix.android.modules.options.optionsMain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class OptionsMainAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  public OptionsMainAdapter.OptionsViewHolder target;

  public OptionsMainAdapter$OptionsViewHolder_ViewBinding(OptionsMainAdapter.OptionsViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    OptionsMainAdapter.OptionsViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of quietly doing nothing,
    // so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
