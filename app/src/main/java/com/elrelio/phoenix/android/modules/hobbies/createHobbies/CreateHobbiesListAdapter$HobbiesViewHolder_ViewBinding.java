/*
 * Binds the two views of one hobby row, the name text and the delete icon, into a
 * HobbiesViewHolder's fields, failing at bind time if either id is missing or has the wrong type.
 */
package com.elrelio.phoenix.android.modules.hobbies.createHobbies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class CreateHobbiesListAdapter$HobbiesViewHolder_ViewBinding implements Unbinder {
  public CreateHobbiesListAdapter.HobbiesViewHolder target;

  @UiThread
  public CreateHobbiesListAdapter$HobbiesViewHolder_ViewBinding(
          CreateHobbiesListAdapter.HobbiesViewHolder target, View source) {
    this.target = target;

    target.mHobbiesName = Utils.findRequiredViewAsType(source, R.id.hobbies_name, "field 'mHobbiesName'", TextView.class);
    target.mHobbyDelete = Utils.findRequiredViewAsType(source, R.id.hobbies_delete, "field 'mHobbyDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateHobbiesListAdapter.HobbiesViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHobbiesName = null;
    target.mHobbyDelete = null;
  }
}
