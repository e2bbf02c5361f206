/*
 * Binds YesNoQuestionFragment's yes and no views with ButterKnife on top of the shared question
 * views bound by the base constructor. unbind clears both before delegating to the base unbind.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class YesNoQuestionFragment_ViewBinding extends QuestionFragment_ViewBinding {
  public YesNoQuestionFragment target;

  public YesNoQuestionFragment_ViewBinding(YesNoQuestionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both are typed as TextView, so the layout views only need to be a TextView or a subclass of
    // it.
    target.mYesButton = Utils.findRequiredViewAsType(source, R.id.question_boolean_yes, "field 'mYesButton'", TextView.class);
    target.mNoButton = Utils.findRequiredViewAsType(source, R.id.question_boolean_no, "field 'mNoButton'", TextView.class);
  }

  @Override
  public void unbind() {
    YesNoQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYesButton = null;
    target.mNoButton = null;

    super.unbind();
  }
}
