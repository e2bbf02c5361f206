/*
 * Collects the user's first name, last name, birthday and city for registration and keeps them in
 * the injected presenter. Name fields push every edit to the presenter, the birthday comes from a
 * date picker and the city from the place autocomplete activity; on creation the fields are
 * refilled from whatever the presenter already holds. Pressing next disables the button and hands
 * all four texts to verifyUserInfo, and each error method then shows its message and enables the
 * button again. The presenter must be injected before the view is built, since onCreateView reads
 * it right away.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.register.RegisterContract;
import com.elrelio.phoenix.android.utils.DateUtils;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.support.AndroidSupportInjection;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class RegisterUserInfoFullNameFragment extends RegisterFragment implements DatePickerDialog.OnDateSetListener {

    @Inject
    public RegisterContract.Presenter mPresenter;

    @BindView(R.id.user_first_name)
    public AppCompatEditText mUserFirstName;
    @BindView(R.id.user_last_name)
    public AppCompatEditText mUserLastName;
    @BindView(R.id.user_first_name_error)
    public TextView mUserFirstNameError;
    @BindView(R.id.user_last_name_error)
    public TextView mUserLastNameError;
    @BindView(R.id.user_city_error)
    public TextView mUserCityError;
    @BindView(R.id.user_birthday_error)
    public TextView mUserBirthdayError;

    @BindView(R.id.next_button)
    public Button mNextBtn;

    @BindView(R.id.register_information_full_name_parent_layout)
    public View mParentView;

    @BindView(R.id.user_birthday)
    public AppCompatEditText mBirthday;

    @BindView(R.id.user_city)
    public AppCompatEditText mLocation;

    /**
     * mYear stays 0 until a date is picked, which onBirthdayClicked uses to choose between the
     * last picked date and a default.
     */
    public int mYear;
    public int mMonth;
    public int mDayOfMonth;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection comes first because the presenter is read further down this method.
        AndroidSupportInjection.inject(this);

        View layout = inflater.inflate(R.layout.fragment_register_info_full_name, container, false);
        mUnbinder = ButterKnife.bind(this, layout);
        // Needs the views bound by the line above.
        fullNameSetup();

        ViewUtils.setupUI(layout, getActivity());

        // The watchers are already attached, so restoring a saved name also echoes it back to the
        // presenter through them.
        if (!StringUtils.isBlank(mPresenter.getFirstName())) {
            mUserFirstName.setText(mPresenter.getFirstName());
        }

        if (!StringUtils.isBlank(mPresenter.getLastName())) {
            mUserLastName.setText(mPresenter.getLastName());
        }

        // A negative birthday means none is stored; otherwise it is shown formatted in French.
        if (mPresenter.getBirthday() >= 0) {
            mBirthday.setText(DateUtils.getDate(mPresenter.getBirthday(), Locale.FRANCE));
        }

        if (!StringUtils.isBlank(mPresenter.getAddress())) {
            mLocation.setText(mPresenter.getAddress());
        }
        hideNextBtnOnKeyboardOpens(mParentView, mNextBtn);

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the keyboard's next action from the last name, the keyboard is hidden and focus is
        // requested on the last-name error label; returning true consumes the action so the
        // default focus move does not run.
        mUserLastName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (getActivity() != null) {
                    ViewUtils.hideSoftKeyboard(getActivity());
                }
                mUserLastNameError.requestFocus();
                return true;
            }
            return false;
        });

    }

    private void fullNameSetup() {
        mUserFirstName.addTextChangedListener(new UserTextWatcher(mUserFirstName, mUserFirstNameError));
        mUserLastName.addTextChangedListener(new UserTextWatcher(mUserLastName, mUserLastNameError));
    }


    public void goToRegisterMailPassword() {
        mUserFirstNameError.setVisibility(View.INVISIBLE);
        mUserLastNameError.setVisibility(View.INVISIBLE);
        mUserCityError.setVisibility(View.INVISIBLE);
        mUserBirthdayError.setVisibility(View.INVISIBLE);
        // Disabled while the data is checked; each error callback below enables it again, so
        // repeated taps do not send a second check meanwhile.
        mNextBtn.setEnabled(false);

        // Sends the raw field texts; the birthday is the formatted label shown in the field, not
        // the stored year, month and day.
        mPresenter.verifyUserInfo(
                mUserFirstName.getText().toString(),
                mUserLastName.getText().toString(),
                mBirthday.getText().toString(),
                mLocation.getText().toString());

    }

    public void firstNameError() {
        mUserFirstNameError.setText(R.string.signup_name_form_firstname_invalid_error);
        mUserFirstNameError.setVisibility(View.VISIBLE);
        mNextBtn.setEnabled(true);
    }

    public void lastNameError() {
        mUserLastNameError.setText(R.string.signup_name_form_lastname_invalid_error);
        mUserLastNameError.setVisibility(View.VISIBLE);
        mNextBtn.setEnabled(true);
    }

    public void firstNameEmpty() {
        mUserFirstNameError.setText(R.string.signup_name_form_firstname_empty_error);
        mUserFirstNameError.setVisibility(View.VISIBLE);
        mNextBtn.setEnabled(true);
    }

    public void lastNameEmpty() {
        mUserLastNameError.setText(R.string.signup_name_form_lastname_empty_error);
        mUserLastNameError.setVisibility(View.VISIBLE);
        mNextBtn.setEnabled(true);
    }

    /**
     * Unlike the other error methods, this keeps the city error label's own text.
     */
    public void cityEmpty() {
        mUserCityError.setVisibility(View.VISIBLE);
        mNextBtn.setEnabled(true);
    }

    public void birthdayNotLegal() {
        mUserBirthdayError.setText(R.string.signup_name_form_birthday_invalid_error);
        mUserBirthdayError.setVisibility(View.VISIBLE);
        mNextBtn.setEnabled(true);
    }

    public void birthdayEmpty() {
        mUserBirthdayError.setText(R.string.signup_name_form_birthday_empty_error);
        mUserBirthdayError.setVisibility(View.VISIBLE);
        mNextBtn.setEnabled(true);
    }

    /**
     * Clears the city so a place that could not be resolved is not left in the field; the next
     * button state is not changed here.
     */
    public void showGeocoderError() {
        ElrelioSnackbar.make(mParentView, R.string.register_geocoder_error_message, ElrelioSnackbar.LENGTH_SHORT, true).show();
        mLocation.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        mYear = year;
        mMonth = month;
        mDayOfMonth = dayOfMonth;

        // For the fifth day of the third month the picker gives month 2, which is shown as 3.
        mBirthday.setText(String.format(Locale.FRANCE, getString(R.string.signup_name_form_birthday_label), dayOfMonth, month + 1, year)); // month starts to 0
        mUserBirthdayError.setVisibility(View.INVISIBLE);
        // The presenter receives the zero-based month exactly as the picker gives it.
        mPresenter.setBirthday(year, month, dayOfMonth);

        mNextBtn.requestFocus();
        mNextBtn.setEnabled(true);
    }

    public class UserTextWatcher implements TextWatcher {

        public EditText mUserName;
        public TextView mUserNameError;

        public UserTextWatcher(EditText nameView, TextView nameErrorView) {
            mUserName = nameView;
            mUserNameError = nameErrorView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable sEditable) { // text was changed
            // Needs a length above 1, so typing a single character leaves a shown error in place.
            if (sEditable.length() > 1) {
                mUserNameError.setVisibility(View.INVISIBLE);
            }

            // One watcher class serves both name fields; comparing the watched view tells which
            // presenter setter to call.
            if (mUserName.equals(mUserFirstName)) {
                mPresenter.setFirstName(sEditable.toString());
            } else if (mUserName.equals(mUserLastName)) {
                mPresenter.setLastName(sEditable.toString());
            }
        }
    }

    @Override
    public void enableNextButton() {
        mNextBtn.setEnabled(true);
    }


    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            // Reported on every resume, so returning to this screen logs it again.
            final CurrentScreen screen = new CurrentScreen(getActivity(), getString(R.string.analytics_register_informations), null);
            mPresenter.onViewAppeared(screen);
        }
    }

    @OnClick(R.id.user_city)
    public void onLocationClicked() {
        mPresenter.getLocation(this);
    }

    @OnClick(R.id.user_birthday)
    public void onBirthdayClicked() {
        if (getContext() != null) {
            DatePickerDialog dpd;

            final Calendar calendar = Calendar.getInstance();
            // Reopens on the last picked date; otherwise the picker starts on today's day and
            // month, 16 years back.
            if (mYear != 0) {
                dpd = new DatePickerDialog(getContext(), this, mYear, mMonth, mDayOfMonth);
            } else {
                dpd = new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR) - 16, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }

            dpd.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the place autocomplete request code is handled here; all other codes go to the
        // superclass.
        if (requestCode == RegisterContract.PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (getContext() != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // Puts the place's address in the city field, passes the place to the
                    // presenter for its details and moves focus to the next button.
                    Place place = PlaceAutocomplete.getPlace(getContext(), data);
                    mLocation.setText(place.getAddress());
                    mPresenter.getPlaceInfos(place);
                    mNextBtn.requestFocus();
                } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                    PlaceAutocomplete.getStatus(getContext(), data);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
