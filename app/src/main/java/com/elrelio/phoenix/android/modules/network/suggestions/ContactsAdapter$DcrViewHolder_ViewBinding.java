/*
 * Wires the views of a contact row into a ContactsAdapter.DcrViewHolder and releases them again.
 * The constructor looks up each of the seven fields in the row's view by resource id, and unbind()
 * clears the same seven fields, so the two lists must be kept in step when a field is added or
 * removed.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class ContactsAdapter$DcrViewHolder_ViewBinding implements Unbinder {
  public ContactsAdapter.DcrViewHolder target;

  @UiThread
  public ContactsAdapter$DcrViewHolder_ViewBinding(ContactsAdapter.DcrViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type. The quoted text names the field in that error.
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.function, "field 'mFunction'", TextView.class);
    target.mContacts = Utils.findRequiredViewAsType(source, R.id.common_contacts, "field 'mContacts'", TextView.class);
    target.mProfileZone = Utils.findRequiredViewAsType(source, R.id.profile_zone, "field 'mProfileZone'", ViewGroup.class);
    target.mAccept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'mAccept'", ImageButton.class);
    target.mReject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'mReject'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.DcrViewHolder target = this.target;
    // A second unbind() call fails here, because the first call set target to null.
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
