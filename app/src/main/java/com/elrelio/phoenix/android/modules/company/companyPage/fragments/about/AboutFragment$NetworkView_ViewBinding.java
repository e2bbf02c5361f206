/*
 * Fills a NetworkView's five fields (picture, name, function, recruited-since text and chat
 * button) from views found by id in a source View, keeping the holder as target until unbind
 * clears both the target and those fields.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class AboutFragment$NetworkView_ViewBinding implements Unbinder {
  public AboutFragment.NetworkView target;

  public AboutFragment$NetworkView_ViewBinding(AboutFragment.NetworkView target, View source) {
    this.target = target;

    target.mUserPicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mUserPicture'", SimpleDraweeView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUserName'", TextView.class);
    target.mUserFunction = Utils.findRequiredViewAsType(source, R.id.function, "field 'mUserFunction'", TextView.class);
    target.mUserRecruitedSince = Utils.findRequiredViewAsType(source, R.id.added_since, "field 'mUserRecruitedSince'", TextView.class);
    // The chat view is bound as an ImageButton, so a layout that puts another widget type at
    // R.id.chat fails this lookup.
    target.mChatBtn = Utils.findRequiredViewAsType(source, R.id.chat, "field 'mChatBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AboutFragment.NetworkView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind hit the exception above.
    this.target = null;

    target.mUserPicture = null;
    target.mUserName = null;
    target.mUserFunction = null;
    target.mUserRecruitedSince = null;
    target.mChatBtn = null;
  }
}
