/*
 * Shows a country code selector and a phone number field, and asks the shared registration
 * presenter to validate the number. The selector text holds a "+" and the code. It is filled from
 * the presenter at creation and replaced by a country chooser result. It is parsed back to an int
 * both for validation and for choosing the as-you-type formatter that onResume attaches. The
 * presenter reports failures through onPhoneError, and any edit hides the error line again.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.register.RegisterContract;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The view fragment that displays a form to confirm the user's phone number.
 */
public class RegisterUserValidationPhoneNumberFragment extends RegisterFragment {

    @BindView(R.id.register_user_validation_phone_country_selector)
    public TextView mCountrySelector;

    @BindView(R.id.register_user_validation_phone_number_error)
    public TextView mErrorTv;

    @BindView(R.id.register_user_validation_phone_number)
    public AppCompatEditText mPhoneNumber;

    /**
     * The formatter currently attached, kept so onResume can remove it before adding one for the
     * current code.
     */
    public TextWatcher mCurrentOnTypePhoneFormatter;

    @Inject
    @SuppressWarnings("WeakerAccess") //Cannot be private, used by dagger
    public RegisterContract.Presenter mPresenter;

    @BindView(R.id.scroll_view)
    public ScrollView mScrollView;

    @BindView(R.id.register_user_validation_phone_button_next)
    public Button mNextBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);

        View view = inflater.inflate(R.layout.fragment_register_user_validation_number, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        ViewUtils.setupUI(view, getActivity());

        // The locale gives a first code, which a code already held by the presenter overrides
        // below when it is zero or more.
        mCountrySelector.setText(mPresenter.getCountryCode(getResources().getConfiguration().locale));
        mPhoneNumber.addTextChangedListener(new PhoneNumberTextWatcher());
        hideNextBtnOnKeyboardOpens(mScrollView, mNextBtn);
        if (!StringUtils.isBlank(mPresenter.getPhoneNumber())) {
            mPhoneNumber.setText(mPresenter.getPhoneNumber());
        }
        if (mPresenter.getCurrentCountryCode() >= 0) {
            mCountrySelector.setText(String.format(Locale.FRANCE, "+%d", mPresenter.getCurrentCountryCode()));
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Done on the keyboard closes it and validates, the same as tapping next.
        mPhoneNumber.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (getActivity() != null) {
                    ViewUtils.hideSoftKeyboard(getActivity());
                }
                validatePhoneNumber();
                return true;
            }
            return false;
        });
    }

    @Override
    public void enableNextButton() {
        mNextBtn.setEnabled(true);
    }

    /**
     * Validate the user's phone number with the selected country code.
     */
    @OnClick(R.id.register_user_validation_phone_button_next)
    public void validatePhoneNumber() {
        // The old error is hidden before validating; onPhoneError can show a new one.
        mErrorTv.setVisibility(View.GONE);
        // Drops the first character, the "+", and parses the rest, so "+33" gives 33; text that is
        // not one leading character followed by digits throws NumberFormatException.
        final int countryCode = Integer.valueOf(mCountrySelector.getText().toString().substring(1));
        mPresenter.validate(mPhoneNumber.getText().toString(), countryCode, getResources().getConfiguration().locale);
    }

    /**
     * Method to call when an error with phone occurs
     *
     * @param stateCode State code
     */
    public void onPhoneError(int stateCode) {
        // Code 0 selects the empty-number message, 2 the already-used one and 1 the unknown one;
        // any other code keeps the previous text but still shows the line.
        switch (stateCode) {
            case 0:
                mErrorTv.setText(R.string.signup_phone_number_form_phone_empty_error);
                break;
            case 2:
                mErrorTv.setText(R.string.signup_phone_number_form_phone_already_used_error);
                break;
            case 1:
                mErrorTv.setText(R.string.signup_phone_number_form_phone_unknown_error);
                break;
        }
        mErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            final CurrentScreen currentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_register_phone_number), null);
            mPresenter.onViewAppeared(currentScreen);
        }

        // The previous formatter is removed first so only one rewrites the text; it is rebuilt on
        // each resume, so a country picked through onActivityResult is used once the fragment
        // resumes.
        mPhoneNumber.removeTextChangedListener(mCurrentOnTypePhoneFormatter);
        int countryCode = Integer.valueOf(mCountrySelector.getText().toString().substring(1));
        mCurrentOnTypePhoneFormatter = mPresenter.getOnTypePhoneFormatter(countryCode);
        mPhoneNumber.addTextChangedListener(mCurrentOnTypePhoneFormatter);
    }

    /**
     * Listener called if the user clicks on the country selector
     */
    @OnClick(R.id.register_user_validation_phone_country_selector)
    public void onClickCountrySelector() {
        mPresenter.showCountrySelector(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RegisterContract.COUNTRY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Without the extra, 33 is used; a cancelled chooser leaves the selector
                // unchanged, and other request codes get no handling here.
                int countryCode = data.getIntExtra("country_code", 33);
                mCountrySelector.setText(String.format(Locale.FRANCE, "+%d", countryCode));
            }
        }
    }

    public void showMoreScreen() {
        mPresenter.showMoreScreen();
    }

    /**
     * TextWatcher to watch phone edit text, and clear the error (if any) whenever the user is editing it
     */
    public class PhoneNumberTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //Do nothing
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //Do nothing
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mErrorTv.setVisibility(View.GONE);
        }
    }
}
