/*
 * Fills an experience row holder's six view fields by resource id when it is constructed, and sets
 * them all back to null in unbind. The holder's ButterKnife.bind call creates this object. Unbind
 * may run only once, because it nulls its target before clearing the fields and a repeated call
 * then throws.
 */
package com.elrelio.phoenix.android.modules.profile.experiences;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ExperiencesAdapter$ExperienceViewHolder_ViewBinding implements Unbinder {
  public ExperiencesAdapter.ExperienceViewHolder target;

  public ExperiencesAdapter$ExperienceViewHolder_ViewBinding(
      ExperiencesAdapter.ExperienceViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, com.elrelio.phoenix.android.R.id.logo, "field 'mLogo'", SimpleDraweeView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, com.elrelio.phoenix.android.R.id.companyName, "field 'mCompany'", TextView.class);
    target.mDates = Utils.findRequiredViewAsType(source, com.elrelio.phoenix.android.R.id.dates, "field 'mDates'", TextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, com.elrelio.phoenix.android.R.id.main, "field 'mMainLayout'", ConstraintLayout.class);
    // The typed lookup fails on a missing id or on a view of a different class, so the row layout
    // must declare the library rating bar under this id.
    target.mRatingBar = Utils.findRequiredViewAsType(source, com.elrelio.phoenix.android.R.id.profile_experience_rating, "field 'mRatingBar'", MaterialRatingBar.class);
  }

  @Override
  public void unbind() {
    ExperiencesAdapter.ExperienceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLogo = null;
    target.mCompany = null;
    target.mDates = null;
    target.mMainLayout = null;
    target.mRatingBar = null;
  }
}
