/*
 * Binds RegisterUserSituationStudentFragment to its layout. Each required view is looked up in
 * source and assigned to its field. The date input, city input and next button also get a
 * DebouncingOnClickListener that calls openDatePicker, onLocationClicked or save. Those three
 * views are kept in fields so that unbind can remove their listeners. unbind nulls every bound
 * field and may run only once per binding.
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

public class RegisterUserSituationStudentFragment_ViewBinding implements Unbinder {
  public RegisterUserSituationStudentFragment target;

  /**
   * Date input kept for unbind; view7f0904e3 holds the city input and view7f0904f6 the next button
   * for the same purpose.
   */
  public View view7f0904e6;

  public View view7f0904e3;

  public View view7f0904f6;

  @UiThread
  public RegisterUserSituationStudentFragment_ViewBinding(
      final RegisterUserSituationStudentFragment target, View source) {
    this.target = target;

    View view;
    // Only a field for the training input; it gets no click handler here, and the fragment sets
    // its own listeners and adapter on it.
    target.mFormation = Utils.findRequiredViewAsType(source, R.id.register_student_formation_input, "field 'mFormation'", AutoCompleteTextView.class);
    // One lookup feeds both mDate and the click handler; castView then checks that the view is an
    // AppCompatEditText.
    view = Utils.findRequiredView(source, R.id.register_student_date_input, "field 'mDate' and method 'openDatePicker'");
    target.mDate = Utils.castView(view, R.id.register_student_date_input, "field 'mDate'", AppCompatEditText.class);
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker();
      }
    });
    // As with the date input, the city view is both a field and the trigger for the location
    // search.
    view = Utils.findRequiredView(source, R.id.register_student_city_input, "field 'mCity' and method 'onLocationClicked'");
    target.mCity = Utils.castView(view, R.id.register_student_city_input, "field 'mCity'", AppCompatEditText.class);
    view7f0904e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    target.mFormationError = Utils.findRequiredViewAsType(source, R.id.register_student_formation_error, "field 'mFormationError'", TextView.class);
    target.mDateError = Utils.findRequiredViewAsType(source, R.id.register_student_date_error, "field 'mDateError'", TextView.class);
    target.mCityError = Utils.findRequiredViewAsType(source, R.id.register_student_city_error, "field 'mCityError'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // The next button is both a field and the trigger for save; the debouncing listener ignores
    // rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.register_user_situation_student_button_next, "field 'mNextBtn' and method 'save'");
    target.mNextBtn = Utils.castView(view, R.id.register_user_situation_student_button_next, "field 'mNextBtn'", Button.class);
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // Assigned as a plain View with no type check, matching its declared type.
    target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterUserSituationStudentFragment target = this.target;
    // A null target means the bindings are already gone; throwing here stops a second pass from
    // calling setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine bound fields are cleared before the listeners, so the fragment holds no view
    // references once unbind returns.
    target.mFormation = null;
    target.mDate = null;
    target.mCity = null;
    target.mFormationError = null;
    target.mDateError = null;
    target.mCityError = null;
    target.mScrollView = null;
    target.mNextBtn = null;
    target.mMainLayout = null;

    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
    view7f0904e3.setOnClickListener(null);
    view7f0904e3 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
  }
}
