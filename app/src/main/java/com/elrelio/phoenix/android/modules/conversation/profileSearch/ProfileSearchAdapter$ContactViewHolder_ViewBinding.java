/*
 * Fills the five row views of a ContactViewHolder from its item view, and clears them again on
 * unbind. It is reached through the ButterKnife.bind call in the holder's constructor, which runs
 * for every inflated row.
 */
package com.elrelio.phoenix.android.modules.conversation.profileSearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class ProfileSearchAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  public ProfileSearchAdapter.ContactViewHolder target;

  public ProfileSearchAdapter$ContactViewHolder_ViewBinding(ProfileSearchAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws, naming the field.
    // mMainView is the profile zone that the adapter makes clickable.
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.function, "field 'mFunction'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mMainView = Utils.findRequiredView(source, R.id.profile_zone, "field 'mMainView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileSearchAdapter.ContactViewHolder target = this.target;
    // Clearing target right after this check makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfilePicture = null;
    target.mName = null;
    target.mFunction = null;
    target.mLocation = null;
    target.mMainView = null;
  }
}
