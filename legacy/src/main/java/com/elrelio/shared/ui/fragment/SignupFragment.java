/*
 * Runs the sign-up form: it builds the form, checks each field live, registers the account and
 * then logs straight in. Each field gets a tick or cross icon when it is checked, and its error
 * text can show once it has been checked at least once; the view tag set to true records that
 * first check. Focus changes, the text watchers, the send paths and Facebook prefill all go
 * through the same validate and setIndicator methods. send() runs the register and login calls on
 * a background thread and turns their exceptions into APIManager result codes. Back on the UI
 * thread, onPostExecute reads that code and opens the success screen, shows a toast or shows the
 * mail-already-used panel.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.facebook.widget.LoginButton.OnErrorListener;
import com.facebook.widget.LoginButton.UserInfoChangedCallback;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.CountryBean;
import com.elrelio.shared.data.APIManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.BadRequestException;
import com.elrelio.shared.exception.MailAlreadyUsedException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.LoginActivity;
import com.elrelio.shared.ui.phone.PasswordRecoveryActivity;
import com.elrelio.shared.ui.phone.SignupSuccessActivity;
import com.elrelio.shared.ui.tablet.actionbar.CustomActionBarMenuSaveItem;
import com.elrelio.shared.util.AccountUtils;
import com.elrelio.shared.util.CryptoUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.FontLoader;
import com.elrelio.shared.util.LocaleUtils;
import com.elrelio.shared.util.LocationUtils;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;
import com.elrelio.shared.util.facebook.FacebookManager;
import com.elrelio.shared.util.facebook.FacebookUtil;

import java.util.ArrayList;

/**
 * Acts as its own click, focus, editor-action and Facebook callback listener, so each handler
 * checks the view id to tell its sources apart.
 */
