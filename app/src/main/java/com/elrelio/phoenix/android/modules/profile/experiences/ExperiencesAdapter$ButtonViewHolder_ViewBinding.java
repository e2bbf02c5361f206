/*
 * Looks up the add button, its title and its icon in a row's view by resource id and stores them
 * on the holder, and on unbind sets those fields back to null. Unbind works only once: it clears
 * its own target first, so a second call finds null and throws.
 */
package com.elrelio.phoenix.android.modules.profile.experiences;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class ExperiencesAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  public ExperiencesAdapter.ButtonViewHolder target;

  public ExperiencesAdapter$ButtonViewHolder_ViewBinding(ExperiencesAdapter.ButtonViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, so the button
    // layout must contain all three.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'mButton'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.add_button_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExperiencesAdapter.ButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mTitle = null;
    target.mImage = null;
  }
}
