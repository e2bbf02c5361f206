/*
 * Fills the row holder's six view fields from the inflated row and clears them again in unbind.
 * Each lookup is by id, checked against the field's type, and the field name is given for the
 * error message. After unbind the binding holds no target, so a second unbind throws.
 */
package com.elrelio.phoenix.android.modules.contact.contactsFragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

/**
 * Binds the contact row's fields by id. Any missing id throws at construction time.
 */
public class ContactsFragmentAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  public ContactsFragmentAdapter.ContactViewHolder target;

  @UiThread
  public ContactsFragmentAdapter$ContactViewHolder_ViewBinding(
      ContactsFragmentAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // A view whose type differs from the field's also throws, not only a missing id.
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.function, "field 'mFunction'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageButton.class);
    target.mChat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'mChat'", ImageButton.class);
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.profile_zone, "field 'mProfile'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragmentAdapter.ContactViewHolder target = this.target;
    // unbind may run only once; the target is dropped first, and then each field is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfilePicture = null;
    target.mName = null;
    target.mFunction = null;
    target.mMore = null;
    target.mChat = null;
    target.mProfile = null;
  }
}
