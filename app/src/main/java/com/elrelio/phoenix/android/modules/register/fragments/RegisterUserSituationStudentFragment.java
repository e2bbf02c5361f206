/*
 * Collects a student's training, its city and its start month. The training field autocompletes
 * schools from the presenter, and a pick fills both training and city. The city field opens the
 * presenter's location search, and its Place result comes back through onActivityResult. The date
 * field opens a date picker, whose choice is shown as a French month and year and sent to the
 * presenter as month and year strings. save shows an error under each empty field, and one for a
 * future start date, and registers the student only when none applies.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.DepartmentBean;
import com.elrelio.phoenix.android.domain.bean.SchoolBean;
import com.elrelio.phoenix.android.modules.register.RegisterContract;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentContract;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.support.AndroidSupportInjection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

public class RegisterUserSituationStudentFragment extends RegisterFragment {

  /** The Calendar month format pattern */
  public static final String MONTH_TEXT_FORMAT = "MMMM";
  /**
   * Two-digit month pattern for the value sent to the presenter, so March gives "03"; the full
   * month name pattern above is only for display.
   */
  public static final String MONTH_SEND_FORMAT = "MM";
  /**
   * Four-digit year pattern, used both in the displayed label and in the value sent to the
   * presenter.
   */
  public static final String YEAR_FORMAT = "yyyy";


  @BindView(R.id.register_student_formation_input)
  public AutoCompleteTextView mFormation;

  @BindView(R.id.register_student_date_input)
  public AppCompatEditText mDate;

  @BindView(R.id.register_student_city_input)
  public AppCompatEditText mCity;

  @BindView(R.id.register_student_formation_error)
  public TextView mFormationError;

  @BindView(R.id.register_student_date_error)
  public TextView mDateError;

  @BindView(R.id.register_student_city_error)
  public TextView mCityError;

  @BindView(R.id.scroll_view)
  public ScrollView mScrollView;

  @BindView(R.id.register_user_situation_student_button_next)
  public Button mNextBtn;

  @BindView(R.id.main_layout)
  public View mMainLayout;

  /**
   * Built in onCreateView and used for the date label, both when a date is restored and after each
   * pick.
   */
  public SimpleDateFormat mMonthYearFormat;

  /** The calendar correspond to the selected date */
  public Calendar mCalendar = Calendar.getInstance();

  /**
   * Millisecond time of the picked date, used by save for the future-date check; it stays null
   * until the picker is used, so a date restored from the presenter is not checked.
   */
  public Long mTime;

  @Inject
  public RegisterContract.Presenter mPresenter;

  /**
   * Listener of the start date picker
   */
  public DatePickerDialog.OnDateSetListener mStartDateListener;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Injection Dagger
    AndroidSupportInjection.inject(this);

    final View rootView = inflater.inflate(R.layout.fragment_register_user_situation_student, container, false);
    // Binding must come before any of the field setup below, which reads the bound views.
    mUnbinder = ButterKnife.bind(this, rootView);

    // Set up touch listener for non-text box views to hide keyboard.
    ViewUtils.setupUI(rootView, getActivity());

    // Has to run before the date input can be clicked, since openDatePicker hands
    // mStartDateListener to the dialog.
    setupListener();

    hideNextBtnOnKeyboardOpens(mScrollView, mNextBtn);

    // Each watcher hides only its own field's error as soon as that field's text changes.
    mFormation.addTextChangedListener(new FieldValidatorTextWatcher(mFormation));
    // Suggestions come from an adapter built with the presenter and shown with the platform's
    // one-line dropdown row.
    SchoolAutoCompleteAdapter adapter = new SchoolAutoCompleteAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, mPresenter);
    mFormation.setAdapter(adapter);
    mFormation.setOnItemClickListener((parent, view, position, id) -> {
      SchoolBean selected = adapter.getItem(position);
      // A null item leaves the fields and the presenter untouched.
      if (selected != null) {
        // The presenter gets the school first. Setting the two texts then fires their watchers,
        // which clears the training and city errors.
        mPresenter.updateSchool(selected);
        mFormation.setText(selected.getName());
        mCity.setText(selected.getCity());
      }
    });
    mCity.addTextChangedListener(new FieldValidatorTextWatcher(mCity));
    mDate.addTextChangedListener(new FieldValidatorTextWatcher(mDate));

    // Month name and four-digit year in French, so a month of 3 shows as "mars" followed by the
    // year.
    mMonthYearFormat = new SimpleDateFormat(MONTH_TEXT_FORMAT + " " + YEAR_FORMAT, Locale.FRANCE);

    if (!StringUtils.isBlank(mPresenter.getFormation())) {
      mFormation.setText(mPresenter.getFormation());
    }
    if (!StringUtils.isBlank(mPresenter.getSchoolAddress())) {
      mCity.setText(mPresenter.getSchoolAddress());
    }
    // Restores the start date only when both month and year are above zero; otherwise the date
    // field stays empty.
    if (mPresenter.getEducationStartMonth() > 0 && mPresenter.getEducationStartYear() > 0) {
      Calendar date = new GregorianCalendar();
      // The day is set to 1 before the month, so a current day such as 31 cannot roll a shorter
      // month over into the next one.
      date.set(Calendar.DAY_OF_MONTH, 1);
      // The presenter's month is 1-based while Calendar.MONTH is 0-based: a stored 3 becomes 2,
      // which is March, matching the "03" that updateStartLabel sends.
      date.set(Calendar.MONTH, mPresenter.getEducationStartMonth() - 1);
      date.set(Calendar.YEAR, mPresenter.getEducationStartYear());
      this.mDate.setText(mMonthYearFormat.format(date.getTime()));
    }

    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The Next key in the training field hides the keyboard and consumes the action by returning
    // true; any other action returns false, so it keeps its default handling.
    mFormation.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_NEXT) {
        if (getActivity() != null) {
          ViewUtils.hideSoftKeyboard(getActivity());
        }
        return true;
      }
      return false;
    });
  }

  @OnClick(R.id.register_student_date_input)
  public void openDatePicker() {
    if (getContext() != null) {
      // The dialog opens on mCalendar's date: today at first, then the last picked date. Its
      // 0-based month is what DatePickerDialog expects.
      new DatePickerDialog(getContext(), mStartDateListener, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
  }

  @OnClick(R.id.register_student_city_input)
  public void onLocationClicked() {
    // The presenter starts the location search with this fragment, and its result arrives in
    // onActivityResult under the place request code.
    mPresenter.getLocation(this);

  }
  // region PRIVATE
  private void setupListener() {
    // The picker's monthOfYear is 0-based like Calendar.MONTH, so it is stored without shifting.
    // The calendar must be updated before the label, which reads it.
    mStartDateListener = (view, year, monthOfYear, dayOfMonth) -> {
      initCalendar(year, monthOfYear, dayOfMonth);
      updateStartLabel();
    };
  }

  private void initCalendar(int year, int monthOfYear, int dayOfMonth) {
    mCalendar.set(Calendar.YEAR, year);
    mCalendar.set(Calendar.MONTH, monthOfYear);
    mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    // mCalendar keeps the time of day from Calendar.getInstance, so mTime is the picked day at
    // that time of day.
    mTime = mCalendar.getTimeInMillis();
  }

  private void updateStartLabel() {
    SimpleDateFormat format = new SimpleDateFormat(MONTH_SEND_FORMAT, Locale.FRANCE);
    SimpleDateFormat yearFormat = new SimpleDateFormat(YEAR_FORMAT, Locale.FRANCE);
    mDate.setText(mMonthYearFormat.format(mCalendar.getTime()));
    // Sends the month as two digits and the year as four; picking any day in March sends "03" and
    // the year text, while the label shows the French month name.
    mPresenter.updateStartMonthFormation(format.format(mCalendar.getTime()));
    mPresenter.updateStartYearFormation(yearFormat.format(mCalendar.getTime()));
  }
  // endregion

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Check which request we're responding to
    // Make sure the request was successful
    if (requestCode == ActivityDepartmentContract.ACTIVITY_DEPARTMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      final DepartmentBean department = data.getParcelableExtra(
          "extra_activity_department");
      // The department goes to the presenter only; this screen has no field that shows it.
      mPresenter.saveDepartment(department);
    }
    // place chosen in the place autocomplete screen
    if (requestCode == RegisterContract.PLACE_AUTOCOMPLETE_REQUEST_CODE) {
      if (getContext() != null) {
        if (resultCode == Activity.RESULT_OK) {
          // Place result handling needs a context; without one the result is dropped.
          Place place = PlaceAutocomplete.getPlace(getContext(), data);
          mCity.setText(place.getAddress());
          mPresenter.getPlaceInfosStudent(place);
        } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
          PlaceAutocomplete.getStatus(getContext(), data);
        }
      }
    } else {
      // Request codes other than the place request go to the base class, including the department
      // code after it is handled above.
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void enableNextButton() {

  }

  @OnClick(R.id.register_user_situation_student_button_next)
  public void save() {
    // Taken once, so every check in this call compares against the same instant.
    Long currentDate = System.currentTimeMillis();
    String formation = mFormation.getText().toString();
    String city = mCity.getText().toString();
    String date = mDate.getText().toString();
    // The checks do not stop at the first empty field, so several errors can show at once.
    if (formation.isEmpty()) {
      mFormationError.setVisibility(View.VISIBLE);
    }
    if (city.isEmpty()) {
      mCityError.setVisibility(View.VISIBLE);
    }
    if (date.isEmpty()) {
      mDateError.setVisibility(View.VISIBLE);
    }
    // A future date shows the error, and registration below does not run.
    boolean future = mTime != null && mTime > currentDate;
    if (future && getContext() != null) {
      mDateError.setVisibility(View.VISIBLE);
      mDateError.setText(getContext().getResources().getString(R.string.signup_user_situation_student_error));
    }
    // Registration needs all three fields to have text and a past date; each empty field shows only its own error.
    if (!formation.isEmpty() && !city.isEmpty() && !date.isEmpty() && !future) {
      // Only the training text is pushed here. City and date reach the presenter earlier, through
      // the school pick, the place result and the picker.
      mPresenter.setFormation(formation);
      mPresenter.registerStudent();
    }
  }

  /**
   * Inner, non-static class so it can reach the fragment's error labels. It only hides errors and
   * never shows them, and the watched field's id picks which one.
   */
  public class FieldValidatorTextWatcher implements TextWatcher {

    public final EditText mToValidateField;

    public FieldValidatorTextWatcher(EditText field) {
      this.mToValidateField = field;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
      // A field with an id outside these three matches no case and hides nothing.
      switch (mToValidateField.getId()) {
        case R.id.register_student_formation_input:
          mFormationError.setVisibility(View.GONE);
          break;
        case R.id.register_student_date_input:
          mDateError.setVisibility(View.GONE);
          break;
        case R.id.register_student_city_input:
          mCityError.setVisibility(View.GONE);
          break;
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // With no activity attached, the screen is not reported to the presenter.
    if (getActivity() != null) {
      final CurrentScreen currentScreen = new CurrentScreen(getActivity(),
          getString(R.string.analytics_register_student), null);
      mPresenter.onViewAppeared(currentScreen);
    }
  }
}
