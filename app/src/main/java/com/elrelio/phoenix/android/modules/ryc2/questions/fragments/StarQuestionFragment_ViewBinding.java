/*
 * Binds StarQuestionFragment to its inflated layout with ButterKnife. After the base binding fills
 * the shared question views, the constructor finds two secondary labels, five star images and five
 * star description labels. unbind clears those before delegating to the base unbind.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class StarQuestionFragment_ViewBinding extends QuestionFragment_ViewBinding {
  /**
   * Separate from the base target so this class can clear its own typed fields; it becomes null
   * once unbound, which makes a second unbind throw.
   */
  public StarQuestionFragment target;

  public StarQuestionFragment_ViewBinding(StarQuestionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSecondaryTextHappy = Utils.findRequiredViewAsType(source, R.id.secondary_happy, "field 'mSecondaryTextHappy'", TextView.class);
    target.mSecondaryTextUnhappy = Utils.findRequiredViewAsType(source, R.id.secondary_unhappy, "field 'mSecondaryTextUnhappy'", TextView.class);
    // Stars are looked up as ImageView, so the views with ids star_1 to star_5 must be images; a
    // missing or mistyped view throws with the quoted field name.
    target.mStar1 = Utils.findRequiredViewAsType(source, R.id.star_1, "field 'mStar1'", ImageView.class);
    target.mStar2 = Utils.findRequiredViewAsType(source, R.id.star_2, "field 'mStar2'", ImageView.class);
    target.mStar3 = Utils.findRequiredViewAsType(source, R.id.star_3, "field 'mStar3'", ImageView.class);
    target.mStar4 = Utils.findRequiredViewAsType(source, R.id.star_4, "field 'mStar4'", ImageView.class);
    target.mStar5 = Utils.findRequiredViewAsType(source, R.id.star_5, "field 'mStar5'", ImageView.class);
    target.mStar1Desc = Utils.findRequiredViewAsType(source, R.id.star_1_desc, "field 'mStar1Desc'", TextView.class);
    target.mStar2Desc = Utils.findRequiredViewAsType(source, R.id.star_2_desc, "field 'mStar2Desc'", TextView.class);
    target.mStar3Desc = Utils.findRequiredViewAsType(source, R.id.star_3_desc, "field 'mStar3Desc'", TextView.class);
    target.mStar4Desc = Utils.findRequiredViewAsType(source, R.id.star_4_desc, "field 'mStar4Desc'", TextView.class);
    target.mStar5Desc = Utils.findRequiredViewAsType(source, R.id.star_5_desc, "field 'mStar5Desc'", TextView.class);
  }

  @Override
  public void unbind() {
    StarQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecondaryTextHappy = null;
    target.mSecondaryTextUnhappy = null;
    target.mStar1 = null;
    target.mStar2 = null;
    target.mStar3 = null;
    target.mStar4 = null;
    target.mStar5 = null;
    target.mStar1Desc = null;
    target.mStar2Desc = null;
    target.mStar3Desc = null;
    target.mStar4Desc = null;
    target.mStar5Desc = null;

    // Runs after the subclass fields are cleared, so the base views and the base target are
    // released last.
    super.unbind();
  }
}
