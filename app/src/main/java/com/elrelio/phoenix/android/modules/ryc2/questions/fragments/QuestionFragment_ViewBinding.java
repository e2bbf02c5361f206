/*
 * Base ButterKnife binding for the question screens. The constructor finds the question and title
 * labels plus the cover, chart, chart title and test views in the inflated source view. unbind
 * clears them and its target. Subclass bindings call this constructor first and this unbind last.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  public QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    // Bound as a plain View with no type check, unlike the two labels above.
    target.mCoverBottom = Utils.findRequiredView(source, R.id.cover_bottom, "field 'mCoverBottom'");
    target.mChart = Utils.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChartTitle = Utils.findRequiredView(source, R.id.chart_title, "field 'mChartTitle'");
    target.mTestView = Utils.findRequiredView(source, R.id.test_view, "field 'mTestView'");
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestion = null;
    target.mTitle = null;
    target.mCoverBottom = null;
    target.mChart = null;
    target.mChartTitle = null;
    target.mTestView = null;
  }
}
