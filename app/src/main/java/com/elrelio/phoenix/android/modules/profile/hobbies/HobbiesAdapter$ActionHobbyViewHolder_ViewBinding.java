/*
 * Connects the three views of an add-hobby row to the fields of its view holder, looking each one
 * up by id inside the row's view; Butter Knife's lookup throws if a view is missing or has the
 * wrong type. Calling unbind clears the holder reference and every bound field, and calling it
 * again throws, so it must run at most once.
 */
package com.elrelio.phoenix.android.modules.profile.hobbies;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class HobbiesAdapter$ActionHobbyViewHolder_ViewBinding implements Unbinder {
  public HobbiesAdapter.ActionHobbyViewHolder target;

  @UiThread
  public HobbiesAdapter$ActionHobbyViewHolder_ViewBinding(HobbiesAdapter.ActionHobbyViewHolder target,
      View source) {
    this.target = target;

    // The description string only appears in the error message when the lookup fails.
    target.mAction = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'mAction'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.add_button_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HobbiesAdapter.ActionHobbyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAction = null;
    target.mTitle = null;
    target.mImage = null;
  }
}