public class SignupFragment extends BaseSaveMenuItemFragment implements OnClickListener, OnFocusChangeListener, OnEditorActionListener,
        UserInfoChangedCallback, OnErrorListener {

    /**
     * Returned by doInBackground only when both register and login succeed; onPostExecute compares
     * the result with equals against this and the APIManager error codes.
     */
    public static final String REGISTER_OK = "register_ok";

    private Button showHidePasswordButton;
    private Button forgetPasswordButton;
    private Button connectButton;

    private EditText lastnameEditText;
    private EditText firstnameEditText;
    private EditText mailEditText;
    private EditText phoneEditText;
    private EditText passwordEditText;
    /**
     * Set only when setIndicator or setIndicatorPass marks a field invalid, and never cleared.
     * validateAll checks the password first and the first name last. So if mail and first name
     * both fail, this ends up pointing at the first name.
     */
    private EditText firstErrorEditText;
    private ImageView pswdVerifImageView;
    private Spinner countrySpinner;
    /**
     * Backs the country spinner's adapter; getCountries clears and refills it once the list
     * arrives.
     */
    private ArrayList<CountryBean> countryList = new ArrayList<CountryBean>();
    private String primaryMail;
    /**
     * Panel holding the connect and forgot-password buttons. retryEmail slides it down when the
     * server reports the mail is taken; editing the mail slides it back up.
     */
    private RelativeLayout alreadyUsedLayout;
    /**
     * Both sets are built in initMiniProfileAnimation. They must exist before slideDown or slideUp
     * runs.
     */
    private AnimationSet slideDownAnimation;
    private AnimationSet slideUpAnimation;

    private TextView lastnameErrorText;
    private TextView firstnameErrorText;
    private TextView mailErrorText;
    private TextView phoneErrorText;
    private TextView passwordErrorText;
    private TextView titleTextView;

    private LoginButton fbLoginButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this instance, and fields such as countryList, across configuration changes; the
        // views themselves are rebuilt in onCreateView.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent, so the layout params from the XML root are not applied; the
        // next line sets match_parent in both directions by hand.
        View rootLayout = inflater.inflate(R.layout.fragment_signup, null, false);
        rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        countrySpinner = (Spinner) rootLayout.findViewById(R.id.country_spinner);

        titleTextView = (TextView) rootLayout.findViewById(R.id.title_textView);

        lastnameEditText = (EditText) rootLayout.findViewById(R.id.lastname_editText);
        // Turns off suggestions, capitalises the first letter and marks the field as a person
        // name, for both name fields.
        lastnameEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        firstnameEditText = (EditText) rootLayout.findViewById(R.id.firstname_editText);
        firstnameEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        mailEditText = (EditText) rootLayout.findViewById(R.id.mail_editText);
        phoneEditText = (EditText) rootLayout.findViewById(R.id.phone_editText);
        phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        passwordEditText = (EditText) rootLayout.findViewById(R.id.password_editText);
        // The password starts masked; onClick treats a null transformation method as the visible
        // state.
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
        pswdVerifImageView = (ImageView) rootLayout.findViewById(R.id.pswd_verif_imageView);
        showHidePasswordButton = (Button) rootLayout.findViewById(R.id.show_password);
        alreadyUsedLayout = (RelativeLayout) rootLayout.findViewById(R.id.mail_already_used_layout);
        connectButton = (Button) rootLayout.findViewById(R.id.mail_already_used_connect);
        forgetPasswordButton = (Button) rootLayout.findViewById(R.id.mail_already_used_forget);

        lastnameErrorText = (TextView) rootLayout.findViewById(R.id.lastname_error_msg);
        firstnameErrorText = (TextView) rootLayout.findViewById(R.id.firstname_error_msg);
        mailErrorText = (TextView) rootLayout.findViewById(R.id.mail_error_msg);
        phoneErrorText = (TextView) rootLayout.findViewById(R.id.phone_error_msg);
        passwordErrorText = (TextView) rootLayout.findViewById(R.id.password_error_msg);

        fbLoginButton = (LoginButton) rootLayout.findViewById(R.id.fb_login_button);

        findCustomActionBarView(rootLayout);

        return rootLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        EventLogger.onPageEvent(context, "signup");

        titleTextView.setTypeface(FontLoader.getInstance(context).getMuseo());

        // Loads the countries in the background; the spinner stays disabled until a non-empty list
        // arrives.
        getCountries();

        // Must run before the mail watcher can fire. The setText of the primary mail further down
        // triggers onTextChanged, which calls slideUp with slideUpAnimation.
        initMiniProfileAnimation();

        // OnClickListener
        showHidePasswordButton.setOnClickListener(this);
        connectButton.setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(this);

        // setOnFocusChangeListener
        firstnameEditText.setOnFocusChangeListener(SignupFragment.this);
        lastnameEditText.setOnFocusChangeListener(SignupFragment.this);
        mailEditText.setOnFocusChangeListener(SignupFragment.this);
        phoneEditText.setOnFocusChangeListener(SignupFragment.this);
        passwordEditText.setOnFocusChangeListener(SignupFragment.this);

        // TextWatcher
        firstnameEditText.addTextChangedListener(new GenericTextWatcher(firstnameEditText, firstnameErrorText, 2, 60, WatchMode.CHAR));
        lastnameEditText.addTextChangedListener(new GenericTextWatcher(lastnameEditText, lastnameErrorText, 2, 60, WatchMode.CHAR));
        passwordEditText.addTextChangedListener(new GenericTextWatcher(passwordEditText, passwordErrorText, 4, 32,
                WatchMode.CHARPASS));
        // The overridden onTextChanged slides the already-used panel away on every edit.
        // afterTextChanged is not overridden, so mail validation still runs.
        mailEditText.addTextChangedListener(new GenericTextWatcher(mailEditText, mailErrorText, WatchMode.EMAIL) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                slideUp(alreadyUsedLayout);
            }
        });
        // Built with the three-argument constructor, so min and max stay 0; PHONE mode never reads
        // them.
        phoneEditText.addTextChangedListener(new GenericTextWatcher(phoneEditText, phoneErrorText, WatchMode.PHONE));

        // Puts the sign-up label on the keyboard's send key; onEditorAction handles
        // IME_ACTION_SEND.
        passwordEditText.setImeActionLabel(context.getString(R.string.signup_btn_signup), EditorInfo.IME_ACTION_SEND);
        passwordEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);

        passwordEditText.setOnEditorActionListener(this);

        // Prefills the mail with the device's primary address when AccountUtils finds one.
        primaryMail = AccountUtils.getPrimaryMail(context);
        if (primaryMail != null) {
            mailEditText.setText(primaryMail);
        }

        // Refresh mail validation if needed
        if (mailEditText.getText().length() != 0) {
            validateEmail(mailEditText);
        }

        // Facebook
        if (Utils.hasFroyo()) {
            fbLoginButton.setVisibility(View.VISIBLE);
            FacebookUtil.initFacebookSignUpButton(fbLoginButton, this, this, this);
        }

        // Puts the save item in the custom action bar, labelled with the upper-cased sign-up text
        // and an empty second string.
        setCustomActionBarView(
                new CustomActionBarMenuSaveItem(getActivity(), this, context.getString(R.string.signup_btn_signup).toUpperCase()), "");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Skips the menu setup when context is null. Otherwise it sets the labels for the save
        // item's idle and sending states.
        if (context != null) {
            super.onCreateOptionsMenu(menu, inflater);
            setCustomSaveMenuItemDefaultText(context.getString(R.string.signup_btn_signup));
            setCustomSaveMenuItemSendingText(context.getString(R.string.signup_loading));
        }
    }

    @Override
    public void onClick(View v) {
        // Show/Hide password
        if (v.getId() == showHidePasswordButton.getId()) {
            // A null transformation means the password is shown, so this masks it again and flips
            // the button label to show.
            if (passwordEditText.getTransformationMethod() == null) {
                passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
                showHidePasswordButton.setText(context.getString(R.string.signup_password_show));
            } else {
                passwordEditText.setTransformationMethod(null);
                showHidePasswordButton.setText(context.getString(R.string.signup_password_hide));
            }
            // Puts the cursor back at the end of the text after the transformation method changes.
            passwordEditText.setSelection(passwordEditText.getText().length());
        }
        // Go to login with mail field
        else if (v.getId() == connectButton.getId()) {
            // Checks getActivity() for null before starting the next screen, since the activity
            // may be gone.
            if (getActivity() != null) {
                // Passes the typed mail to the login screen under the extra key login_email.
                startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("login_email", mailEditText.getText().toString()));
            }
        }
        // Forget password
        else if (v.getId() == forgetPasswordButton.getId()) {
            if (getActivity() != null) {
                // Passes the typed mail to password recovery under the extra key
                // password_recovery_email.
                startActivity(new Intent(getActivity(), PasswordRecoveryActivity.class).putExtra("password_recovery_email",
                        mailEditText.getText().toString()));
            }
        }
    }

    @Override
    public void send() {
        // Sends nothing while no country is selected, such as before getCountries has filled the
        // spinner or when it got an empty list.
        if (countrySpinner.getSelectedItem() == null) {
            return;
        }
        // onPreExecute locks the form, doInBackground calls register and then login, and
        // onPostExecute gets either REGISTER_OK or an APIManager error code.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                // Locks every input while the request is in flight; the failure branch of
                // onPostExecute turns them back on.
                countrySpinner.setEnabled(false);
                firstnameEditText.setEnabled(false);
                lastnameEditText.setEnabled(false);
                mailEditText.setEnabled(false);
                phoneEditText.setEnabled(false);
                passwordEditText.setEnabled(false);

                changeStateCustomSaveMenuItem(CustomSaveItemState.SENDING);
            }

            @Override
            protected String doInBackground(Void... params) {
                // Register
                Bundle bundle = new Bundle();
                bundle.putString("affiliate", context.getResources().getString(R.string.signup_affiliation_partner_id));
                bundle.putString("country", ((CountryBean) countrySpinner.getSelectedItem()).getCode());
                bundle.putString("email", mailEditText.getText().toString());
                bundle.putString("first_name", firstnameEditText.getText().toString());
                bundle.putString("last_name", lastnameEditText.getText().toString());
                bundle.putString("password", passwordEditText.getText().toString());
                bundle.putString("language", LocaleUtils.getLanguageCode(context));
                // phone_perso is sent only when the phone field is not empty, since the phone is
                // optional.
                if (!phoneEditText.getText().toString().equals("")) {
                    bundle.putString("phone_perso", phoneEditText.getText().toString());
                }
                // Each register exception becomes its own code and returns at once, so login is
                // never tried after a failed registration.
                try {
                    ContentManager.getInstance(context).register(bundle);
                } catch (ApiException e) {
                    return APIManager.CONNECTION_ERROR;
                } catch (BadRequestException e) {
                    return APIManager.BAD_REQUEST_ERROR;
                } catch (NoInternetConnectionException e) {
                    return APIManager.NO_INTERNET_CONNECTION_ERROR;
                } catch (MailAlreadyUsedException e) {
                    return APIManager.MAIL_ALREADY_USED_ERROR;
                }

                // Log in
                try {
                    // Logs in with the new account using the mail as username. The password is
                    // sent as its SHA-256 hash from CryptoUtils, while the register bundle carried
                    // the typed text.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("username", mailEditText.getText().toString());
                    bundle2.putString("password", CryptoUtils.getSHA256Hash(passwordEditText.getText().toString()));
                    bundle2.putString("platform", context.getResources().getString(R.string.version_manager_plateform));

                    ContentManager.getInstance(context).login(bundle2);
                } catch (ApiException e) {
                    return APIManager.CONNECTION_ERROR;
                } catch (UnauthorizedException e) {
                    return APIManager.AUTH_ERROR;
                } catch (NoInternetConnectionException e) {
                    return APIManager.NO_INTERNET_CONNECTION_ERROR;
                }

                return REGISTER_OK;
            }

            @Override
            protected void onPostExecute(String result) {
                // On success this opens the success screen and finishes the host activity.
                // overridePendingTransition comes after finish so the slide applies to this exit.
                if (REGISTER_OK.equals(result)) {
                    if (getActivity() != null) {
                        startActivity(new Intent(context, SignupSuccessActivity.class));
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } else {
                    // On any failure the save item returns to its default state and the inputs are
                    // turned back on before the message is picked.
                    changeStateCustomSaveMenuItem(CustomSaveItemState.DEFAULT);
                    countrySpinner.setEnabled(true);
                    firstnameEditText.setEnabled(true);
                    lastnameEditText.setEnabled(true);
                    mailEditText.setEnabled(true);
                    phoneEditText.setEnabled(true);
                    passwordEditText.setEnabled(true);
                    // Each error code gets its own toast, except MAIL_ALREADY_USED_ERROR, which
                    // calls retryEmail. BAD_REQUEST_ERROR shows the e-mail failure text.
                    if (APIManager.AUTH_ERROR.equals(result)) {
                        Toast.makeText(context, context.getString(R.string.login_error_auth), Toast.LENGTH_SHORT).show();
                    } else if (APIManager.CONNECTION_ERROR.equals(result)) {
                        Toast.makeText(context, context.getString(R.string.error_connection_server), Toast.LENGTH_SHORT).show();
                    } else if (APIManager.NO_INTERNET_CONNECTION_ERROR.equals(result)) {
                        Toast.makeText(context, context.getString(R.string.error_no_connection_login), Toast.LENGTH_SHORT).show();
                    } else if (APIManager.BAD_REQUEST_ERROR.equals(result)) {
                        Toast.makeText(context, context.getString(R.string.signup_error_email_failure), Toast.LENGTH_SHORT).show();
                    } else if (APIManager.MAIL_ALREADY_USED_ERROR.equals(result)) {
                        retryEmail();
                    }
                }
            }
        };
        // From API 11 on, plain execute() runs tasks one after another on a single thread;
        // executeOnExecutor with the thread pool lets this task run alongside others.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the five EditTexts are registered for focus changes, so this cast holds.
        EditText editText = (EditText) v;

        // On focus loss the field's error text is hidden and the field is validated again. That
        // updates the icon and background and sets the tag.
        if (!hasFocus) {
            if (v.getId() == lastnameEditText.getId()) {
                lastnameErrorText.setVisibility(View.GONE);
                validateLength(editText, 2, 60);
            } else if (v.getId() == firstnameEditText.getId()) {
                firstnameErrorText.setVisibility(View.GONE);
                validateLength(editText, 2, 60);
            } else if (v.getId() == mailEditText.getId()) {
                mailErrorText.setVisibility(View.GONE);
                validateEmail(editText);
            } else if (v.getId() == phoneEditText.getId()) {
                phoneErrorText.setVisibility(View.GONE);
                validatePhoneNumber(editText);
            } else if (v.getId() == passwordEditText.getId()) {
                passwordErrorText.setVisibility(View.GONE);
                // The password uses validateLengthPassword, which updates the separate
                // pswdVerifImageView instead of a compound drawable.
                validateLengthPassword(4, 32);
            }
        }

        else {
            // Show error
            if (v.getTag() != null && (Boolean) v.getTag()) {
                if (v.getId() == lastnameEditText.getId() && !validateLength(editText, 2, 60)) {
                    lastnameErrorText.setVisibility(View.VISIBLE);
                } else if (v.getId() == firstnameEditText.getId() && !validateLength(editText, 2, 60)) {
                    firstnameErrorText.setVisibility(View.VISIBLE);
                } else if (v.getId() == mailEditText.getId()) {
                    // A non-empty but malformed mail gets the format message, and an empty mail
                    // gets the empty message. For example, "ab" fails isEmail and shows the format
                    // text.
                    if (validateLength(editText, 1) && !validateEmail(editText)) {
                        mailErrorText.setVisibility(View.VISIBLE);
                        mailErrorText.setText(R.string.signup_error_email_format);
                    } else if (!validateLength(editText, 1)) {
                        mailErrorText.setVisibility(View.VISIBLE);
                        mailErrorText.setText(R.string.signup_error_email_empty);
                    }
                } else if (v.getId() == phoneEditText.getId() && editText.getText().length() != 0
                        && !StringUtils.isPhoneNumber(editText.getText().toString())) {
                    phoneErrorText.setVisibility(View.VISIBLE);
                } else if (v.getId() == passwordEditText.getId() && !validateLengthPassword(4, 32)) {
                    passwordErrorText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // ------------------------------
    // INTERNAL LOGIC
    // ------------------------------

    private void getCountries() {
        // Fetches the countries from LocaleUtils off the UI thread, then builds the adapter and
        // preselects a country on the UI thread.
        AsyncTask<Void, Void, ArrayList<CountryBean>> task = new AsyncTask<Void, Void, ArrayList<CountryBean>>() {
            @Override
            protected void onPreExecute() {
                countrySpinner.setEnabled(false);
            }

            @Override
            protected ArrayList<CountryBean> doInBackground(Void... params) {
                return LocaleUtils.getCountries();
            }

            @Override
            protected void onPostExecute(ArrayList<CountryBean> countries) {
                // A null or empty list leaves the spinner disabled with no adapter, so send()
                // keeps returning early.
                if (countries != null && countries.size() > 0) {
                    countryList.clear();
                    countryList.addAll(countries);
                    ArrayAdapter<CountryBean> adapter = new ArrayAdapter<CountryBean>(context, R.layout.singup_spinner_item, countryList);
                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                    countrySpinner.setAdapter(adapter);
                    int selectedPosition = 0;
                    // Selects the entry whose code equals the ISO code from LocationUtils. If the
                    // match is at index 5, position 5 is selected; with an empty code or no match
                    // it stays 0.
                    String isoCode = LocationUtils.getMostAccurateISOCountry(context);
                    if (!StringUtils.isEmpty(isoCode)) {
                        for (int i = 0; i < countryList.size(); i++) {
                            if ((countryList.get(i)).getCode().equals(isoCode)) {
                                selectedPosition = i;
                                break;
                            }
                        }
                    }
                    countrySpinner.setSelection(selectedPosition);
                    countrySpinner.setEnabled(true);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void retryEmail() {
        // Shown after a MAIL_ALREADY_USED_ERROR: it reveals the panel, moves focus to the mail and
        // marks it with the failed icon and error background.
        slideDown(alreadyUsedLayout);
        mailEditText.requestFocus();
        // The left padding is saved before the background changes and then set on all four sides,
        // because setBackgroundResource can swap in the drawable's own padding.
        int topRightBottomLeft = mailEditText.getPaddingLeft();
        mailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.form_verif_failed, 0);
        mailEditText.setBackgroundResource(R.drawable.edit_text_error);
        mailEditText.setPadding(topRightBottomLeft, topRightBottomLeft, topRightBottomLeft, topRightBottomLeft);
    }

    private boolean validateAll() {
        // Uses &= and not &&, so every validator runs and every field gets its indicator and tag
        // even after one fails.
        boolean valid = true;
        valid &= validateLengthPassword(4, 32);
        valid &= validatePhoneNumber(phoneEditText);
        valid &= validateEmail(mailEditText);
        valid &= validateLength(lastnameEditText, 2, 60);
        valid &= validateLength(firstnameEditText, 2, 60);
        return valid;
    }

    private boolean validateLength(EditText editText, int min, int max) {
        // Both bounds are inclusive: with 2 and 60, "Al" (2) passes, "A" (1) fails and 61
        // characters fail.
        return setIndicator(editText, editText.getText().length() >= min && editText.getText().length() <= max);
    }

    private boolean validateLengthPassword(int min, int max) {
        return setIndicatorPass(passwordEditText.getText().length() >= min && passwordEditText.getText().length() <= max);
    }

    private boolean validateLength(EditText editText, int min) {
        return setIndicator(editText, editText.getText().length() >= min);
    }

    private boolean validateEmail(EditText editText) {
        return setIndicator(editText, StringUtils.isEmail(editText.getText().toString()));
    }

    /**
     * An empty phone counts as valid. It gets the neutral background with no icon, and its tag is
     * not set in that branch.
     */
    private boolean validatePhoneNumber(EditText editText) {
        boolean valid = true;
        if (editText.getText().length() != 0) {
            valid = setIndicator(editText, StringUtils.isPhoneNumber(editText.getText().toString()));
        } else {
            int topRightBottomLeft = editText.getPaddingLeft();
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            editText.setBackgroundResource(R.drawable.edit_text_style_holo_light);
            editText.setPadding(topRightBottomLeft, topRightBottomLeft, topRightBottomLeft, topRightBottomLeft);
        }
        return valid;
    }

    /**
     * Shows the result on pswdVerifImageView. The right padding is read and kept on its own, while
     * the other three sides take the left padding.
     */
    private boolean setIndicatorPass(boolean valid) {
        int topRightBottomLeft = passwordEditText.getPaddingLeft();
        int right = passwordEditText.getPaddingRight();
        if (!valid) {
            pswdVerifImageView.setVisibility(View.VISIBLE);
            pswdVerifImageView.setImageResource(R.drawable.form_verif_failed);
            passwordEditText.setBackgroundResource(R.drawable.edit_text_error);
            firstErrorEditText = passwordEditText;
        } else {
            pswdVerifImageView.setVisibility(View.VISIBLE);
            pswdVerifImageView.setImageResource(R.drawable.form_verif_ok);
            passwordEditText.setBackgroundResource(R.drawable.edit_text_style_holo_light);
        }
        passwordEditText.setPadding(topRightBottomLeft, topRightBottomLeft, right, topRightBottomLeft);
        // Tag true marks the password as checked, so its watcher and focus gains show the error
        // text from now on.
        passwordEditText.setTag(true);

        return valid;
    }

    /**
     * The shared indicator for the other fields: a failed or ok icon as the right compound
     * drawable, a matching background and padding restored from the left value. It returns valid
     * unchanged so callers can chain it.
     */
    private boolean setIndicator(EditText editText, boolean valid) {
        int topRightBottomLeft = editText.getPaddingLeft();
        if (!valid) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.form_verif_failed, 0);
            editText.setBackgroundResource(R.drawable.edit_text_error);
            firstErrorEditText = editText;
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.form_verif_ok, 0);
            editText.setBackgroundResource(R.drawable.edit_text_style_holo_light);
        }
        editText.setPadding(topRightBottomLeft, topRightBottomLeft, topRightBottomLeft, topRightBottomLeft);
        // Marks the field as checked; GenericTextWatcher and onFocusChange look at this tag before
        // showing error text.
        editText.setTag(true);

        return valid;
    }

    public void initMiniProfileAnimation() {
        // slideDownAnimation
        slideDownAnimation = new AnimationSet(true);
        Animation animSlideDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        animSlideDown.setDuration(300);
        Animation animAlphaIn = new AlphaAnimation(0, 1);
        animAlphaIn.setDuration(300);

        slideDownAnimation.addAnimation(animSlideDown);
        slideDownAnimation.addAnimation(animAlphaIn);

        // slideUpAnimation
        slideUpAnimation = new AnimationSet(true);
        Animation animSlideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        animSlideUp.setDuration(300);
        Animation animAlphaOut = new AlphaAnimation(1, 0);
        animAlphaOut.setDuration(300);

        slideUpAnimation.addAnimation(animSlideUp);
        slideUpAnimation.addAnimation(animAlphaOut);
        // Hides the panel only after the slide-up ends, so it stays visible while animating out.
        slideUpAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                alreadyUsedLayout.setVisibility(View.GONE);
            }
        });
    }

    public void slideDown(ViewGroup view2Slide) {
        // Acts only when the view is GONE, so repeated calls while it is shown do not replay the
        // animation.
        if (view2Slide.getVisibility() == View.GONE) {
            view2Slide.setVisibility(View.VISIBLE);
            view2Slide.startAnimation(slideDownAnimation);
        }
    }

    public void slideUp(ViewGroup view2Slide) {
        // Acts only when visible. The slide-up listener then sets GONE, which lets slideDown run
        // again.
        if (view2Slide.getVisibility() == View.VISIBLE) {
            view2Slide.startAnimation(slideUpAnimation);
        }
    }

    @Override
    public boolean allFieldsIsValid() {
        // Runs the full validation, which also refreshes every indicator and firstErrorEditText.
        return validateAll();
    }

    @Override
    public void actionNotValid() {
        // Moves focus to the field that validateAll last marked invalid.
        firstErrorEditText.requestFocus();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's send key validates first, then either sends or focuses the invalid field.
        // It returns true to consume the action and false for any other action.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (allFieldsIsValid()) {
                send();
            } else {
                actionNotValid();
            }
            return true;
        }
        return false;
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    /**
     * Chooses which check GenericTextWatcher runs after each edit.
     */
    private enum WatchMode {
        CHAR, CHARPASS, EMAIL, PHONE
    }

    /**
     * Re-validates its field after every edit, but only once the field's tag shows it has been
     * checked. It then shows or hides the matching error text.
     */
    private class GenericTextWatcher implements TextWatcher {
        private EditText editText;
        private TextView errorTextView;
        private int min;
        private int max;
        private WatchMode mode;
        /**
         * Holds the latest outcome for the CHAR, CHARPASS and PHONE modes; EMAIL returns before
         * reading it.
         */
        private boolean result;

        public GenericTextWatcher(EditText editText, TextView errorTextView, int min, int max, WatchMode mode) {
            this.editText = editText;
            this.errorTextView = errorTextView;
            this.min = min;
            this.max = max;
            this.mode = mode;
        }

        /**
         * Leaves min and max at 0, which is fine because the EMAIL and PHONE modes ignore them.
         */
        public GenericTextWatcher(EditText editText, TextView errorTextView, WatchMode mode) {
            this.editText = editText;
            this.errorTextView = errorTextView;
            this.mode = mode;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Does nothing until the field has been checked by focus loss, validateAll, prefill or
            // Facebook prefill.
            if (editText.getTag() != null && (Boolean) editText.getTag()) {
                switch (mode) {
                    case CHAR:
                        result = validateLength(editText, min, max);
                        break;
                    case CHARPASS:
                        result = validateLengthPassword(min, max);
                        break;
                    // EMAIL picks its own message, format or empty, and returns early, so it skips
                    // the shared show/hide step below.
                    case EMAIL:
                        if (validateLength(editText, 1) && !validateEmail(editText)) {
                            errorTextView.setVisibility(View.VISIBLE);
                            errorTextView.setText(R.string.signup_error_email_format);
                            return;
                        } else if (!validateLength(editText, 1)) {
                            errorTextView.setVisibility(View.VISIBLE);
                            errorTextView.setText(R.string.signup_error_email_empty);
                            return;
                        } else {
                            errorTextView.setVisibility(View.GONE);
                            return;
                        }
                    case PHONE:
                        result = validatePhoneNumber(editText);
                        break;
                }

                if (result) {
                    errorTextView.setVisibility(View.GONE);
                } else {
                    errorTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // ------------------------------
    // FACEBOOK
    // ------------------------------

    private void updateUI() {
        // Fills the name and mail fields from the Facebook user bean, but only when FacebookUtil
        // reports a connection and a bean exists; it also disables the button.
        if (FacebookUtil.isFacebookConnected() && FacebookManager.getInstance(context).hasFacebookUserBean()) {
            fbLoginButton.setEnabled(false);
            firstnameEditText.setText(FacebookManager.getInstance(context).getFacebookUserBean().getFirstName());
            lastnameEditText.setText(FacebookManager.getInstance(context).getFacebookUserBean().getLastName());
            mailEditText.setText(FacebookManager.getInstance(context).getFacebookUserBean().getMail1());
            // Validates the prefilled fields so their icons show and their tags are set for later
            // edits.
            validateEmail(mailEditText);
            validateLength(lastnameEditText, 2, 60);
            validateLength(firstnameEditText, 2, 60);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Facebook login button so it can finish the login flow it
        // started.
        fbLoginButton.onActivityResult_2(requestCode, resultCode, data);
    }

    @Override
    public void onError(FacebookException error) {
        // Shows a short toast when the Facebook button reports an error; the form stays as it was.
        Toast.makeText(context, context.getText(R.string.facebook_sign_up_connect_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserInfoFetched(GraphUser user) {
        // Stores the fetched user in FacebookManager first, because updateUI reads it back from
        // there.
        FacebookManager.getInstance(context).createFacebookUserBean(user);
        updateUI();
    }

    @Override
    public void onPause() {
        // Logs out of Facebook each time the fragment pauses, before the superclass onPause runs.
        FacebookUtil.performFacebookLogout(fbLoginButton);
        super.onPause();
    }

}
