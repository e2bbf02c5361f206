/*
 * Saves and restores six fields of a conversation detail presenter in a Bundle: conversation id,
 * user id, detail bean, participants, status and queued messages. save writes each field under a
 * key equal to its field name after the superclass has saved. restore reads the same keys back
 * before handing off to the superclass.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import android.os.Bundle;

import com.elrelio.phoenix.android.domain.bean.ConversationDetailBean;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ConversationDetailPresenter$$Icepick<T extends ConversationDetailPresenter> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  public static final Injector.Helper H = new Injector.Helper("com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the presenter keeps its current values.
    if (state == null) return;
    target.mConversationId = H.getString(state, "mConversationId");
    target.mUserUuid = H.getString(state, "mUserUuid");
    // The stored value comes back as a Parcelable and is cast to the detail bean. Every key here
    // must match its save counterpart one for one.
    target.mConversationDetail = (ConversationDetailBean) H.getParcelable(state, "mConversationDetail");
    target.mParticipants = H.getStringArrayList(state, "mParticipants");
    target.mConversationStatus = H.getInt(state, "mConversationStatus");
    target.mWaitingMessages = H.getParcelableArrayList(state, "mWaitingMessages");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mConversationId", target.mConversationId);
    H.putString(state, "mUserUuid", target.mUserUuid);
    H.putParcelable(state, "mConversationDetail", target.mConversationDetail);
    H.putStringArrayList(state, "mParticipants", target.mParticipants);
    H.putInt(state, "mConversationStatus", target.mConversationStatus);
    H.putParcelableArrayList(state, "mWaitingMessages", target.mWaitingMessages);
  }
}
