/*
 * ButterKnife binding that finds the job_skills TextView in a row view and stores it in the
 * holder's mSkill. unbind clears that field and throws if it is called a second time.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class SkillsAdapter$SkillViewHolder_ViewBinding implements Unbinder {
  public SkillsAdapter.SkillViewHolder target;

  public SkillsAdapter$SkillViewHolder_ViewBinding(SkillsAdapter.SkillViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found is not a TextView.
    target.mSkill = Utils.findRequiredViewAsType(source, R.id.job_skills, "field 'mSkill'", TextView.class);
  }

  @Override
  public void unbind() {
    SkillsAdapter.SkillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkill = null;
  }
}
