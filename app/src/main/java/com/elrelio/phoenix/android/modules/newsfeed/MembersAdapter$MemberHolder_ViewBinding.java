/*
 * Finds the seven child views of a suggested-member row by id and assigns each one, checked
 * against its widget type, to the matching public field of the holder. It keeps the holder so that
 * unbind can later set all seven fields back to null.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class MembersAdapter$MemberHolder_ViewBinding implements Unbinder {
  public MembersAdapter.MemberHolder target;

  public MembersAdapter$MemberHolder_ViewBinding(MembersAdapter.MemberHolder target, View source) {
    this.target = target;

    target.mAvatarUrl = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mAvatarUrl'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'mHeadline'", TextView.class);
    target.mNbCommonContacts = Utils.findRequiredViewAsType(source, R.id.common_contacts, "field 'mNbCommonContacts'", TextView.class);
    // The accept id is bound to mAdd, and the reject id to mReject. Like every lookup here, a
    // missing id or the wrong type throws with the quoted field description.
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.accept, "field 'mAdd'", ImageButton.class);
    target.mReject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'mReject'", ImageButton.class);
    target.mDcrSentLabel = Utils.findRequiredViewAsType(source, R.id.dcr_sent_label, "field 'mDcrSentLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MembersAdapter.MemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarUrl = null;
    target.mName = null;
    target.mHeadline = null;
    target.mNbCommonContacts = null;
    target.mAdd = null;
    target.mReject = null;
    target.mDcrSentLabel = null;
  }
}
