/*
 * Connects the working-at fragment to its inflated layout: the constructor finds each required
 * view by id, casts it and stores it in the fragment's fields. It also wires the four clickable
 * views to openDatePicker, onOcuppationTypeClicked, onCompanySectorClicked and save. Those four
 * views are kept here as well so unbind can detach their listeners. unbind clears every view field
 * on the fragment and may run only once.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class RegisterUserSituationWorkingAtFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how a second unbind is detected.
   */
  public RegisterUserSituationWorkingAtFragment target;

  public View mDateView;

  public View mOccupationView;

  public View mSectorView;

  public View mNextButtonView;

  @UiThread
  public RegisterUserSituationWorkingAtFragment_ViewBinding(final RegisterUserSituationWorkingAtFragment target,
      View source) {
	this.target = target;

	View view;
	// A missing id or a view of another type throws IllegalStateException, and the quoted text
	// names the field in that message.
	target.mFunction = Utils.findRequiredViewAsType(source, R.id.register_working_at_function_input, "field 'mFunction'", AutoCompleteTextView.class);
	target.mEnterprise = Utils.findRequiredViewAsType(source, R.id.register_working_at_enterprise_input, "field 'mEnterprise'", AutoCompleteTextView.class);
	view = Utils.findRequiredView(source, R.id.register_working_at_date_input, "field 'mDate' and method 'openDatePicker'");
	target.mDate = Utils.castView(view, R.id.register_working_at_date_input, "field 'mDate'", AppCompatEditText.class);
	mDateView = view;
	// The debouncing listener ignores further clicks until its posted reset runs, so rapid taps on
	// the date field open one picker.
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.openDatePicker();
	  }
	});
	view = Utils.findRequiredView(source, R.id.register_working_at_occupation_input, "field 'mEditOccupationType' and method 'onOcuppationTypeClicked'");
	target.mEditOccupationType = Utils.castView(view, R.id.register_working_at_occupation_input, "field 'mEditOccupationType'", AppCompatEditText.class);
	mOccupationView = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onOcuppationTypeClicked();
	  }
	});
	view = Utils.findRequiredView(source, R.id.register_working_at_sector_input, "field 'mEditSector' and method 'onCompanySectorClicked'");
	target.mEditSector = Utils.castView(view, R.id.register_working_at_sector_input, "field 'mEditSector'", AppCompatEditText.class);
	mSectorView = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onCompanySectorClicked();
	  }
	});
	target.mFunctionError = Utils.findRequiredViewAsType(source, R.id.register_working_at_function_error, "field 'mFunctionError'", TextView.class);
	target.mEnterpriseError = Utils.findRequiredViewAsType(source, R.id.register_working_at_enterprise_error, "field 'mEnterpriseError'", TextView.class);
	target.mDateError = Utils.findRequiredViewAsType(source, R.id.register_working_at_date_error, "field 'mDateError'", TextView.class);
	target.mSectorError = Utils.findRequiredViewAsType(source, R.id.register_working_at_sector_error, "field 'mSectorError'", TextView.class);
	target.mOccupationError = Utils.findRequiredViewAsType(source, R.id.register_working_at_occupation_error, "field 'mOccupationError'", TextView.class);
	target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
	view = Utils.findRequiredView(source, R.id.register_user_situation_working_at_button_next, "field 'mNextBtn' and method 'save'");
	target.mNextBtn = Utils.castView(view, R.id.register_user_situation_working_at_button_next, "field 'mNextBtn'", Button.class);
	mNextButtonView = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.save();
	  }
	});
	// The main layout has no click handler, so no view field of its own is kept for it here.
	target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
	RegisterUserSituationWorkingAtFragment target = this.target;
	// A second call throws because the first one cleared target.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	// Clearing these means the fragment no longer refers to views of the destroyed layout.
	target.mFunction = null;
	target.mEnterprise = null;
	target.mDate = null;
	target.mEditOccupationType = null;
	target.mEditSector = null;
	target.mFunctionError = null;
	target.mEnterpriseError = null;
	target.mDateError = null;
	target.mSectorError = null;
	target.mOccupationError = null;
	target.mScrollView = null;
	target.mNextBtn = null;
	target.mMainLayout = null;

	// Only the four views that were given click listeners need them removed.
	mDateView.setOnClickListener(null);
	mDateView = null;
	mOccupationView.setOnClickListener(null);
	mOccupationView = null;
	mSectorView.setOnClickListener(null);
	mSectorView = null;
	mNextButtonView.setOnClickListener(null);
	mNextButtonView = null;
  }
}
