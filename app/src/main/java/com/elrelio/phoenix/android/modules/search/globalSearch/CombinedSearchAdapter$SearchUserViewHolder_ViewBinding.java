/*
 * Butter Knife binding for the user row holder of the combined search list. The constructor
 * assigns the avatar image and the full name text from the row view to the holder, and unbind
 * nulls both fields; a second unbind throws.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class CombinedSearchAdapter$SearchUserViewHolder_ViewBinding implements Unbinder {
  public CombinedSearchAdapter.SearchUserViewHolder target;

  @UiThread
  public CombinedSearchAdapter$SearchUserViewHolder_ViewBinding(
      CombinedSearchAdapter.SearchUserViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a row layout missing either id fails when the holder is
    // created, not when it is bound.
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", SimpleDraweeView.class);
    target.mFullname = Utils.findRequiredViewAsType(source, R.id.user_fullname, "field 'mFullname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinedSearchAdapter.SearchUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImage = null;
    target.mFullname = null;
  }
}
