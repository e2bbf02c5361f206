/*
 * Looks up the name, headline and profile picture views of a liker row by resource id and stores
 * them in the holder's public fields, then sets those fields back to null on unbind.
 */
package com.elrelio.phoenix.android.modules.newsfeed.displayLikers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class DisplayLikersAdapter$LikerViewHolder_ViewBinding implements Unbinder {
  public DisplayLikersAdapter.LikerViewHolder target;

  @UiThread
  public DisplayLikersAdapter$LikerViewHolder_ViewBinding(DisplayLikersAdapter.LikerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws right away if the layout lacks the id or the view has another type,
    // naming the field in the message.
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mFullName'", TextView.class);
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'mHeadline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayLikersAdapter.LikerViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullName = null;
    target.mProfilePicture = null;
    target.mHeadline = null;
  }
}
