/*
 * Registration step where the user enters an email and a password; both are restored from the
 * shared presenter and sent back to it for validation. onCreateView injects the presenter, binds
 * the views, then installs layout, editor-action, text and focus listeners on the password field.
 * onNext disables Next and asks the presenter to check the values. The presenter answers through
 * the show* methods, which show an error and re-enable Next, or through the requirement methods,
 * which recolor the four password rules. The FieldValidatorTextWatcher hides a field's error as
 * soon as the field is edited.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.register.RegisterContract;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class RegisterUserInfoMailPasswordFragment extends RegisterFragment {

    @BindView(R.id.register_show_password)
    public SimpleDraweeView mShowPassword;
    @BindView(R.id.register_hide_password)
    public SimpleDraweeView mHidePassword;
    @BindView(R.id.text_input_edit_mail)
    public AppCompatEditText mUserEmail;
    @BindView(R.id.text_input_edit_password)
    public AppCompatEditText mUserPassword;
    @BindView(R.id.password_helper)
    public RelativeLayout mPasswordHelper;
    @BindView(R.id.scroll_view)
    public ScrollView mScrollView;
    @BindView(R.id.minimum_nb_characters)
    public TextView mNbCharacters;
    @BindView(R.id.minimum_maj_character)
    public TextView mMajCharacter;
    @BindView(R.id.minimum_min_character)
    public TextView mMinCharacter;
    @BindView(R.id.minimum_digit)
    public TextView mMinDigit;
    @BindView(R.id.register_mail_error)
    public TextView mMailError;
    @BindView(R.id.register_password_error)
    public TextView mPasswordError;
    @BindView(R.id.register_user_mail_button_next)
    public Button mNextBtn;
    /**
     * Colors set by the view binding. mWhite marks a password rule as met, and mTransparent is
     * what resetPasswordRequirementError restores.
     */
    public int mWhite;
    public int mTransparent;

    @Inject
    public RegisterContract.Presenter mPresenter;

    /**
     * Shows the password rules panel only while the password field has focus. The null check
     * covers focus changes that arrive after unbind has cleared the bound fields.
     */
    public View.OnFocusChangeListener mFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            switch (view.getId()) {
                case R.id.text_input_edit_password:
                    if (mPasswordHelper != null) {
                        if (hasFocus) {
                            mPasswordHelper.setVisibility(View.VISIBLE);
                        } else {
                            mPasswordHelper.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before binding and restoring, because the lines below read
        // mPresenter.
        AndroidSupportInjection.inject(this);
        View view = inflater.inflate(R.layout.fragment_register_user_info_mail_password, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        ViewUtils.setupUI(view, getActivity());
        hideNextBtnOnKeyboardOpens(mScrollView, mNextBtn);
        setupPasswordLayout();

        // Disable text suggestion
        mUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The visible-password variation alone would show the characters, so this transformation
        // method masks them as dots.
        mUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Restore the mail and password fields from the values saved in the presenter.
        if (!StringUtils.isBlank(mPresenter.getUserEmail())) {
            mUserEmail.setText(mPresenter.getUserEmail());
        }
        if (!StringUtils.isBlank(mPresenter.getUserPassword())) {
            mUserPassword.setText(mPresenter.getUserPassword());
        }

        return view;
    }

    private void setupPasswordLayout() {
        // Runs after every layout pass. mScrollView is checked again because this listener stays
        // on the view tree observer after unbind nulls the field.
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (mScrollView != null) {
                final Rect r = new Rect();
                mScrollView.getWindowVisibleDisplayFrame(r);
                int screenHeight = mScrollView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // If keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // Example: root height 2000 and visible frame bottom 1200 give a keypad height of
                // 800, which is more than 300 (15%). So the scroll happens, but only while the
                // password field has focus.
                if (keypadHeight > screenHeight * 0.15
                        && mUserPassword.hasFocus()) { // If 15% of height is reached
                    final int totalViewHeight = mPasswordHelper.getBottom() + mPasswordHelper.getPaddingBottom();
                    final int currentViewHeight = mScrollView.getScrollY() + mScrollView.getHeight();
                    // Aligns the bottom of the rules panel with the bottom of the visible scroll
                    // area. Example: panel bottom 1500 plus padding 20 gives 1520; scrollY 400
                    // plus height 900 gives 1300; so it scrolls down by 220. A negative result
                    // scrolls up.
                    int scrollY = totalViewHeight - currentViewHeight;
                    mScrollView.smoothScrollBy(0, scrollY);
                }
            }
        });

        this.mUserPassword.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the Done action to the default editor handling after onNext
            // has run.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onNext();
            }
            return false;
        });


        // The password watcher is attached once here. The email field gets its watcher only in
        // onNext, so email errors start hiding on edit only after the first Next press.
        this.mUserPassword.addTextChangedListener(new FieldValidatorTextWatcher(mUserPassword));
        this.mUserPassword.setOnFocusChangeListener(mFocusListener);
    }

    @OnClick(R.id.register_show_password)
    public void showPassword() {
        this.mShowPassword.setVisibility(View.GONE);
        this.mHidePassword.setVisibility(View.VISIBLE);

        // The plain text class with the single-line transformation shows the characters unmasked.
        // The cursor is then placed at the end of the text so typing continues after the existing
        // characters.
        this.mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        this.mUserPassword.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        this.mUserPassword.setSelection(this.mUserPassword.getText().length());
    }

    @OnClick(R.id.register_hide_password)
    public void hidePassword() {
        this.mShowPassword.setVisibility(View.VISIBLE);
        this.mHidePassword.setVisibility(View.GONE);

        // Returns to the same input type and masking that onCreateView sets up.
        this.mUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        this.mUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.mUserPassword.setSelection(this.mUserPassword.getText().length());
    }

    @Override
    public void enableNextButton() {
        // Re-enables the button that onNext disables.
        this.mNextBtn.setEnabled(true);
    }

    @OnClick(R.id.register_user_mail_button_next)
    public void onNext() {
        // The bound fields are null after unbind, so a click that arrives then does nothing.
        if (this.mUserEmail != null) {
            // Next stays disabled until a show* method or enableNextButton re-enables it, so the
            // same values can't be submitted again while checks run.
            this.mNextBtn.setEnabled(false);
            this.mPresenter.checkCredentials(this.mUserEmail.getText().toString(), this.mUserPassword.getText().toString());
            // Old errors are hidden before the checks, so only errors raised by this round are
            // shown.
            this.mMailError.setVisibility(View.GONE);
            this.mPasswordError.setVisibility(View.GONE);
            this.mPresenter.checkEmail(this.mUserEmail.getText().toString());
            this.mPresenter.checkPassword(this.mUserPassword.getText().toString());
            this.mUserEmail.addTextChangedListener(new FieldValidatorTextWatcher(mUserEmail));
        }
    }

    /**
     * Watches a single field. Every change re-applies the semi-bold asset font while the fragment
     * is attached, and afterTextChanged hides that field's error message.
     */
    public class FieldValidatorTextWatcher implements TextWatcher {

        public final EditText mToValidateField;

        public FieldValidatorTextWatcher(EditText toValidateField) {
            mToValidateField = toValidateField;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getActivity() != null) {
                Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
                mToValidateField.setTypeface(typeface, Typeface.NORMAL);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // mMailError is used as the test that views are still bound, since unbind nulls every
            // bound field together.
            if (mMailError != null) {
                switch (mToValidateField.getId()) {
                    case R.id.text_input_edit_mail:
                        mMailError.setVisibility(View.GONE);
                        break;
                    case R.id.text_input_edit_password:
                        mPasswordError.setVisibility(View.GONE);
                        // Only the password gets a presenter check on every change. For example,
                        // typing "Abc1" passes "Abc1" here, while the email is checked only when
                        // Next is pressed.
                        mPresenter.checkPasswordRealTime(s.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Like the other show* methods, this does nothing once the fragment is detached from its
     * context. Otherwise it sets the message, shows it, and re-enables Next so the user can retry.
     */
    public void showEmailNotValid() {
        if (getContext() != null) {
            mMailError.setText(getContext().getResources().getString(R.string.signup_identifiers_form_email_invalid_error));
            mMailError.setVisibility(View.VISIBLE);
            mNextBtn.setEnabled(true);
        }
    }

    public void showEmailEmpty() {
        if (getContext() != null) {
            mMailError.setText(getContext().getResources().getString(R.string.signup_identifiers_form_email_empty_error));
            mMailError.setVisibility(View.VISIBLE);
            mNextBtn.setEnabled(true);
        }
    }

    public void showPasswordEmpty() {
        if (getContext() != null) {
            mPasswordError.setText(getContext().getResources().getString(R.string.signup_identifiers_form_password_empty_error));
            mPasswordError.setVisibility(View.VISIBLE);
            mNextBtn.setEnabled(true);
        }
    }

    public void showEmailAlreadyExist() {
        if (getContext() != null) {
            mMailError.setText(getContext().getResources().getString(R.string.signup_identifiers_form_email_already_used_error));
            mMailError.setVisibility(View.VISIBLE);
            mNextBtn.setEnabled(true);
        }
    }

    public void showPasswordNotValid() {
        if (getContext() != null) {
            mPasswordError.setText(getContext().getResources().getString(R.string.signup_identifiers_form_password_invalid_error));
            mPasswordError.setVisibility(View.VISIBLE);
            mNextBtn.setEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Reported each time the fragment resumes, including when the user comes back to this
            // step.
            CurrentScreen currentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_register_info_mail), null);
            mPresenter.onViewAppeared(currentScreen);
        }
    }

    /**
     * Each rule turns mWhite independently; resetPasswordRequirementError turns all four back to
     * mTransparent.
     */
    public void showMinimumCharactersMet() {
        mNbCharacters.setTextColor(mWhite);

    }

    public void showMinimumDigitMet() {
        mMinDigit.setTextColor(mWhite);

    }

    public void showMinimumMajCharMet() {
        mMajCharacter.setTextColor(mWhite);

    }

    public void showMinimumMinCharMet() {
        mMinCharacter.setTextColor(mWhite);
    }

    public void resetPasswordRequirementError() {
        mNbCharacters.setTextColor(mTransparent);
        mMinCharacter.setTextColor(mTransparent);
        mMajCharacter.setTextColor(mTransparent);
        mMinDigit.setTextColor(mTransparent);
    }
}
