/*
 * Connects a recruitment row's avatar, name, headline and since views to a
 * LastRecruitmentAdapter.MemberHolder. Each view is looked up by id in the row view. Unbind sets
 * all four fields and the binding's own target back to null.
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

public class LastRecruitmentAdapter$MemberHolder_ViewBinding implements Unbinder {
  public LastRecruitmentAdapter.MemberHolder target;

  @UiThread
  public LastRecruitmentAdapter$MemberHolder_ViewBinding(LastRecruitmentAdapter.MemberHolder target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class. The quoted string names the field in
    // the error raised when the id is missing.
    target.mAvatarUrl = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mAvatarUrl'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'mHeadline'", TextView.class);
    target.mRecruitedSince = Utils.findRequiredViewAsType(source, R.id.since, "field 'mRecruitedSince'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LastRecruitmentAdapter.MemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws.
    this.target = null;

    target.mAvatarUrl = null;
    target.mName = null;
    target.mHeadline = null;
    target.mRecruitedSince = null;
  }
}
