/*
 * Looks up the profile picture and elapsed-time views in an inflated anonymous visit row and
 * stores them on its holder; unbind later clears them. Each lookup fails at construction if the id
 * is missing or the view has the wrong type, and the quoted field name goes into that error
 * message.
 */
package com.elrelio.phoenix.android.modules.visit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class VisitAdapter$AnonymViewHolder_ViewBinding implements Unbinder {
  public VisitAdapter.AnonymViewHolder target;

  public VisitAdapter$AnonymViewHolder_ViewBinding(VisitAdapter.AnonymViewHolder target,
      View source) {
    this.target = target;

    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    target.mTimePast = Utils.findRequiredViewAsType(source, R.id.time_past, "field 'mTimePast'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitAdapter.AnonymViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfilePicture = null;
    target.mTimePast = null;
  }
}
