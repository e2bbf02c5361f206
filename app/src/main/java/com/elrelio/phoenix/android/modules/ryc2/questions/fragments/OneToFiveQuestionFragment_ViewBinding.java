/*
 * Binds OneToFiveQuestionFragment to its inflated layout with ButterKnife. The constructor first
 * lets the base binding fill the shared question views. It then looks up two secondary labels,
 * five rating buttons, five matching description labels and a background image in the same source
 * view. unbind reverses this by clearing the subclass fields before handing off to the base
 * binding.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class OneToFiveQuestionFragment_ViewBinding extends QuestionFragment_ViewBinding {
  /**
   * Kept apart from the base class's target so this class can clear its own typed fields; it
   * becomes null after the first unbind.
   */
  public OneToFiveQuestionFragment target;

  public OneToFiveQuestionFragment_ViewBinding(OneToFiveQuestionFragment target, View source) {
    // The base lookups run first, so a missing shared view fails before any rating view is looked
    // up.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mSecondaryTextHappy = Utils.findRequiredViewAsType(source, R.id.secondary_happy, "field 'mSecondaryTextHappy'", TextView.class);
    target.mSecondaryTextUnhappy = Utils.findRequiredViewAsType(source, R.id.secondary_unhappy, "field 'mSecondaryTextUnhappy'", TextView.class);
    target.mRateOne = Utils.findRequiredViewAsType(source, R.id.rate_one, "field 'mRateOne'", Button.class);
    target.mRateTwo = Utils.findRequiredViewAsType(source, R.id.rate_two, "field 'mRateTwo'", Button.class);
    target.mRateThree = Utils.findRequiredViewAsType(source, R.id.rate_three, "field 'mRateThree'", Button.class);
    target.mRateFour = Utils.findRequiredViewAsType(source, R.id.rate_four, "field 'mRateFour'", Button.class);
    target.mRateFive = Utils.findRequiredViewAsType(source, R.id.rate_five, "field 'mRateFive'", Button.class);
    target.mRateOneDesc = Utils.findRequiredViewAsType(source, R.id.rate_one_desc, "field 'mRateOneDesc'", TextView.class);
    target.mRateTwoDesc = Utils.findRequiredViewAsType(source, R.id.rate_two_desc, "field 'mRateTwoDesc'", TextView.class);
    target.mRateThreeDesc = Utils.findRequiredViewAsType(source, R.id.rate_three_desc, "field 'mRateThreeDesc'", TextView.class);
    target.mRateFourDesc = Utils.findRequiredViewAsType(source, R.id.rate_four_desc, "field 'mRateFourDesc'", TextView.class);
    target.mRateFiveDesc = Utils.findRequiredViewAsType(source, R.id.rate_five_desc, "field 'mRateFiveDesc'", TextView.class);
    target.mRateBackground = Utils.findRequiredViewAsType(source, R.id.rate_background, "field 'mRateBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    OneToFiveQuestionFragment target = this.target;
    // A second unbind throws here, before super.unbind is reached, so the base fields are not
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecondaryTextHappy = null;
    target.mSecondaryTextUnhappy = null;
    target.mRateOne = null;
    target.mRateTwo = null;
    target.mRateThree = null;
    target.mRateFour = null;
    target.mRateFive = null;
    target.mRateOneDesc = null;
    target.mRateTwoDesc = null;
    target.mRateThreeDesc = null;
    target.mRateFourDesc = null;
    target.mRateFiveDesc = null;
    target.mRateBackground = null;

    super.unbind();
  }
}
