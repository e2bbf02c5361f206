/*
 * Looks up the photo, name, headline and duration views of a people-video row and assigns them to
 * a PeopleAdapter.PeopleViewHolder. Unbind releases the same four fields and the stored holder.
 * After that the binding cannot be unbound again.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class PeopleAdapter$PeopleViewHolder_ViewBinding implements Unbinder {
  public PeopleAdapter.PeopleViewHolder target;

  @UiThread
  public PeopleAdapter$PeopleViewHolder_ViewBinding(PeopleAdapter.PeopleViewHolder target, View source) {
    this.target = target;

    // The company photo row uses the same thumb_button id. Each lookup searches only the row
    // passed in as source.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.thumb_button, "field 'mPhoto'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'mHeadline'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PeopleAdapter.PeopleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what lets the check above reject a second unbind.
    this.target = null;

    target.mPhoto = null;
    target.mName = null;
    target.mHeadline = null;
    target.mDuration = null;
  }
}
