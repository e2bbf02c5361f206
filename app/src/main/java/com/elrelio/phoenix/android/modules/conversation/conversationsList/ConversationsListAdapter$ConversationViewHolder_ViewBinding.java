/*
 * Binds the five row widgets of a conversation view holder and releases them again. The
 * constructor looks up each view by id inside the row's root view and stores it in the holder's
 * matching field. unbind() clears those fields and forgets the holder, so it can run only once per
 * binding.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationsList;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class ConversationsListAdapter$ConversationViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; set to null by unbind() to mark the binding as cleared.
   */
  public ConversationsListAdapter.ConversationViewHolder target;

  @UiThread
  public ConversationsListAdapter$ConversationViewHolder_ViewBinding(
      ConversationsListAdapter.ConversationViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the row layout lacks this id or the view there is not of
    // the expected class, so a changed layout fails at bind time rather than later.
    target.mToggle = Utils.findRequiredViewAsType(source, R.id.toggle_selection, "field 'mToggle'", ToggleButton.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", SimpleDraweeView.class);
    target.mConversationDate = Utils.findRequiredViewAsType(source, R.id.conversation_date, "field 'mConversationDate'", TextView.class);
    target.mConversationTitle = Utils.findRequiredViewAsType(source, R.id.conversation_title, "field 'mConversationTitle'", TextView.class);
    target.mLastMessage = Utils.findRequiredViewAsType(source, R.id.last_message, "field 'mLastMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationsListAdapter.ConversationViewHolder target = this.target;
    // A second call to unbind() fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so this binding holds no reference to the holder
    // afterwards.
    this.target = null;

    target.mToggle = null;
    target.mUserImage = null;
    target.mConversationDate = null;
    target.mConversationTitle = null;
    target.mLastMessage = null;
  }
}
