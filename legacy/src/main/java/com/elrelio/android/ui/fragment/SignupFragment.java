/*
 * Runs the signup step of an onboarding flow. It collects first name, last name, email, password
 * and country, checks them as the user edits, and submits them as a SignupRequest through
 * VolleyManager. Each checked EditText gets its tag set to true, and from then on its text watcher
 * and focus gains check it again live. The host's ManagerButtons must be set before
 * onActivityCreated, and the host reaches this screen through allFieldsAreValid, saveScreen and
 * forceClickNext. On success the login data is stored, then AsyncSession checks the session,
 * creates the device account and tells the host to move past "signup".
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.elrelio.android.R;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.account.CoreAccountManager;
import com.elrelio.core.bean.CountryBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.login.LoginBean;
import com.elrelio.core.bean.request.login.SignupBean;
import com.elrelio.core.bean.request.social.SocialIdentity;
import com.elrelio.core.data.FileManager;
import com.elrelio.core.data.GigyaManager;
import com.elrelio.core.data.ModifyPictureManager;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.VolleyManager;
import com.elrelio.core.network.login.SignupRequest;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.LocationUtils;
import com.elrelio.core.util.common.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SignupFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, CommonOnBoarding, GigyaManager.ISocialLoginUpdated {

    private enum WatchMode {
        CHAR,
        CHARPASS,
        EMAIL,
        PHONE
    }

    public static final String REGISTER_OK = "register_ok";
    private Spinner countrySpinner;
    private EditText lastnameEditText;
    private EditText firstnameEditText;
    private EditText mailEditText;
    private EditText passwordEditText;
    private ImageButton facebookButton;
    private ImageButton googleButton;
    private TextView showHidePasswordTextView;
    private TextView lastnameErrorText;
    private TextView firstnameErrorText;
    private TextView mailErrorText;
    private TextView passwordErrorText;
    /**
     * Backing list for the spinner adapter; it is replaced as a whole each time the country task
     * delivers a non-empty result.
     */
    private ArrayList<CountryBean> countryList = new ArrayList<CountryBean>();
    private OnBoardingFragment.ManagerButtons managerButtons;
    /**
     * Written by setIndicator and setIndicatorPass whenever a check fails, so it holds the field
     * that failed most recently.
     */
    private EditText firstErrorEditText;
    private View progressBarSocial;
    private TextView title;
    private GigyaManager gigyaManager;
    private Context mContext;
    /**
     * Stays null until a social login returns; it is then passed with the next SignupRequest, even
     * when no user data came back.
     */
    private SocialIdentity socialIdentity;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating with a null parent drops the layout's root layout parameters, which is why
        // MATCH_PARENT is set by hand on the next line.
        final View root = inflater.inflate(R.layout.fragment_signup, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        countrySpinner = (Spinner) root.findViewById(R.id.country_spinner);
        lastnameEditText = (EditText) root.findViewById(R.id.lastname_editText);
        lastnameEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        firstnameEditText = (EditText) root.findViewById(R.id.firstname_editText);
        firstnameEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        mailEditText = (EditText) root.findViewById(R.id.mail_editText);
        passwordEditText = (EditText) root.findViewById(R.id.password_editText);
        // The password starts masked; onClick treats a null transformation method as the visible
        // state.
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
        showHidePasswordTextView = (TextView) root.findViewById(R.id.show_password);

        lastnameErrorText = (TextView) root.findViewById(R.id.lastname_error_msg);
        firstnameErrorText = (TextView) root.findViewById(R.id.firstname_error_msg);
        mailErrorText = (TextView) root.findViewById(R.id.mail_error_msg);
        passwordErrorText = (TextView) root.findViewById(R.id.password_error_msg);
        progressBarSocial = root.findViewById(R.id.progressBarSocial);
        title = (TextView) root.findViewById(R.id.title);
        facebookButton = (ImageButton) root.findViewById(R.id.facebookButton);
        googleButton = (ImageButton) root.findViewById(R.id.googleButton);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity is kept as the context for all later callbacks and listeners.
        mContext = getActivity();
        String fromPage = "";
        if (getArguments() != null){
            // Names the page the user came from for the page event; it stays an empty string when
            // the fragment has no arguments.
            fromPage = getArguments().getString("extra_context");
        }
        EventLoggerElrelio.onPageEvent(mContext, "signup", fromPage);

        // Country loading runs in the background and leaves the spinner disabled until a non-empty
        // list arrives.
        getCountries();

        title.setTypeface(FontLoader.getInstance(mContext).getOpenSansRegular());
        title.setText(mContext.getResources().getString(R.string.onboard_signup_title) + " " + mContext.getResources().getString(R.string.onboard_signup_subtitle));

        showHidePasswordTextView.setOnClickListener(this);

        firstnameEditText.setOnFocusChangeListener(this);
        lastnameEditText.setOnFocusChangeListener(this);
        mailEditText.setOnFocusChangeListener(this);
        passwordEditText.setOnFocusChangeListener(this);

        // Names allow 2 to 60 characters and the password 4 to 32, inclusive; the email watcher
        // ignores its min and max.
        firstnameEditText.addTextChangedListener(new GenericTextWatcher(firstnameEditText, firstnameErrorText, 2, 60, WatchMode.CHAR));
        lastnameEditText.addTextChangedListener(new GenericTextWatcher(lastnameEditText, lastnameErrorText, 2, 60, WatchMode.CHAR));
        mailEditText.addTextChangedListener(new GenericTextWatcher(mailEditText, mailErrorText, 0, 0, WatchMode.EMAIL));
        passwordEditText.addTextChangedListener(new GenericTextWatcher(passwordEditText, passwordErrorText, 4, 32, WatchMode.CHARPASS));
        // The keyboard's send key on the password field goes to onEditorAction, which presses the
        // host's next button.
        passwordEditText.setImeActionLabel(mContext.getString(R.string.signup_btn_signup), EditorInfo.IME_ACTION_SEND);
        passwordEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        passwordEditText.setOnEditorActionListener(this);

        gigyaManager = GigyaManager.getInstance(mContext.getApplicationContext());
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displaySocialButtons(false);
                gigyaManager.facebookLogin(SignupFragment.this);
            }
        });
        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displaySocialButtons(false);
                gigyaManager.googlePlusLogin(SignupFragment.this);
            }
        });

        SettingsManager.getInstance(mContext).removeOnBoardingValues();
        // Needs managerButtons already set through setManagerButtons, since updateWorkflowButtons
        // calls it directly.
        updateWorkflowButtons();
        // If a member id is already stored after the onboarding values are cleared, the host is
        // told the signup step is done right away.
        if ( ! TextUtils.isEmpty(SettingsManager.getInstance(mContext).getMeMemberId()) ){
            managerButtons.validateChangeFragment("signup");
        }
    }

    /**
     * Only the show/hide label is handled here. Visible text switches to masked with the label
     * "show", and masked text switches to visible with the label "hide".
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == showHidePasswordTextView.getId()) {
            if (passwordEditText.getTransformationMethod() == null) {
                passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
                showHidePasswordTextView.setText(mContext.getString(R.string.signup_password_show));
            } else {
                passwordEditText.setTransformationMethod(null);
                showHidePasswordTextView.setText(mContext.getString(R.string.signup_password_hide));
            }
            // Puts the cursor back at the end of the text after the transformation changes.
            passwordEditText.setSelection(passwordEditText.getText().length());
        }
    }

    /**
     * Field text is read twice: once for the success listener, which stores email and names
     * locally, and once for the request body. The cast of the selected country relies on
     * validateAll having required a selected item.
     */
    public void send() {

        SignupRequestListener listener = new SignupRequestListener(this, mailEditText.getText().toString(), firstnameEditText.getText().toString(), lastnameEditText.getText().toString());

        SignupRequestErrorListener errorListener = new SignupRequestErrorListener(this);

        SignupRequest signupRequest = new SignupRequest(
                mContext,
                mailEditText.getText().toString(),
                passwordEditText.getText().toString(),
                firstnameEditText.getText().toString(),
                lastnameEditText.getText().toString(),
                ((CountryBean) countrySpinner.getSelectedItem()).getCode(),
                socialIdentity,
                listener,
                errorListener);

        // Inputs stay disabled while the request is in flight; only the error listener turns them
        // back on, and the success path leaves them off while the host moves on.
        enableFields(false);
        VolleyManager.addRequestToQueue(mContext, signupRequest, this);
    }

    /**
     * Losing focus checks the field and shows or hides its error text. Gaining focus only shows
     * errors, and only for a field already checked once (tag true), so a fresh field never shows
     * an error on entry. Listeners are registered only on the four EditTexts, which makes the cast
     * hold.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        final EditText editText = (EditText) v;
        if (!hasFocus) {
            //Check if content is valid or not
            if (v.getId() == lastnameEditText.getId()) {
                if (validateLength(editText, 2, 60)) {
                    lastnameErrorText.setVisibility(View.GONE);
                } else {
                    lastnameErrorText.setVisibility(View.VISIBLE);
                }
            } else if (v.getId() == firstnameEditText.getId()) {
                if (validateLength(editText, 2, 60)) {
                    firstnameErrorText.setVisibility(View.GONE);
                } else {
                    firstnameErrorText.setVisibility(View.VISIBLE);
                }
            } else if (v.getId() == mailEditText.getId()) {
                // Only visibility changes here, so the email error keeps whichever message, format
                // or empty, was last set.
                if (validateEmail(editText)) {
                    mailErrorText.setVisibility(View.GONE);
                } else {
                    mailErrorText.setVisibility(View.VISIBLE);
                }
            } else if (v.getId() == passwordEditText.getId()) {
                if (validateLengthPassword(4, 32)) {
                    passwordErrorText.setVisibility(View.GONE);
                } else {
                    passwordErrorText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // has focus
            if (v.getTag() != null && (Boolean) v.getTag()) {
                if (v.getId() == lastnameEditText.getId() && !validateLength(editText, 2, 60)) {
                    lastnameErrorText.setVisibility(View.VISIBLE);
                } else if (v.getId() == firstnameEditText.getId() && !validateLength(editText, 2, 60)) {
                    firstnameErrorText.setVisibility(View.VISIBLE);
                } else if (v.getId() == mailEditText.getId()) {
                    // The one-character check also paints the field. For example, an empty email
                    // gets the error background and the "empty" message, while "abc" passes the
                    // length check and then fails the format check.
                    if (validateLength(editText, 1)) {
                        if (!validateEmail(editText)) {
                            mailErrorText.setVisibility(View.VISIBLE);
                            mailErrorText.setText(R.string.signup_error_email_format);
                        }
                    } else {
                        mailErrorText.setVisibility(View.VISIBLE);
                        mailErrorText.setText(R.string.signup_error_email_empty);
                    }
                } else if (v.getId() == passwordEditText.getId() && !validateLengthPassword(4, 32)) {
                    passwordErrorText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The spinner is disabled before loading. If the result is null or empty, the spinner stays
     * disabled with no adapter, getSelectedItem returns null, and validateAll fails.
     */
    private void getCountries() {
        AsyncTask<Void, Void, ArrayList<CountryBean>> dataTask = new AsyncTask<Void, Void, ArrayList<CountryBean>>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                countrySpinner.setEnabled(false);
            }

            @Override
            protected ArrayList<CountryBean> doInBackground(Void... params) {
                return LocaleUtils.getCountries();
            }

            @Override
            protected void onPostExecute(ArrayList<CountryBean> result) {
                if (result != null && result.size() > 0) {
                    countryList.clear();
                    countryList.addAll(result);
                    ArrayAdapter<CountryBean> countryAdapter = new ArrayAdapter<CountryBean>(mContext, R.layout.singup_spinner_item, countryList);
                    countryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                    countrySpinner.setAdapter(countryAdapter);

                    // Falls back to the first country when no match is found
                    int selectedPosition = 0;
                    // The device's ISO country code picks the default entry. For example, a code
                    // matching the entry at index 3 selects 3, while no match or an empty code
                    // leaves index 0.
                    String code = LocationUtils.getMostAccurateISOCountry(mContext);
                    if (!StringUtils.isEmpty(code)) {
                        for (int i = 0; i < countryList.size(); ++i) {
                            if (countryList.get(i).getCode().equals(code)) {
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
        // The thread-pool executor lets this load run alongside other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        dataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Focuses the email field and paints it as an error. The left padding is saved first because
     * setting a background resource can replace the view's padding, and that value is then applied
     * to all four sides.
     */
    private void retryEmail() {
        mailEditText.requestFocus();
        int padding = mailEditText.getPaddingLeft();
        mailEditText.setBackgroundResource(R.drawable.textfield_error_onboarding);
        mailEditText.setPadding(padding, padding, padding, padding);
    }

    /**
     * Checks one field after each edit, but only once that field has been checked before (tag
     * true). The result field keeps its value between calls.
     */
    private class GenericTextWatcher implements TextWatcher {
        private int min, max;
        private EditText editText;
        private TextView errorTextView;
        private WatchMode mode;
        private boolean result;

        public GenericTextWatcher(EditText editText, TextView errorTextView, int min, int max, WatchMode mode) {
            this.editText = editText;
            this.errorTextView = errorTextView;
            this.min = min;
            this.max = max;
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
            if (editText.getTag() != null && (Boolean) editText.getTag()) {
                switch (mode) {
                    case CHAR:
                        result = validateLength(editText, min, max);
                        break;
                    case CHARPASS:
                        result = validateLengthPassword(min, max);
                        break;
                    // The email case sets visibility and message itself and returns early, so it
                    // never reaches the shared result branch below.
                    case EMAIL:
                        if (validateLength(editText, 1)) {
                            if (!validateEmail(editText)) {
                                errorTextView.setVisibility(View.VISIBLE);
                                errorTextView.setText(R.string.signup_error_email_format);
                                return;
                            }
                        } else {
                            errorTextView.setVisibility(View.VISIBLE);
                            errorTextView.setText(R.string.signup_error_email_empty);
                            return;
                        }
                        errorTextView.setVisibility(View.GONE);
                        return;
                }

                if (result)
                    errorTextView.setVisibility(View.GONE);
                else
                    errorTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses &= instead of && so every check runs and every field gets its indicator, not just the
     * first one that fails.
     */
    private boolean validateAll() {
        boolean result = true;
        result &= validateLengthPassword(4, 32);
        result &= validateEmail(mailEditText);
        result &= validateLength(lastnameEditText, 2, 60);
        result &= validateLength(firstnameEditText, 2, 60);
        // send reads the picked country; none is picked while the country list is still loading.
        result &= countrySpinner.getSelectedItem() != null;
        return result;
    }

    /**
     * Bounds are inclusive: with min 2 and max 60, "Al" passes and "A" fails. Like every check
     * here, it paints the field and sets its tag through setIndicator.
     */
    private boolean validateLength(EditText editText, int min, int max) {

        //Validate
        boolean result = false;
        if (editText.getText().length() >= min && editText.getText().length() <= max) {
            result = true;
        }
        return setIndicator(editText, result);
    }

    /**
     * Always measures passwordEditText, whatever field triggered the call.
     */
    private boolean validateLengthPassword(int min, int max) {
        return setIndicatorPass(passwordEditText.getText().length() >= min && passwordEditText.getText().length() <= max);
    }

    /**
     * Has only a lower bound; the email paths call it with 1 to tell an empty field from a badly
     * formed one.
     */
    private boolean validateLength(EditText editText, int min) {
        return setIndicator(editText, editText.getText().length() >= min);
    }

    private boolean validateEmail(EditText editText) {
        return setIndicator(editText, StringUtils.isEmail(editText.getText().toString()));
    }

    /**
     * Swaps the password background between the error and normal drawables and marks the field as
     * checked. The right padding is kept apart from the others, while the left value is reused for
     * top and bottom after the background swap.
     */
    private boolean setIndicatorPass(final boolean result) {

        final int padding = passwordEditText.getPaddingLeft();
        final int paddingRight = passwordEditText.getPaddingRight();
        if (!result) {
            passwordEditText.setBackgroundResource(R.drawable.textfield_error_onboarding);
            firstErrorEditText = passwordEditText;
        } else {
            passwordEditText.setBackgroundResource(R.drawable.edit_text_style_holo_light_onboarding);
        }

        passwordEditText.setPadding(padding, padding, paddingRight, padding);
        passwordEditText.setTag(true);
        return result;
    }

    /**
     * Swaps the background between the error and normal drawables and marks the field as checked,
     * which turns on live checking in its watcher and on focus. A failure also clears any compound
     * drawables. The left padding is reapplied to all four sides.
     */
    private boolean setIndicator(final EditText editText, final boolean result) {

        final int padding = editText.getPaddingLeft();
        if (!result) {
            editText.setBackgroundResource(R.drawable.textfield_error_onboarding);
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            firstErrorEditText = editText;
        } else {
            editText.setBackgroundResource(R.drawable.edit_text_style_holo_light_onboarding);
        }

        editText.setPadding(padding, padding, padding, padding);
        editText.setTag(true);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setManagerButtons(final OnBoardingFragment.ManagerButtons managerButtons) {
        this.managerButtons = managerButtons;
    }

    /**
     * Hides the previous button, shows the next button and shows the close picture for this step.
     */
    private void updateWorkflowButtons() {
        managerButtons.displayPreviousButton(false);
        managerButtons.displayNextButton(true);
        managerButtons.showClosePicture();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveScreen() {
        // Submits without checking the fields; allFieldsAreValid is the separate check.
        send();
    }

    @Override
    public boolean allFieldsAreValid() {
        return validateAll();
    }

    @Override
    public boolean needDecrementBackStackIndex() {
        return false;
    }

    @Override
    public boolean needLoader() {
        return true;
    }

    /**
     * Only the send action is consumed, and it goes through the host's next button just like a
     * tap. Other actions return false and keep their default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            managerButtons.forceClickNext();
            return true;
        }
        return false;
    }

    /**
     * Social buttons come back whatever the outcome. The identity is stored even when userBean is
     * null. Prefilled fields are checked at once, which marks them and shows the result.
     */
    @Override
    public void onSocialLoginUpdated(UserBean userBean, SocialIdentity socialIdentity) {
        displaySocialButtons(true);

        this.socialIdentity = socialIdentity;
        if (userBean != null) {

            firstnameEditText.setText(userBean.getFirstName());
            lastnameEditText.setText(userBean.getLastName());
            mailEditText.setText(userBean.getMail1());

            validateEmail(mailEditText);
            validateLength(lastnameEditText, 2, 60);
            validateLength(firstnameEditText, 2, 60);

            logFlurryEvent(socialIdentity.getSocialMedia());

            // The picture is saved to a temporary file; SignupRequestListener uploads it after a
            // successful signup if the file exists.
            FileManager.saveFileFromUrlAsync(userBean.getPictureLarge(), "social_picture_tmp");
        }
    }

    /**
     * Any provider other than "facebook" is logged as the Google+ event. Nothing is logged once
     * the context is null.
     */
    private void logFlurryEvent(String provider) {
        String event;
        if (StringUtils.equals(provider, "facebook")) {
            event = "clicked_signup_facebook";
        } else {
            event = "clicked_signup_googleplus";
        }
        if (mContext != null)
            EventLoggerElrelio.onActionEvent(mContext, event);
    }

    /**
     * The null check covers calls made before the view exists. When the buttons are shown, the
     * progress bar turns INVISIBLE, so it keeps its layout space.
     */
    private void displaySocialButtons(boolean display) {
        if (progressBarSocial != null) {
            if (display) {
                progressBarSocial.setVisibility(View.INVISIBLE);
            } else {
                progressBarSocial.setVisibility(View.VISIBLE);
            }
            facebookButton.setEnabled(display);
            googleButton.setEnabled(display);
        }
    }

    @Override
    public void onSocialLoginError(String provider) {
        displaySocialButtons(true);

        // The provider name fills the placeholder of the connect-error message.
        if (mContext != null)
            Toast.makeText(mContext, mContext.getString(R.string.social_login_sign_up_connect_error, provider), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSocialLoginStopped() {
        displaySocialButtons(true);
    }


    /**
     * Calls gigyaManager.logout on every pause, but only once onActivityCreated has created the
     * manager.
     */
    @Override
    public void onPause() {
        if (gigyaManager != null) {
            gigyaManager.logout();
        }

        super.onPause();
    }

    /**
     * Also turns the social buttons on or off, separately from displaySocialButtons.
     */
    private void enableFields(boolean enable) {
        countrySpinner.setEnabled(enable);
        firstnameEditText.setEnabled(enable);
        lastnameEditText.setEnabled(enable);
        mailEditText.setEnabled(enable);
        passwordEditText.setEnabled(enable);

        facebookButton.setEnabled(enable);
        googleButton.setEnabled(enable);
    }

    /**
     * Holds the fragment weakly so the pending task does not keep it alive. The background step
     * runs the session check off the main thread and returns false if the fragment is already
     * gone.
     */
    private static class AsyncSession extends AsyncTask<Void, Void, Boolean> {

        private WeakReference<SignupFragment> mFragmentWeakReference;

        public AsyncSession(WeakReference<SignupFragment> fragmentWeakReference) {
            this.mFragmentWeakReference = fragmentWeakReference;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean result = false;
            SignupFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                SessionManager.getInstance(fragment.mContext).checkSession();
                result = true;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // The fragment is fetched again because it may have been collected between the two
                // steps.
                final SignupFragment fragment = mFragmentWeakReference.get();
                if (fragment != null) {
                    // The credentials come from the fields, which stay disabled from send until
                    // here. The token is the one SignupRequestListener just stored.
                    final String email = fragment.mailEditText.getText().toString();
                    final String pass = fragment.passwordEditText.getText().toString();
                    final String tokenId = SettingsManager.getInstance(fragment.mContext).getMeTokenId();

                    CoreAccountManager.getInstance(fragment.mContext).createAccount(email, pass, tokenId);

                    fragment.managerButtons.validateChangeFragment("signup");
                }
            }
        }
    }

    /**
     * Turns request failures into user-visible messages. It holds the fragment weakly so a late
     * response does not keep it alive.
     */
    private static class SignupRequestErrorListener implements ElrelioErrorListener {

        private WeakReference<SignupFragment> mFragmentWeakReference;


        private SignupRequestErrorListener(SignupFragment fragment) {
            this.mFragmentWeakReference = new WeakReference<SignupFragment>(fragment);
        }

        /**
         * Turns the inputs back on, then shows the message as a Toast when no host is set, or else
         * through the host with a retry action. Tapping retry calls forceClickNext, the same path
         * as the next button.
         */
        private void showErrorMessage(int codeMessageError) {
            final SignupFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                fragment.enableFields(true);

                String errorMessage = fragment.mContext.getString(codeMessageError);

                if(fragment.managerButtons == null && fragment.getActivity() != null){
                    Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                } else {
                    fragment.managerButtons.showErrorMessage(errorMessage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.managerButtons.forceClickNext();
                        }
                    });
                }
            }
        }

        /**
         * General, API and unauthorized errors all show the server-connection message; only a
         * missing connection has its own.
         */
        @Override
        public void onGeneralError() {
            showErrorMessage(R.string.error_connection_server);
        }

        @Override
        public void onNoConnectionError() {
            showErrorMessage(R.string.error_no_connection);
        }

        @Override
        public void onAPIError() {
            showErrorMessage(R.string.error_connection_server);
        }

        @Override
        public void onUnauthorizedError() {
            showErrorMessage(R.string.error_connection_server);
        }

        /**
         * No-data and no-more-data do nothing here.
         */
        @Override
        public void onNoDataError() {
        }

        @Override
        public void onNoMoreData() {
        }
    }

    /**
     * The email and names are captured when the request is sent, not taken from the response, and
     * are stored locally on success.
     */
    private static class SignupRequestListener implements Response.Listener<SignupBean> {

        private WeakReference<SignupFragment> mFragmentWeakReference;
        private String mFirstName;
        private String mLastName;
        private String mEmail;

        public SignupRequestListener(SignupFragment fragment, String email, String firstname, String lastname) {
            this.mFragmentWeakReference = new WeakReference<SignupFragment>(fragment);
            mFirstName = firstname;
            mLastName = lastname;
            mEmail = email;
        }

        @Override
        public void onResponse(SignupBean response) {
            final SignupFragment fragment = mFragmentWeakReference.get();
            // Nothing is stored unless the fragment still exists and is attached to an activity.
            if (fragment != null && fragment.getActivity() != null) {

                final Context context = fragment.getActivity();
                final LoginBean loginBean = response.getLogin();

                final SettingsManager settings = SettingsManager.getInstance(context);
                settings.setMeTokenId(loginBean.getTokenID());
                settings.setMeMemberId(loginBean.getMemberID());
                settings.setMeGraphId(loginBean.getGraphID());
                settings.setMeMail(mEmail);
                settings.setMeNickname(loginBean.getNickname());
                settings.setMeLanguage(loginBean.getLanguage());
                settings.setMeFirstName(mFirstName);
                settings.setMeLastName(mLastName);
                // Display name is first and last name joined by a space, for example "Ann" and
                // "Lee" give "Ann Lee".
                settings.setMeName(mFirstName + " " + mLastName);
                // Gender is normalised to "M", "F" or "U"; any other value, null included, becomes
                // "U".
                final String gender = loginBean.getGender();
                if ("M".equals(gender)) {
                    settings.setMeGender("M");
                } else if ("F".equals(gender)) {
                    settings.setMeGender("F");
                } else {
                    settings.setMeGender("U");
                }
                settings.setMeAge(loginBean.getAge());
                settings.setInitNotification(true);
                // The first-login event fires only while the flag is set, and the flag is then
                // cleared, so it is logged once.
                if (settings.isFirstLoginSuccess()) {
                    EventLogger.onActionEvent(context, "first_login_success");
                    settings.setFirstLoginSuccess(false);
                }

                if (FileManager.fileExist("social_picture_tmp")) {
                    ModifyPictureManager.sendProfilePictureAsync("social_picture_tmp", context, false);
                }

                EventLogger.onActionEvent(context, "login_success");
                EventLogger.onPageEvent(context, "signup_success");

                // The session check and account creation run last, after all settings are stored,
                // because AsyncSession reads the token saved above.
                new AsyncSession(mFragmentWeakReference).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }
}
