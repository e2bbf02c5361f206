/*
 * Binds one contact row. The constructor looks up the avatar, name, headline and message button
 * under the row's view and stores them in the holder's fields. unbind sets them back to null and
 * throws IllegalStateException if it is called twice.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.contacts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import android.widget.ImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.TextView;

/**
 * Looks up the views of ContactsAdapter / ContactHolder and clears them again in unbind.
 */
public class ContactsAdapter$ContactHolder_ViewBinding implements Unbinder {
  public ContactsAdapter.ContactHolder target;

  /**
   * There is only a constructor that takes an explicit source, so the lookups start at the row
   * view that ContactHolder passes in.
   */
  @UiThread
  public ContactsAdapter$ContactHolder_ViewBinding(final ContactsAdapter.ContactHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks the id or the view has another type.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.contact_us_image, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.contact_us_full_name, "field 'mName'", TextView.class);
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.contact_us_headline, "field 'mHeadline'", TextView.class);
    target.mSendMessage = Utils.findRequiredViewAsType(source, R.id.contact_us_send_message, "field 'mSendMessage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.ContactHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mHeadline = null;
    target.mSendMessage = null;
  }
}

