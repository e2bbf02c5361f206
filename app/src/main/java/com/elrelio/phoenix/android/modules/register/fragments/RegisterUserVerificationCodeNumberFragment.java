/*
 * Drives the SMS verification step of registration. It shows the number the code was sent to,
 * passes the typed code to the registration presenter, and shows the presenter's error callbacks.
 * Submitting, from either the next button or the keyboard's done action, hides the error, disables
 * the button and calls sendValidationCode. In this class, showInvalidCode,
 * showValidationCodeEmptyInput and enableNextButton are the methods that enable the button again.
 * Editing the code hides any error through CodeTextWatcher.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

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

import javax.inject.Inject;

/**
 * The registration step that takes the four-digit code sent by SMS to the phone number of the
 * previous step, and can send the SMS again.
 */
public class RegisterUserVerificationCodeNumberFragment extends RegisterFragment {

    @BindView(R.id.register_user_verification_code_phone)
    public TextView mPhoneNumberTv;

    @BindView(R.id.register_user_verification_code)
    public AppCompatEditText mCode;

    @BindView(R.id.register_user_verification_code_error)
    public TextView mErrorTv;

    @BindView(R.id.scroll_view)
    public ScrollView mScrollView;

    @BindView(R.id.register_user_verification_code_button_next)
    public Button mNextBtn;

    @Inject
    @SuppressWarnings("WeakerAccess") //Cannot be private, used by dagger
    public RegisterContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come first so that mPresenter is set before the phone number is read
        // below.
        AndroidSupportInjection.inject(this);

        View view = inflater.inflate(R.layout.fragment_register_user_verification_code, container, false);
        // The binder is stored in the inherited mUnbinder so that the bound fields can be cleared
        // later through unbind().
        mUnbinder = ButterKnife.bind(this, view);

        ViewUtils.setupUI(view, getActivity());
        // Both arguments are bound fields, so this call must come after ButterKnife.bind.
        hideNextBtnOnKeyboardOpens(mScrollView, mNextBtn);

        // When the number is blank, the label keeps its layout text instead of showing a sent-to
        // message with an empty number.
        if (!StringUtils.isBlank(mPresenter.getPhoneNumber())) {
            mPhoneNumberTv.setText(getString(R.string.signup_verification_code_sent_to, mPresenter.getPhoneNumber()));
        }
        // A new watcher is added on every view creation. Its only effect is to hide the error
        // text.
        mCode.addTextChangedListener(new CodeTextWatcher());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pressing done on the keyboard submits just like the next button, hiding the keyboard
        // first when an activity is attached. Returning true consumes the action. Any other action
        // falls through with false.
        mCode.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (getActivity() != null) {
                    ViewUtils.hideSoftKeyboard(getActivity());
                }
                validateCode();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // This runs on every resume, but only while the fragment is attached, because
            // CurrentScreen is built from the activity.
            final CurrentScreen currentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_register_verification_code), null);
            mPresenter.onViewAppeared(currentScreen);
        }
    }

    /**
     * Overrides the step's hook for enabling the button, which lets submission happen again after
     * validateCode disabled it.
     */
    @Override
    public void enableNextButton() {
        mNextBtn.setEnabled(true);
    }

    /**
     * Sends the code; the button stays disabled until an error enables it again, or the next step
     * replaces this one.
     */
    @OnClick(R.id.register_user_verification_code_button_next)
    public void validateCode() {
        mErrorTv.setVisibility(View.GONE);
        mNextBtn.setEnabled(false);
        // The text is trimmed, so " 1234 " is sent as "1234". An empty field is still sent, as an
        // empty string.
        mPresenter.sendValidationCode(mCode.getText().toString().trim());
    }

    @OnClick(R.id.register_user_verification_code_resend)
    public void resendSMS() {
        mErrorTv.setVisibility(View.GONE);
        // Resending does not touch the next button, so a button that is disabled stays disabled.
        mPresenter.resendSMS();
    }

    /**
     * Error callback. It shows the message and enables the next button again so the user can
     * retry.
     */
    public void showInvalidCode() {
        mErrorTv.setText(R.string.signup_verification_code_invalid_error);
        mErrorTv.setVisibility(View.VISIBLE);
        mNextBtn.setEnabled(true);
    }

    public void showValidationCodeEmptyInput() {
        mErrorTv.setText(R.string.signup_verification_code_empty_error);
        mErrorTv.setVisibility(View.VISIBLE);
        mNextBtn.setEnabled(true);
    }

    /**
     * Clears the error (if any) whenever the user edits the code.
     */
    public class CodeTextWatcher implements TextWatcher {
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
            // The null check covers text changes that arrive after unbind() has cleared mErrorTv.
            if (mErrorTv != null) {
                mErrorTv.setVisibility(View.GONE);
            }
        }
    }
}
