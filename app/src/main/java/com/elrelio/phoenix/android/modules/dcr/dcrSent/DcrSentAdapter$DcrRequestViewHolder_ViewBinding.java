/*
 * Binds the six child views of a sent-request row into a DcrSentAdapter.DcrRequestViewHolder, then
 * clears them again. The constructor looks up each view by its resource id inside the row's root
 * view and stores it on the holder's public fields. unbind() nulls those fields and drops the
 * holder reference, so it can succeed only once per binding.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrSent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class DcrSentAdapter$DcrRequestViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind() sets it to null, which is how a second unbind() is detected.
   */
  public DcrSentAdapter.DcrRequestViewHolder target;

  @UiThread
  public DcrSentAdapter$DcrRequestViewHolder_ViewBinding(DcrSentAdapter.DcrRequestViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is of another
    // type, and the quoted field name goes into that error message.
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.function, "field 'mFunction'", TextView.class);
    target.mContacts = Utils.findRequiredViewAsType(source, R.id.common_contacts, "field 'mContacts'", TextView.class);
    target.mProfileZone = Utils.findRequiredViewAsType(source, R.id.profile_zone, "field 'mProfileZone'", ConstraintLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DcrSentAdapter.DcrRequestViewHolder target = this.target;
    // A repeated call finds target already cleared and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfilePicture = null;
    target.mName = null;
    target.mFunction = null;
    target.mContacts = null;
    target.mProfileZone = null;
    target.mCancel = null;
  }
}
