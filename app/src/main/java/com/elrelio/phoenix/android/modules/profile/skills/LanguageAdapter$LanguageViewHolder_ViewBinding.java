/*
 * Connects a LanguageAdapter row holder to the name and level text views of its row, and unbind
 * later clears those references. The constructor fills both fields at once. unbind may run only
 * once, since it nulls target first and a second call finds it null and throws.
 */
package com.elrelio.phoenix.android.modules.profile.skills;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class LanguageAdapter$LanguageViewHolder_ViewBinding implements Unbinder {
  public LanguageAdapter.LanguageViewHolder target;

  @UiThread
  public LanguageAdapter$LanguageViewHolder_ViewBinding(LanguageAdapter.LanguageViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.LanguageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mLevel = null;
  }
}
