/*
 * Connects a ProfileHolder's fields to the views in one profile row and later releases them. The
 * constructor looks up each view by id under the row's root and stores it on the holder, and
 * unbind clears the same fields so the holder no longer points at the views.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.profiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class ProfilesSearchAdapter$ProfileHolder_ViewBinding implements Unbinder {
  public ProfilesSearchAdapter.ProfileHolder target;

  @UiThread
  public ProfilesSearchAdapter$ProfileHolder_ViewBinding(ProfilesSearchAdapter.ProfileHolder target, View source) {
    // Kept so unbind can find the holder; a null target marks the bindings as already cleared.
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the stated type,
    // so the row layout must hold all seven ids.
    target.mAction = Utils.findRequiredViewAsType(source, R.id.action, "field 'mAction'", ImageView.class);
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'mHeadline'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mProfileZone = Utils.findRequiredView(source, R.id.profile_zone, "field 'mProfileZone'");
    target.mWaiting = Utils.findRequiredViewAsType(source, R.id.waiting, "field 'mWaiting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilesSearchAdapter.ProfileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAction = null;
    target.mProfilePicture = null;
    target.mName = null;
    target.mHeadline = null;
    target.mLocation = null;
    target.mProfileZone = null;
    target.mWaiting = null;
  }
}
