/*
 * Finds the five child views of a company row by id and stores each one, checked against its
 * expected widget type, in the matching field of the holder. It keeps the holder so that unbind
 * can later clear those fields.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CompaniesAdapter$CompanyHolder_ViewBinding implements Unbinder {
  public CompaniesAdapter.CompanyHolder target;

  public CompaniesAdapter$CompanyHolder_ViewBinding(CompaniesAdapter.CompanyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the field description if the id is missing from
    // the row or the view has a different type.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRating'", MaterialRatingBar.class);
    target.mFollowed = Utils.findRequiredViewAsType(source, R.id.followed, "field 'mFollowed'", TextView.class);
    target.mFollowMe = Utils.findRequiredViewAsType(source, R.id.follow_me, "field 'mFollowMe'", Button.class);
  }

  @Override
  public void unbind() {
    CompaniesAdapter.CompanyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mName = null;
    target.mRating = null;
    target.mFollowed = null;
    target.mFollowMe = null;
  }
}
