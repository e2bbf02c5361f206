/*
 * Links the report dialog's message field, report button and error label to ReportDialogFragment's
 * fields, and the button click to onReportButtonClicked. The button view is also kept in its own
 * field, so unbind can remove its listener after clearing the fragment's fields.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.android.R;

public class ReportDialogFragment_ViewBinding implements Unbinder {
  public ReportDialogFragment target;

  public View view7f090514;

  public ReportDialogFragment_ViewBinding(final ReportDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mReportMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mReportMessage'", EditText.class);
    view = Utils.findRequiredView(source, com.elrelio.phoenix.android.R.id.report_button, "field 'mReportButton' and method 'onReportButtonClicked'");
    // castView checks that the found view is a Button and throws with the quoted member name if
    // not, before the view is stored.
    target.mReportButton = Utils.castView(view, com.elrelio.phoenix.android.R.id.report_button, "field 'mReportButton'", Button.class);
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClicked();
      }
    });
    target.mErrorMessage = Utils.findRequiredViewAsType(source, com.elrelio.phoenix.android.R.id.error_message, "field 'mErrorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled;
    // a second call throws instead.
    ReportDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportMessage = null;
    target.mReportButton = null;
    target.mErrorMessage = null;

    view7f090514.setOnClickListener(null);
    view7f090514 = null;
  }
}
