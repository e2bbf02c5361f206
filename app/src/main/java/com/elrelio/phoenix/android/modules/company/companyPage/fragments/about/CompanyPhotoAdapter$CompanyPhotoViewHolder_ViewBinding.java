/*
 * Finds the thumbnail image view in a photo row and stores it on CompanyPhotoViewHolder. On unbind
 * it drops that reference together with its own target.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class CompanyPhotoAdapter$CompanyPhotoViewHolder_ViewBinding implements Unbinder {
  public CompanyPhotoAdapter.CompanyPhotoViewHolder target;

  @UiThread
  public CompanyPhotoAdapter$CompanyPhotoViewHolder_ViewBinding(CompanyPhotoAdapter.CompanyPhotoViewHolder target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.thumb_button, "field 'mPhoto'", SimpleDraweeView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CompanyPhotoAdapter.CompanyPhotoViewHolder target = this.target;
    // The first unbind sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
  }
}
