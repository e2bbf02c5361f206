/*
 * Connects the title text view of a hobby row to its holder by id, and clears that field again on
 * unbind, which may be called only once.
 */
package com.elrelio.phoenix.android.modules.profile.hobbies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class HobbiesAdapter$HobbyViewHolder_ViewBinding implements Unbinder {
  public HobbiesAdapter.HobbyViewHolder target;

  @UiThread
  public HobbiesAdapter$HobbyViewHolder_ViewBinding(HobbiesAdapter.HobbyViewHolder target,
      View source) {
    this.target = target;

    target.mHobby = Utils.findRequiredViewAsType(source, R.id.hobby_title, "field 'mHobby'", TextView.class);
  }

  @Override
  public void unbind() {
    HobbiesAdapter.HobbyViewHolder target = this.target;
    // The cleared target marks this binding as spent, so a repeated unbind is reported instead of
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHobby = null;
  }
}
