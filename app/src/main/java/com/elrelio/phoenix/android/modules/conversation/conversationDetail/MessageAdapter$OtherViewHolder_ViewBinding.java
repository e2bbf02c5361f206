/*
 * Binds the avatar, date and message views for a holder of the other participant's messages, and
 * nulls all three fields on unbind.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class MessageAdapter$OtherViewHolder_ViewBinding implements Unbinder {
  public MessageAdapter.OtherViewHolder target;

  public MessageAdapter$OtherViewHolder_ViewBinding(MessageAdapter.OtherViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a drawee view, because the adapter calls setImageURI on it to load the
    // participant's picture.
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", SimpleDraweeView.class);
    target.mMessageDate = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'mMessageDate'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.user_message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.OtherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw. The view fields are then released so
    // the holder no longer keeps the views.
    this.target = null;

    target.mUserImage = null;
    target.mMessageDate = null;
    target.mMessage = null;
  }
}
