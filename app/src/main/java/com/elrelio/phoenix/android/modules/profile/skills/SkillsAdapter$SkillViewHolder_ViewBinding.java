/*
 * Connects a SkillsAdapter row holder to its views: the skill name, the recommended-by label, the
 * extra-count text, five recommender image views and the confirm button. The constructor looks
 * each view up by id in the row and casts it to the field's type. The string argument names the
 * field in the error raised when a view is missing or of another type. unbind nulls target first,
 * so a second call throws, and then drops every view reference.
 */
package com.elrelio.phoenix.android.modules.profile.skills;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class SkillsAdapter$SkillViewHolder_ViewBinding implements Unbinder {
  public SkillsAdapter.SkillViewHolder target;

  @UiThread
  public SkillsAdapter$SkillViewHolder_ViewBinding(SkillsAdapter.SkillViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.skill_name, "field 'mName'", TextView.class);
    target.mRecommendedBy = Utils.findRequiredViewAsType(source, R.id.recommended_by, "field 'mRecommendedBy'", TextView.class);
    target.mRecoMore = Utils.findRequiredViewAsType(source, R.id.reco_more, "field 'mRecoMore'", TextView.class);
    // The five image views reco_1 to reco_5 are filled in order by SkillsAdapter, one per shown
    // recommender.
    target.mReco1 = Utils.findRequiredViewAsType(source, R.id.reco_1, "field 'mReco1'", SimpleDraweeView.class);
    target.mReco2 = Utils.findRequiredViewAsType(source, R.id.reco_2, "field 'mReco2'", SimpleDraweeView.class);
    target.mReco3 = Utils.findRequiredViewAsType(source, R.id.reco_3, "field 'mReco3'", SimpleDraweeView.class);
    target.mReco4 = Utils.findRequiredViewAsType(source, R.id.reco_4, "field 'mReco4'", SimpleDraweeView.class);
    target.mReco5 = Utils.findRequiredViewAsType(source, R.id.reco_5, "field 'mReco5'", SimpleDraweeView.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'mConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    SkillsAdapter.SkillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mRecommendedBy = null;
    target.mRecoMore = null;
    target.mReco1 = null;
    target.mReco2 = null;
    target.mReco3 = null;
    target.mReco4 = null;
    target.mReco5 = null;
    target.mConfirm = null;
  }
}
