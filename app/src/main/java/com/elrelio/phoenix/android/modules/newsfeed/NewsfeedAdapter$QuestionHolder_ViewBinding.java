/*
 * Fills every view field of the question card holder from its item view, then nulls the same
 * fields in the same order on unbind. The card holds a yes/no row, a gauge rating bar, five rating
 * buttons each paired with a description, and three ConstraintLayout Groups. Every lookup is
 * required and typed, so a missing id or a mismatched class in the layout throws during
 * construction. Adding a field to the holder means adding both its lookup here and its clearing
 * line in unbind.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class NewsfeedAdapter$QuestionHolder_ViewBinding implements Unbinder {
  public NewsfeedAdapter.QuestionHolder target;

  public NewsfeedAdapter$QuestionHolder_ViewBinding(NewsfeedAdapter.QuestionHolder target, View source) {
    this.target = target;

    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.text, "field 'mQuestion'", TextView.class);
    // The happy and unhappy labels are TextViews placed beside the gauge; secondary_happy and
    // secondary_unhappy below are a separate pair.
    target.mHappy = Utils.findRequiredViewAsType(source, R.id.happy, "field 'mHappy'", TextView.class);
    target.mUnhappy = Utils.findRequiredViewAsType(source, R.id.unhappy, "field 'mUnhappy'", TextView.class);
    // The gauge is a MaterialRatingBar from the materialratingbar library, so the layout must
    // declare that exact widget class.
    target.mQuestionGaugeRating = Utils.findRequiredViewAsType(source, R.id.question_gauge_rating, "field 'mQuestionGaugeRating'", MaterialRatingBar.class);
    // The yes/no answers are TextViews inside this LinearLayout, not Buttons, though they are
    // named as buttons.
    target.mQuestionBooleanLayout = Utils.findRequiredViewAsType(source, R.id.question_boolean_layout, "field 'mQuestionBooleanLayout'", LinearLayout.class);
    target.mButtonYes = Utils.findRequiredViewAsType(source, R.id.question_boolean_yes, "field 'mButtonYes'", TextView.class);
    target.mButtonNo = Utils.findRequiredViewAsType(source, R.id.question_boolean_no, "field 'mButtonNo'", TextView.class);
    // Each Group toggles the visibility of the views it references together, so the holder can
    // switch between principal, success and secondary states by changing three fields.
    target.mPrincipalQuestionGroup = Utils.findRequiredViewAsType(source, R.id.principal_question_group, "field 'mPrincipalQuestionGroup'", Group.class);
    target.mQuestionGroupSuccess = Utils.findRequiredViewAsType(source, R.id.question_group_success, "field 'mQuestionGroupSuccess'", Group.class);
    target.mSecondaryQuestionGroup = Utils.findRequiredViewAsType(source, R.id.secondary_question_group, "field 'mSecondaryQuestionGroup'", Group.class);
    target.mModifyRating = Utils.findRequiredViewAsType(source, R.id.rating_modify, "field 'mModifyRating'", TextView.class);
    target.mContinueRating = Utils.findRequiredViewAsType(source, R.id.rating_continue, "field 'mContinueRating'", TextView.class);
    // Buttons one through five pair by index with the five description TextViews that follow; keep
    // both lists in step when editing.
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
    target.mSecondaryTextHappy = Utils.findRequiredViewAsType(source, R.id.secondary_happy, "field 'mSecondaryTextHappy'", TextView.class);
    target.mSecondaryTextUnhappy = Utils.findRequiredViewAsType(source, R.id.secondary_unhappy, "field 'mSecondaryTextUnhappy'", TextView.class);
    // The rate background is an ImageView, the last of the 26 bound fields.
    target.mRateBackground = Utils.findRequiredViewAsType(source, R.id.rate_background, "field 'mRateBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local before being nulled, so the clearing lines below still reach
    // the holder.
    NewsfeedAdapter.QuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing mirrors the binding order above, one line per bound field.
    target.mCompanyName = null;
    target.mQuestion = null;
    target.mHappy = null;
    target.mUnhappy = null;
    target.mQuestionGaugeRating = null;
    target.mQuestionBooleanLayout = null;
    target.mButtonYes = null;
    target.mButtonNo = null;
    target.mPrincipalQuestionGroup = null;
    target.mQuestionGroupSuccess = null;
    target.mSecondaryQuestionGroup = null;
    target.mModifyRating = null;
    target.mContinueRating = null;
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
    target.mSecondaryTextHappy = null;
    target.mSecondaryTextUnhappy = null;
    target.mRateBackground = null;
  }
}
