/*
 * Binds the views of a display-education activity. The constructor looks up each view by id,
 * writes it into the activity's fields, and attaches debounced click listeners for edit and back.
 * unbind clears those fields and detaches both listeners. It can run only once, because it nulls
 * target and throws on the next call.
 */
package com.elrelio.phoenix.android.modules.education.displayEducationInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class DisplayEducationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to catch a second call.
   */
  public DisplayEducationInfoActivity target;

  /**
   * viewEdit and viewBack are kept here so unbind can detach their listeners; the back view has no
   * field on the activity.
   */
  public View viewEdit;

  public View viewBack;

  @UiThread
  public DisplayEducationInfoActivity_ViewBinding(DisplayEducationInfoActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayEducationInfoActivity_ViewBinding(final DisplayEducationInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field in that error.
    target.mContent = Utils.findRequiredView(source, R.id.display_education_content, "field 'mContent'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.display_education_title, "field 'mTitle'", TextView.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.display_education_school, "field 'mSchool'", TextView.class);
    target.mPeriod = Utils.findRequiredViewAsType(source, R.id.display_education_period, "field 'mPeriod'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.display_education_description, "field 'mDescription'", TextView.class);
    target.mLoader = Utils.findRequiredView(source, R.id.display_education_loader, "field 'mLoader'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.display_education_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    // The edit view is both a field and a click target, so its error text names both.
    view = Utils.findRequiredView(source, R.id.display_education_edit, "field 'mEditButton' and method 'editEducation'");
    target.mEditButton = view;
    viewEdit = view;
    // DebouncingOnClickListener ignores a second click that comes in quick succession, so a fast
    // double tap runs editEducation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editEducation();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_education_back, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayEducationInfoActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mTitle = null;
    target.mSchool = null;
    target.mPeriod = null;
    target.mDescription = null;
    target.mLoader = null;
    target.mErrorFallback = null;
    target.mEditButton = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
