/*
 * Binds each child view of a waiting DCR row to the matching DcrViewHolder field, and later
 * releases those references. The constructor looks up each id in the row view and casts it to the
 * field's type. unbind sets the fields back to null so the holder no longer keeps the views
 * reachable.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrWaiting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class DcrWaitingAdapter$DcrViewHolder_ViewBinding implements Unbinder {
  public DcrWaitingAdapter.DcrViewHolder target;

  @UiThread
  public DcrWaitingAdapter$DcrViewHolder_ViewBinding(DcrWaitingAdapter.DcrViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and puts the quoted
    // field name in that error message.
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.function, "field 'mFunction'", TextView.class);
    target.mContacts = Utils.findRequiredViewAsType(source, R.id.common_contacts, "field 'mContacts'", TextView.class);
    target.mProfileZone = Utils.findRequiredViewAsType(source, R.id.profile_zone, "field 'mProfileZone'", ViewGroup.class);
    target.mAccept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'mAccept'", ImageView.class);
    target.mReject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'mReject'", ImageView.class);
  }

  @Override
  public void unbind() {
    DcrWaitingAdapter.DcrViewHolder target = this.target;
    // unbind works only once: the target is cleared before the fields, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfilePicture = null;
    target.mName = null;
    target.mFunction = null;
    target.mContacts = null;
    target.mProfileZone = null;
    target.mAccept = null;
    target.mReject = null;
  }
}
