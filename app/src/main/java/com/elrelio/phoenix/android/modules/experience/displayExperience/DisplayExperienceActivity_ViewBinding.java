/*
 * A ButterKnife binding for DisplayExperienceActivity. The constructor finds the recycler, loader,
 * error view and the edit, rate and back buttons in the given view tree. It stores them in the
 * activity's fields and wires the three buttons to editExperience, rateCompany and goBack through
 * debouncing click listeners. unbind undoes this once, clearing the fields and listeners, and a
 * second call throws. The button views are kept here as well, so unbind can still reach their
 * listeners after the activity's fields are cleared.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class DisplayExperienceActivity_ViewBinding implements Unbinder {
  public DisplayExperienceActivity target;

  public View viewEdit;

  public View viewRate;

  public View viewBack;

  @UiThread
  public DisplayExperienceActivity_ViewBinding(DisplayExperienceActivity target) {
    // With only the activity given, the lookup starts at its window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayExperienceActivity_ViewBinding(final DisplayExperienceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source, and the message names the
    // field or method that needed it. findRequiredViewAsType also casts the view to the given
    // class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.display_experience_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredView(source, R.id.display_experience_loader, "field 'mLoader'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.display_experience_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    view = Utils.findRequiredView(source, R.id.display_experience_edit, "field 'mEditButton' and method 'editExperience'");
    target.mEditButton = view;
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editExperience();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_experience_rate, "field 'mRateButton' and method 'rateCompany'");
    target.mRateButton = view;
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateCompany();
      }
    });
    // The back button has no field in the activity, only a click handler, so this binding keeps
    // the only reference to it, in viewBack.
    view = Utils.findRequiredView(source, R.id.display_experience_back, "method 'goBack'");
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
    DisplayExperienceActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoader = null;
    target.mErrorFallback = null;
    target.mEditButton = null;
    target.mRateButton = null;

    // Each listener captures the activity, so clearing it drops the view's path back to a screen
    // that is going away.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
