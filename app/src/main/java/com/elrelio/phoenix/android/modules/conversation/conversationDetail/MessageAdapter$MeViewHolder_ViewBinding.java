/*
 * Looks up the date and message text views for a holder of the user's own messages, assigns them
 * to the holder's fields, and releases them on unbind.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class MessageAdapter$MeViewHolder_ViewBinding implements Unbinder {
  public MessageAdapter.MeViewHolder target;

  public MessageAdapter$MeViewHolder_ViewBinding(MessageAdapter.MeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the inflated layout or the view is
    // not a TextView, so the layout must contain both ids with these types.
    target.mMessageDate = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'mMessageDate'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.user_message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.MeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageDate = null;
    target.mMessage = null;
  }
}
