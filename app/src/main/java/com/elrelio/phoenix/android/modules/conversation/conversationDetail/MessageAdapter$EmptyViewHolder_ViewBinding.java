/*
 * Binds the empty-state holder's message text view from its layout and clears it on unbind.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.android.R;

public class MessageAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  public MessageAdapter.EmptyViewHolder target;

  public MessageAdapter$EmptyViewHolder_ViewBinding(MessageAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.EmptyViewHolder target = this.target;
    // Unbinding twice is rejected. The first call nulls the target, so a second call throws
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
  }
}
