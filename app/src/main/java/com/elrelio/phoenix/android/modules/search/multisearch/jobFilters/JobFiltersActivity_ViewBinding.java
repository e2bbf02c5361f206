/*
 * Connects JobFiltersActivity to its layout: nine views go into the activity's fields, and seven
 * clickable views each get a listener that calls one of the activity's click methods. Every lookup
 * is required, so a missing id throws during construction, naming the field or method. The
 * clickable views are kept in this object only so unbind can remove their listeners; unbind then
 * nulls everything and refuses a second call. job_filters_location is both a field and a click
 * target, so it is looked up twice.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobFilters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import android.widget.Button;
import android.widget.CheckBox;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

/**
 * Looks up the views of JobFiltersActivity and clears them again in unbind.
 */
public class JobFiltersActivity_ViewBinding implements Unbinder {
  public JobFiltersActivity target;

  /**
   * There is one field per click target. job_filters_back and job_filters_clear_all are held only
   * here, because the activity keeps no field for them.
   */
  public View view_job_filters_back;
  public View view_job_filters_location;
  public View view_job_filters_location_clear;
  public View view_job_filters_all_contracts;
  public View view_job_filters_all_experiences;
  public View view_job_filters_clear_all;
  public View view_job_filters_validate;

  @UiThread
  public JobFiltersActivity_ViewBinding(JobFiltersActivity target) {
    // The decor view is the window's root, so it contains every id in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobFiltersActivity_ViewBinding(final JobFiltersActivity target, View source) {
    this.target = target;

    target.mLocation = Utils.findRequiredViewAsType(source, R.id.job_filters_location, "field 'mLocation'", TextView.class);
    // Looked up as a plain View with no cast, because the activity only switches its visibility.
    target.mLocationClear = Utils.findRequiredView(source, R.id.job_filters_location_clear, "field 'mLocationClear'");
    target.mAllContracts = Utils.findRequiredViewAsType(source, R.id.job_filters_all_contracts, "field 'mAllContracts'", CheckBox.class);
    target.mContracts = Utils.findRequiredViewAsType(source, R.id.job_filters_contracts, "field 'mContracts'", RecyclerView.class);
    target.mAllExperiences = Utils.findRequiredViewAsType(source, R.id.job_filters_all_experiences, "field 'mAllExperiences'", CheckBox.class);
    target.mExperiences = Utils.findRequiredViewAsType(source, R.id.job_filters_experiences, "field 'mExperiences'", RecyclerView.class);
    target.mValidate = Utils.findRequiredViewAsType(source, R.id.job_filters_validate, "field 'mValidate'", Button.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.job_filters_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mContent = Utils.findRequiredView(source, R.id.job_filters_content, "field 'mContent'");
    View view;
    // One local variable is reused for each click target, and each result is stored in its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.job_filters_back, "method 'onBackClicked'");
    view_job_filters_back = view;
    // The debouncing listener ignores a tap that quickly follows another, so a double tap calls
    // onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The same view as mLocation, found again so that a tap on it calls onLocationClicked.
    view = Utils.findRequiredView(source, R.id.job_filters_location, "method 'onLocationClicked'");
    view_job_filters_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.job_filters_location_clear, "method 'onClearLocationClicked'");
    view_job_filters_location_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.job_filters_all_contracts, "method 'onAllContractsClicked'");
    view_job_filters_all_contracts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllContractsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.job_filters_all_experiences, "method 'onAllExperiencesClicked'");
    view_job_filters_all_experiences = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllExperiencesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.job_filters_clear_all, "method 'onClearAllClicked'");
    view_job_filters_clear_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.job_filters_validate, "method 'onValidateClicked'");
    view_job_filters_validate = view;
    // Debouncing also holds here: a double tap reaches onValidateClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFiltersActivity target = this.target;
    // target serves as the bound flag. It is cleared before the fields, so a second call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocation = null;
    target.mLocationClear = null;
    target.mAllContracts = null;
    target.mContracts = null;
    target.mAllExperiences = null;
    target.mExperiences = null;
    target.mValidate = null;
    target.mErrorFallback = null;
    target.mContent = null;
    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    view_job_filters_back.setOnClickListener(null);
    view_job_filters_back = null;
    view_job_filters_location.setOnClickListener(null);
    view_job_filters_location = null;
    view_job_filters_location_clear.setOnClickListener(null);
    view_job_filters_location_clear = null;
    view_job_filters_all_contracts.setOnClickListener(null);
    view_job_filters_all_contracts = null;
    view_job_filters_all_experiences.setOnClickListener(null);
    view_job_filters_all_experiences = null;
    view_job_filters_clear_all.setOnClickListener(null);
    view_job_filters_clear_all = null;
    view_job_filters_validate.setOnClickListener(null);
    view_job_filters_validate = null;
  }
}

