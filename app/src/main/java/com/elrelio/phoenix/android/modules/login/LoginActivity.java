/*
 * Turns the sign-in form into presenter calls and shows what the presenter sends back through the
 * LoginContract.View methods. onCreate injects, binds the views and subscribes, and last asks the
 * presenter for the stored account type. onDestroy unsubscribes, and the saved state bundle is
 * handed to the presenter in both directions. The host radio group and its listener are shared:
 * the user's checks reach the presenter through mHostListener, while setCurrentAccountType
 * detaches the listener so a check made from stored state is not sent back. The connect button's
 * spinner marks a request in flight from onClick until resetButton.
 */
package com.elrelio.phoenix.android.modules.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.BuildConfig;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;
import com.elrelio.phoenix.android.widget.ProgressButton;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Sign-in screen: email and password, links to password recovery, sign-up and welcome. Outside
 * the prod flavour it also shows the host switch (prod, demo or a local host) and three test
 * accounts read from remote config.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Account types, as the presenter and HostSelectionInterceptor number them.
     */
    public static final int ACCOUNT_TYPE_PROD = 0;
    public static final int ACCOUNT_TYPE_DEMO = 1;
    public static final int ACCOUNT_TYPE_LOCAL = 2;

    /**
     * Environment names that the test accounts of remote config give to checkEnv.
     */
    public static final String ENV_PROD = "prod";
    public static final String ENV_DEMO = "demo";
    public static final String ENV_LOCAL = "local";

    @Inject
    public LoginContract.Presenter mPresenter;

    /**
     * Built once in onCreate and reported to analytics on each onResume.
     */
    public CurrentScreen mCurrentScreen;

    @BindView(R.id.login_main_layout)
    public View mLoginLayout;
    @BindView(R.id.login_header)
    public View mLoginHeader;
    @BindView(R.id.text_input_edit_mail)
    public AppCompatEditText mUserEmail;
    @BindView(R.id.text_input_edit_password)
    public AppCompatEditText mUserPassword;
    @BindView(R.id.login_forgot_password)
    public TextView mUserForgotPassword;
    @BindView(R.id.login_show_password)
    public SimpleDraweeView mShowPassword;
    @BindView(R.id.login_hide_password)
    public SimpleDraweeView mHidePassword;
    @BindView(R.id.login_host_select)
    public RadioGroup mLoginHostSelect;
    @BindView(R.id.login_prod_radio_button)
    public RadioButton mLoginProdRadio;
    @BindView(R.id.login_demo_radio_button)
    public RadioButton mLoginDemoRadio;
    @BindView(R.id.login_local_radio_button)
    public RadioButton mLoginLocalRadio;
    @BindView(R.id.login_local_host_layout)
    public RelativeLayout mLoginLocalLayout;
    @BindView(R.id.login_local_host_edit)
    public EditText mLoginLocalEdit;
    @BindView(R.id.login_validate_local)
    public Button mLoginLocalButton;
    @BindView(R.id.account_choser_ll)
    public LinearLayout mAccountChoserLl;
    @BindView(R.id.account_1)
    public Button mAccount1;
    @BindView(R.id.account_2)
    public Button mAccount2;
    @BindView(R.id.account_3)
    public Button mAccount3;
    @BindView(R.id.snack_attach)
    public CoordinatorLayout mSnackAttach;
    @BindView(R.id.login_connect_button)
    public ProgressButton mLoginButton;
    @BindView(R.id.email_error_message)
    public TextView mEmailError;

    /**
     * Tells the presenter the chosen host; the local host waits for its address and the validate
     * button.
     */
    public final RadioGroup.OnCheckedChangeListener mHostListener = (group, checkedId) -> {
        // checkedId is the id of the radio now checked; a cleared group passes -1, which falls to
        // default and changes nothing.
        switch (checkedId) {
            case R.id.login_prod_radio_button:
                mLoginLocalLayout.setVisibility(View.GONE);
                // Prod and demo are sent to the presenter as soon as they are checked.
                mPresenter.setAccountType(ACCOUNT_TYPE_PROD);
                break;
            case R.id.login_demo_radio_button:
                mLoginLocalLayout.setVisibility(View.GONE);
                mPresenter.setAccountType(ACCOUNT_TYPE_DEMO);
                break;
            case R.id.login_local_radio_button:
                // Only shows the address field: the presenter hears of the local host from the
                // validate button or from checkEnv.
                mLoginLocalLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Injection must run before the presenter is used below.
        AndroidInjection.inject(this);
        // Binding needs the layout set above, and it comes before subscribe so the views exist
        // once the presenter holds this view.
        ButterKnife.bind(this);
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_login), null);

        ViewUtils.setupUI(mLoginLayout, this);

        // The password is masked without text suggestions, as on the registration screen.
        mUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        mUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The keyboard's Done key acts like the connect button. Returning false leaves the event
        // unconsumed, so the keyboard's own Done handling still runs.
        mUserPassword.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClick();
            }
            return false;
        });
        mUserEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (mEmailError != null) {
                    mEmailError.setVisibility(View.GONE);
                }
            }
        });

        // The host switch and the test accounts are for the test flavours only.
        if (ENV_PROD.equals(BuildConfig.FLAVOR)) {
            mLoginHostSelect.setVisibility(View.GONE);
            mLoginLocalLayout.setVisibility(View.GONE);
            mAccountChoserLl.setVisibility(View.GONE);
        } else {
            mLoginHostSelect.setVisibility(View.VISIBLE);
            mAccountChoserLl.setVisibility(View.VISIBLE);
            // The listener is attached only here, so in the prod flavour checking a host radio
            // never reaches the presenter.
            mLoginHostSelect.setOnCheckedChangeListener(mHostListener);
            // The address is trimmed before it is sent: "  myhost " becomes "myhost", and a blank
            // field sends an empty string.
            mLoginLocalButton.setOnClickListener(v ->
                    mPresenter.setLocalAccount(mLoginLocalEdit.getText().toString().trim()));
        }

        // Reads the stored account type, which also applies the stored host.
        mPresenter.getCurrentAccountType();
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The bundle goes to the presenter after the framework's own restore, so the views already
        // hold their restored state.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the same bundle after the views have saved
        // theirs.
        mPresenter.onSave(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reports the login screen again.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in onCreate.
        mPresenter.unsubscribe(this);
    }

    @OnClick(R.id.login_connect_button)
    public void onClick() {
        // While the spinner runs, a request is in flight: a second tap returns here and sends
        // nothing until resetButton calls reset.
        if (mLoginButton.isInProgress()) {
            return;
        }
        mEmailError.setVisibility(View.GONE);
        ViewUtils.hideSoftKeyboard(this);
        mLoginButton.showProgress();
        // The email is trimmed but the password is sent as typed, so spaces around the password
        // count.
        mPresenter.login(mUserEmail.getText().toString().trim(), mUserPassword.getText().toString());
    }

    @OnClick(R.id.login_forgot_password)
    public void onClickForgotPasswordButton() {
        // Sends the trimmed email as it stands, which may be empty.
        mPresenter.goToPasswordRecovery(mUserEmail.getText().toString().trim());
    }

    @OnClick(R.id.login_show_password)
    public void showPassword() {
        // Only one of the two eye icons is visible at a time, and each click swaps them.
        mShowPassword.setVisibility(View.GONE);
        mHidePassword.setVisibility(View.VISIBLE);

        // Plain text with a single-line transformation shows the characters instead of dots.
        mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        mUserPassword.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        // Changing the input type moves the cursor, so it is put back at the end of the text.
        mUserPassword.setSelection(mUserPassword.getText().length());
    }

    @OnClick(R.id.login_hide_password)
    public void hidePassword() {
        mShowPassword.setVisibility(View.VISIBLE);
        mHidePassword.setVisibility(View.GONE);

        // Hiding puts back the masked setup made in onCreate.
        mUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        mUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mUserPassword.setSelection(mUserPassword.getText().length());
    }

    @OnClick({R.id.account_1, R.id.account_2, R.id.account_3})
    public void onAccountButtonClicked(final View view) {
        // One handler serves the three test account buttons; the view id picks which presenter
        // call runs.
        switch (view.getId()) {
            case R.id.account_1:
                mPresenter.firstAccountClicked();
                break;
            case R.id.account_2:
                mPresenter.secondAccountClicked();
                break;
            case R.id.account_3:
                mPresenter.thirdAccountClicked();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.login_back)
    public void goToWelcome() {
        mPresenter.goToWelcome();
    }

    @OnClick(R.id.signup)
    public void signup() {
        mPresenter.signup();
    }

    @Override
    public void loginSuccess() {
        // The spinner keeps running while the account is authenticated and stored; the router
        // then leaves this screen.
        mEmailError.setVisibility(View.GONE);
    }

    @Override
    public void resetButton() {
        // The only place in this file that stops the spinner started by onClick, which lets the
        // next tap through.
        mLoginButton.reset();
    }

    @Override
    public void showExceptionError() {
        // Failed credentials get a long snackbar, and the other errors a short one.
        ElrelioSnackbar.make(mSnackAttach, R.string.login_wrong_credentials_error, ElrelioSnackbar.LENGTH_LONG).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mSnackAttach, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mSnackAttach, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mSnackAttach, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showGenericError() {
        ElrelioSnackbar.make(mSnackAttach, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginInvalidEmail() {
        // An inline message under the email instead of a snackbar; the next edit of the email or
        // the next connect tap hides it.
        mEmailError.setText(R.string.login_invalid_email_error);
        mEmailError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginUnknownEmail() {
        mEmailError.setText(R.string.login_unknown_email_error);
        mEmailError.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillEmail(final String email) {
        // Setting the text fires the email TextWatcher, so a shown email error is hidden too.
        mUserEmail.setText(email);
    }

    @Override
    public void fillPassword(final String password) {
        // Password text set here keeps the field's current masked or plain display.
        mUserPassword.setText(password);
    }

    /**
     * Selects the environment of a test account: prod, demo, or local with its host, which is
     * applied at once.
     */
    @Override
    public void checkEnv(final String value, final String localhost) {
        // Any value other than local or demo, null included, selects prod. When the host listener
        // is attached, checking demo or prod fires mHostListener, which passes the type on. Local
        // needs the explicit setLocalAccount below because the listener only shows the field.
        // Checking a radio that is already checked fires nothing.
        if (ENV_LOCAL.equals(value)) {
            mLoginLocalRadio.setChecked(true);
            mLoginLocalEdit.setText(localhost);
            mPresenter.setLocalAccount(localhost);
        } else if (ENV_DEMO.equals(value)) {
            mLoginDemoRadio.setChecked(true);
        } else {
            mLoginProdRadio.setChecked(true);
        }
    }

    /**
     * Shows the stored type without telling the presenter again: the listener is set aside while
     * the radio button is checked.
     */
    @Override
    public void setCurrentAccountType(final int accountType) {
        mLoginHostSelect.setOnCheckedChangeListener(null);
        switch (accountType) {
            case ACCOUNT_TYPE_DEMO:
                mLoginDemoRadio.setChecked(true);
                break;
            case ACCOUNT_TYPE_LOCAL:
                mLoginLocalRadio.setChecked(true);
                break;
            // Any type other than demo or local shows prod, so an unknown stored value falls back
            // to it.
            default:
                mLoginProdRadio.setChecked(true);
                break;
        }
        // In the prod flavour the listener stays null, as onCreate never attached it there, and
        // the hidden local field is left alone.
        if (!ENV_PROD.equals(BuildConfig.FLAVOR)) {
            mLoginLocalLayout.setVisibility(accountType == ACCOUNT_TYPE_LOCAL ? View.VISIBLE : View.GONE);
            mLoginHostSelect.setOnCheckedChangeListener(mHostListener);
        }
    }

    @Override
    public void setLocalHost(final String localHost) {
        // Only fills the address field; nothing is sent to the presenter.
        mLoginLocalEdit.setText(localHost);
    }
}
