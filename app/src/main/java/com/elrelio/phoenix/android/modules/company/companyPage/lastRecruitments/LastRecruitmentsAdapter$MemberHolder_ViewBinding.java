/*
 * Binds one recruitment row. The constructor finds the avatar, name, headline and since views
 * inside the row's view and stores them in the holder's fields, and each of the four lookups
 * throws if its id is absent or has the wrong type. unbind nulls the four fields and clears the
 * target, so a second unbind throws.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.TextView;

/**
 * Looks up the views of LastRecruitmentsAdapter / MemberHolder and clears them again in unbind.
 */
public class LastRecruitmentsAdapter$MemberHolder_ViewBinding implements Unbinder {
  public LastRecruitmentsAdapter.MemberHolder target;

  @UiThread
  public LastRecruitmentsAdapter$MemberHolder_ViewBinding(final LastRecruitmentsAdapter.MemberHolder target, View source) {
    this.target = target;

    // The ids are looked up inside the row view passed in, not inside the activity.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mAvatar'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'mHeadline'", TextView.class);
    target.mRecruitedSince = Utils.findRequiredViewAsType(source, R.id.since, "field 'mRecruitedSince'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastRecruitmentsAdapter.MemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the check above.
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mHeadline = null;
    target.mRecruitedSince = null;
  }
}

